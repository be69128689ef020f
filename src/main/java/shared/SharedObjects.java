package shared;

import android.view.View;

import audio.trimmer.ui.AudioListFragment;

/**
 * Objects shared between screens: the albums page's container view.
 */
public final class SharedObjects {

    public final int action;
    public final Object value;

    public SharedObjects(int action, Object value) {
        this.action = action;
        this.value = value;
    }

    /** The container view of the albums page shown last. */
    public static View getContainerView() {
        return AudioListFragment.adContainer;
    }
}
