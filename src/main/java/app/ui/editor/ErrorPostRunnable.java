/*
 * Acts on a SaveAudioThread outcome code once it is posted to the UI side; only codes 0 and 1 do
 * anything.
 */
package app.ui.editor;

import com.mp3.cutter.audio.trimmer.music.editor.R;

public final class ErrorPostRunnable implements Runnable {
    public final int errorType;
    public final SaveAudioThread host;

    public ErrorPostRunnable(SaveAudioThread host, int errorCode) {
        this.errorType = errorCode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (errorType) {
            case 0:
            case 1:
                // The save thread sends codes 0 and 1 when it cannot make an output path for MP3
                // or WAV; both show the same unique-filename alert with a fresh empty Exception.
                host.activity.showErrorAlert(new Exception(), host.activity.getResources().getText(R.string.no_unique_filename));
                break;
            case 2:
            case 3:
            // Codes 2 to 4, and any unlisted code, have no effect.
            case 4: {
                break;
            }
        }
    }
}
