package audio.trimmer.ui;

import android.view.KeyEvent;

import events.CallbackOwner;

/**
 * Wraps a single KeyEvent.Callback so it can be passed as a CallbackOwner.
 */
public final class CallbackHolder implements CallbackOwner {
    
    public final KeyEvent.Callback callback;

    public CallbackHolder(KeyEvent.Callback callback) {
        this.callback = callback;
    }
}
