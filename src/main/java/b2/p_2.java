package b2;

import android.view.View;

import shared.SharedObjects;

/**
 * The albums page's container view, as SharedObjects gives it.
 */
public final class p_2 {

    private p_2() {
    }

    public static View n() {
        return SharedObjects.getContainerView();
    }
}
