/*
 * Handles the save dialog's buttons: action 0 validates the entered name and sends it, and any
 * other action just closes the dialog.
 */
package audio.trimmer.ui;

import android.os.Message;
import android.text.Editable;
import android.view.View;

public final class SaveDialogListener implements View.OnClickListener {
    public final int action;
    public final SaveFileDialog dialog;

    public SaveDialogListener(SaveFileDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                String fn = dialog.filenameInput.getText().toString().trim();
                Editable text = dialog.filenameInput.getText();

                Message m = dialog.resultMessage;
                m.obj = text;
                // A blank or whitespace-only name keeps the dialog open with an error and sends
                // nothing; otherwise the trimmed name replaces obj and goes to the message's
                // target handler.
                if (!fn.isEmpty()) {
                    m.obj = fn;
                    m.sendToTarget();
                    dialog.dismiss();
                } else {
                    dialog.filenameInput.setError("Please enter some text");
                }
            }
            default -> dialog.dismiss();
        }
    }
}
