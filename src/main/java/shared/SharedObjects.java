/*
 * Exposes the albums page's static container view through a getter; the constructor keeps neither
 * of its arguments.
 */
package shared;

import android.view.View;

import audio.trimmer.ui.AudioListFragment;

/**
 * Objects shared between screens: the albums page's container view.
 */
public final class SharedObjects {

    public SharedObjects(int action, Object value) {
    }

    /** The container view of the albums page shown last. */
    public static View getContainerView() {
        return AudioListFragment.adContainer;
    }
}
