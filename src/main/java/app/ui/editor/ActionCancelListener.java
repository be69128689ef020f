/*
 * Dialog cancel handler whose action code picks the target: 0 stops the editor's load, and any
 * other code reports a result to an AdPrompt.
 */
package app.ui.editor;

import android.content.DialogInterface;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

import adsutil.AdPrompt;

public final class ActionCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final Object target;

    public ActionCancelListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (action) {
            case 0: {
                RingdroidEditActivity activity = (RingdroidEditActivity) target;
                // With keepLoading false and finishRequested true, the loading thread finishes the
                // activity once decoding completes instead of setting up the waveform.
                activity.keepLoading = false;
                activity.finishRequested = true;
                break;
            }
            default:
                ((AdPrompt) target).onResult();
        }
    }
}
