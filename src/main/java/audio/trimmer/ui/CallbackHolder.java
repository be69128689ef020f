/*
 * Forwards tab selections to the pager of the AudioActivity it wraps.
 */
package audio.trimmer.ui;

import android.view.KeyEvent;

import com.example.trimaudio.audiotrimmer.AudioActivity;
import com.google.android.material.tabs.TabLayout;

import events.CallbackOwner;

public final class CallbackHolder implements CallbackOwner {
    
    /**
     * Must be an AudioActivity at runtime, or the cast in onTabSelected throws ClassCastException.
     */
    public final KeyEvent.Callback callback;

    public CallbackHolder(KeyEvent.Callback callback) {
        this.callback = callback;
    }

    /** A selected tab turns the activity's pager to its page. */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((AudioActivity) callback).viewPager.setCurrentItem(tab.position);
    }
}
