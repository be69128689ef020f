/*
 * Background thread that writes the span from startOffset to endOffset of the loaded SoundFile,
 * trying MP3 first and WAV second. It then decodes the written file again and opens the save
 * screen with its path. Each failure reports through the activity's handler and returns early. The
 * codes passed to ErrorPostRunnable mark where the run stopped: 0 and 1 for a missing MP3 or WAV
 * path, 2 and 3 for a WAV write or re-read failure, and 4 for success.
 */
package app.ui.editor;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.PostedAction;
import androidx.appcompat.widget.RunToEndListener;

import com.example.trimaudio.audiotrimmer.TrimSaveActivity;
import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import soundfile.SoundFile;

import tasks.PostedTask;

public final class SaveAudioThread extends Thread {
    /**
     * Both write calls take a start and a length of end minus start; for start 100 and end 400 the
     * length is 300, so end must not be below start.
     */
    public final int startOffset, endOffset;
    public final String fileName;
    public final RingdroidEditActivity activity;

    public SaveAudioThread(RingdroidEditActivity activity, String fileName, int start, int end) {
        this.activity = activity;
        this.fileName = fileName;
        this.startOffset = start;
        this.endOffset = end;
    }

    @Override
    public final void run() {
        // First try outputting in MP3 format. If we can't make an MP3,
        // try to output in WAV format.
        boolean fallbackToWAV = false;

        // Try to create the MP3 file.
        String outPath = RingdroidEditActivity.makeOutputPath(activity, fileName, ".mp3");
        // A null path means no usable file name could be made; code 0 shows the unique-filename
        // alert.
        if (outPath == null) {
            ErrorPostRunnable runnable = new ErrorPostRunnable(this, 0);
            activity.handler.post(runnable);
            return;
        }
        File outFile = new File(outPath);
        try {
            activity.soundFile.writeFile(outFile, startOffset, endOffset - startOffset);
            fallbackToWAV = false;
        } catch (final Exception e) {
            // Creating the MP3 file failed.
            fallbackToWAV = true;

            // Remove the partially written file.
            if (outFile.exists()) {
                outFile.delete();
            }

            // Log
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Log.e("Ringdroid", "Error: Failed to create " + outPath);
            Log.e("Ringdroid", writer.toString());
        }

        if (fallbackToWAV) {
            // The WAV attempt gets its own path, and code 1 reports a failure to make one.
            outPath = RingdroidEditActivity.makeOutputPath(activity, fileName, ".wav");
            if (outPath == null) {
                ErrorPostRunnable runnable = new ErrorPostRunnable(this, 1);
                activity.handler.post(runnable);
                return;
            }
            outFile = new File(outPath);
            try {
                activity.soundFile.writeWavFile(outFile, startOffset, endOffset - startOffset);
            } catch (final Exception e) {
                Exception error = e;
                activity.progressDialog.dismiss();
                if (outFile.exists()) {
                    outFile.delete();
                }
                activity.lastError = e.toString();
                // Code 2 has no effect; the visible report is the PostedTask posted below.
                activity.runOnUiThread(new ErrorPostRunnable(this, 2));
                CharSequence msg;
                // Only the exact message "No space left on device" gets the no-space text, and the
                // exception is dropped so only the message is passed on; any other failure passes
                // both.
                if (e.getMessage() != null
                        && e.getMessage().equals("No space left on device")) {
                    msg = activity.getResources().getText(R.string.no_space_error);
                    error = null;
                } else {
                    msg = activity.getResources().getText(R.string.write_error);
                }
                final CharSequence msg2 = msg;
                PostedTask runnable = new PostedTask(this, error, msg2, 8);
                activity.handler.post(runnable);
                return;
            }
        }

        // Decodes the file just written, with outPath naming the WAV file if the fallback ran, so
        // a file that cannot be decoded ends in the error path instead of opening the save screen.
        try {
            RunToEndListener listener = new RunToEndListener(15, this);
            SoundFile.create(outPath, listener);
        } catch (final Exception e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            activity.lastError = e.toString();
            activity.runOnUiThread(new ErrorPostRunnable(this, 3));

            PostedAction runnable = new PostedAction(this, 15, e);
            activity.handler.post(runnable);
            return;
        }

        activity.progressDialog.dismiss();
        Intent intent = new Intent(activity, TrimSaveActivity.class);
        // The save screen receives the output path under the extra named key.
        intent.putExtra("key", outPath);
        activity.startActivity(intent);

        ErrorPostRunnable runnable = new ErrorPostRunnable(this, 4);
        activity.handler.post(runnable);
    }
}
