/*
 * A ProgressListener that moves the editor's progress dialog to the decoded fraction and lets
 * decoding go on while the editor's keepLoading flag is true.
 */
package shared;

import android.app.ProgressDialog;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

import soundfile.ProgressListener;

/**
 * Small jobs chosen by action: 0 reports decoding progress of the editor (target) in its progress
 * dialog and keeps decoding while the editor wants it loaded; 13 only holds display metrics
 * (target).
 */
public final class MultiAction implements ProgressListener {
    public final Object target;

    public MultiAction(int action, Object target) {
        this.target = target;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        RingdroidEditActivity activity = (RingdroidEditActivity) target;
        ProgressDialog dialog = activity.progressDialog;
        // The fraction scales the dialog's maximum and is truncated; a maximum of 100 and 0.427
        // give 42.
        dialog.setProgress((int) (dialog.getMax() * fractionComplete));
        return activity.keepLoading;
    }
}
