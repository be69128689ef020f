/*
 * A Runnable that, for action 8, casts host to SaveAudioThread and shows its activity's error
 * alert with the stored error and message; any other action does nothing.
 */
package tasks;

import app.ui.editor.SaveAudioThread;

/**
 * Posted work chosen by action: 8 shows the editor's error alert for a failed write (error may
 * be null when the device is full).
 */
public final class PostedTask implements Runnable {
    public final Object host;
    public final Object error;
    public final Object message;
    public final int action;

    public PostedTask(Object host, Object error, Object message, int action) {
        this.host = host;
        this.error = error;
        this.message = message;
        this.action = action;
    }

    @Override
    public void run() {
        // The casts happen only inside the matching case, so the field types matter only for
        // action 8.
        switch (action) {
            case 8:
                ((SaveAudioThread) host).activity.showErrorAlert((Exception) error, (CharSequence) message);
                break;
        }
    }
}
