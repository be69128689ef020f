/*
 * Ties a background load, a waveform view, two markers and a PcmPlayer together on one main-thread
 * handler. onCreate() wires the views, starts a 100 ms UI timer, and starts a LoadSoundFileThread
 * behind a cancelable progress dialog. updateDisplay() turns startPos, endPos and offset into the
 * drawn waveform and the marker margins, and during playback it reschedules itself every 50 ms
 * until the player passes playEndMsec. Saving asks for a name through SaveFileDialog and then
 * hands the selected range to SaveAudioThread.
 */
package com.example.trimaudio.audiotrimmer.temporary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.PlaybackHost;
import app.ui.editor.ActionCancelListener;
import app.ui.editor.ActionClickAction;
import app.ui.editor.ActionClickListener;
import app.ui.editor.LoadSoundFileThread;
import app.ui.editor.SaveAudioThread;
import app.ui.editor.UiUpdateRunnable;

import audio.trimmer.ui.MarkerListener;
import audio.trimmer.ui.PcmPlayer;
import audio.trimmer.ui.SaveFileDialog;

import com.example.trimaudio.audiotrimmer.MarkerView;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.io.File;
import java.util.Locale;

import shared.MultiAction;

import soundfile.SoundFile;

/**
 * The editor: decodes the file from the "music" extra, shows its waveform with start and end
 * markers (positions in waveform pixels), plays the selection and saves it. MarkerView changes the
 * positions directly and calls updateDisplay().
 */
public class RingdroidEditActivity extends AppCompatActivity implements MarkerListener {
    public File sourceFile;
    public SoundFile soundFile;
    public PcmPlayer player;
    public ProgressDialog progressDialog;
    public Handler handler;
    public Runnable timerRunnable;
    public String lastError;
    public boolean keepLoading, finishRequested;
    public boolean isPlaying;
    /**
     * End of the current play range in milliseconds, checked on every display pass while playing.
     */
    public int playEndMsec;

    public WaveformView waveformView;
    public MarkerView startMarker, endMarker;
    public EditText startText, endText;
    public ImageView playButton;
    public float density;

    /**
     * Positions in waveform pixels, which equal SoundFile frames; maxPos bounds trap() and the
     * scroll goal.
     */
    public int startPos, endPos, maxPos;
    public int lastDisplayedStartPos = -1, lastDisplayedEndPos = -1;
    /**
     * Whether each marker is shown; updateDisplay() hides a marker by alpha 0 and posts
     * UiUpdateRunnable action 1 or 2 when the marker comes back on screen.
     */
    public boolean startVisible, endVisible;
    /**
     * offset is the first pixel drawn; offsetGoal is where scrolling should land, and it is copied
     * into offset on each pass unless a touch drag is in progress.
     */
    public int offset, offsetGoal, flingVelocity;
    /** Width of the waveform view in pixels. */
    public int width;
    public boolean keyDown, touchDragging;
    public float touchStart;
    public int touchInitialStartPos, touchInitialEndPos;
    /**
     * The same instance is reused for every delayed redraw, so removeCallbacks() can drop a
     * pending one before a new one is posted.
     */
    private final Runnable displayRunnable = new UiUpdateRunnable(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        density = getResources().getDisplayMetrics().density;
        // Main-looper handler shared by the timer, the marker focus delay and the playback loop;
        // onDestroy() clears them all at once.
        handler = new Handler(Looper.getMainLooper());
        waveformView = findViewById(R.id.waveform);
        startMarker = findViewById(R.id.startmarker);
        endMarker = findViewById(R.id.endmarker);
        startMarker.setListener(this);
        endMarker.setListener(this);
        startText = findViewById(R.id.starttext);
        endText = findViewById(R.id.endtext);
        playButton = findViewById(R.id.play);
        // All buttons share ActionClickAction and are told apart only by the action number, so
        // each number must stay matched to its button.
        findViewById(R.id.restart).setOnClickListener(new ActionClickAction(this, 0));
        playButton.setOnClickListener(new ActionClickAction(this, 1));
        findViewById(R.id.markstart).setOnClickListener(new ActionClickAction(this, 3));
        findViewById(R.id.markend).setOnClickListener(new ActionClickAction(this, 4));
        findViewById(R.id.savebutton).setOnClickListener(v -> onSave());
        timerRunnable = new UiUpdateRunnable(this, 3);
        // The timer is started before decoding begins, so its first ticks can come while soundFile
        // is still null.
        handler.postDelayed(timerRunnable, 100);

        // Without a "music" extra the string is null and the File constructor throws
        // NullPointerException.
        sourceFile = new File(getIntent().getStringExtra("music"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.loading);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new ActionCancelListener(0, this));
        progressDialog.show();
        // Set before the thread starts, so it is already true when loading begins.
        keepLoading = true;
        new LoadSoundFileThread(this, new MultiAction(0, this)).start();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback, including the timer and the display loop, so none of
        // them runs against the destroyed views.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            // The player is stopped before its track is released.
            player.stop();
            player.track.release();
        }
        super.onDestroy();
    }

    public String formatTime(int pixels) {
        // Returns empty until a SoundFile is set, so the time fields stay blank while loading.
        if (!waveformView.isInitialized()) {
            return "";
        }
        // Locale.US keeps the decimal point a dot in every locale; the value is pixels ×
        // SAMPLES_PER_FRAME / sampleRate seconds.
        return String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(pixels));
    }

    public int trap(int pos) {
        // Clamps to 0..maxPos; for example, with maxPos 500, -20 gives 0 and 620 gives 500.
        return Math.max(0, Math.min(pos, maxPos));
    }

    /** Scrolls so that pos is at the left edge, keeping the waveform's end at least mid-screen. */
    public void setOffsetGoal(int pos) {
        // A finger drag owns the scroll, so goals are ignored until the drag ends.
        if (touchDragging) {
            return;
        }
        // For example, maxPos 1000 and width 400 allow 0..800, so pos 900 becomes 800; when maxPos
        // is under width/2 the min is negative and the outer max makes it 0.
        offsetGoal = Math.max(0, Math.min(pos, maxPos - width / 2));
    }

    public void markerFocus(MarkerView marker) {
        // Subtracting half the width before clamping centres the focused marker rather than
        // putting it at the left edge.
        setOffsetGoal((marker == startMarker ? startPos : endPos) - width / 2);
        // Later, so that a touch that gave the focus is handled first.
        handler.postDelayed(displayRunnable, 100);
    }

    /**
     * Synchronized on the activity, as startPlayback() and pausePlayback() are, so the three never
     * interleave.
     */
    public synchronized void updateDisplay() {
        // Width is read again on each pass, so the clamping and centring use the current layout.
        width = waveformView.getWidth();
        if (isPlaying) {
            // The play head follows the player: milliseconds become pixels, and the goal keeps the
            // head centred.
            int now = player.getPositionMs();
            int pos = waveformView.millisToPixels(now);
            waveformView.setPlayback(pos);
            setOffsetGoal(pos - width / 2);
            // Reaching the play end time pauses; otherwise another pass is queued in 50 ms, after
            // any pending one is removed so only one loop runs.
            if (now >= playEndMsec) {
                pausePlayback();
            } else {
                handler.removeCallbacks(displayRunnable);
                handler.postDelayed(displayRunnable, 50);
            }
        }
        if (!touchDragging) {
            offset = offsetGoal;
        }
        // The view only draws; the positions and scroll are pushed into it on every pass.
        waveformView.setParameters(startPos, endPos, offset);
        waveformView.invalidate();

        // Left margin that centres the marker on its pixel; for example, startPos 300, offset 100
        // and a 20 px marker give 300 - 100 - 10 = 190.
        int startX = startPos - offset - startMarker.getWidth() / 2;
        // The marker counts as on screen while its right edge is at 0 or more; if it was hidden, a
        // posted update shows it again.
        if (startX + startMarker.getWidth() >= 0) {
            if (!startVisible) {
                handler.post(new UiUpdateRunnable(this, 1));
            }
        } else {
            // Scrolled fully off the left edge: the marker is hidden by alpha and parked at margin
            // 0.
            if (startVisible) {
                startMarker.setAlpha(0f);
                startVisible = false;
            }
            startX = 0;
        }
        // The end marker follows the same rule as the start marker.
        int endX = endPos - offset - endMarker.getWidth() / 2;
        if (endX + endMarker.getWidth() >= 0) {
            if (!endVisible) {
                handler.post(new UiUpdateRunnable(this, 2));
            }
        } else {
            if (endVisible) {
                endMarker.setAlpha(0f);
                endVisible = false;
            }
            endX = 0;
        }
        moveMarker(startMarker, startX);
        moveMarker(endMarker, endX);
    }

    private void moveMarker(MarkerView marker, int x) {
        // A changed leftMargin only takes effect through setLayoutParams(); the marker's parent
        // must be a RelativeLayout or the cast fails.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) marker.getLayoutParams();
        params.leftMargin = x;
        marker.setLayoutParams(params);
    }

    /** Plays from startPosition (pixels) to the end marker, or on to the end of the file. */
    public synchronized void startPlayback(int startPosition) {
        // Nothing plays until loading has created the player.
        if (player == null) {
            return;
        }
        if (isPlaying) {
            // A running play is stopped first, so the player restarts at the new position.
            player.stop();
        }
        // Starting past the end marker plays on to maxPos; for example, with endPos 400 and a
        // start at 450, playback runs to the end of the file.
        playEndMsec = waveformView.pixelsToMillis(startPosition > endPos ? maxPos : endPos);
        // A new PlaybackHost on each start points the player's end-of-track report at this screen.
        player.listener = new PlaybackHost(this);
        // Set before updateDisplay() so that pass takes the playback branch and starts the 50 ms
        // loop.
        isPlaying = true;
        player.seekToMs(waveformView.pixelsToMillis(startPosition));
        player.play();
        updateDisplay();
        playButton.setImageResource(R.drawable.pause);
    }

    public synchronized void pausePlayback() {
        player.stop();
        // -1 matches no frame, so the play head line disappears on the next draw.
        waveformView.setPlayback(-1);
        isPlaying = false;
        playButton.setImageResource(R.drawable.play);
    }

    public void handleControlClick() {
        if (isPlaying) {
            pausePlayback();
        } else {
            // Play always starts again from the start marker, not from where it was paused.
            startPlayback(startPos);
        }
    }

    public void onPlaybackComplete() {
        // Handled as a pause, so the button returns to the play icon and the play head is cleared.
        pausePlayback();
    }

    public void showErrorAlert(Exception e, CharSequence message) {
        // Logs only when an exception is given; the alert shows either way and can only be closed
        // with OK, whose listener gets action 0.
        if (e != null) {
            Log.e("RingdroidEditActivity", "Error: " + message, e);
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new ActionClickListener(0, this))
                .setCancelable(false)
                .show();
    }

    private void onSave() {
        // Playback is paused before the dialog, so the player is idle during the save.
        if (isPlaying) {
            pausePlayback();
        }
        // The dialog sends the chosen name back as msg.obj through this main-looper handler, so
        // saveSelection() runs on the main thread.
        Message message = Message.obtain(new Handler(Looper.getMainLooper(), msg -> {
            saveSelection(msg.obj.toString());
            return true;
        }));
        // The dialog receives the source file's name and the Message it sends back.
        new SaveFileDialog(this, getResources(), sourceFile.getName(), message).show();
    }

    private void saveSelection(String name) {
        // A new non-cancelable dialog replaces the loading one in progressDialog, so the save
        // cannot be interrupted from the screen.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.saving);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // One waveform pixel is one SoundFile frame.
        new SaveAudioThread(this, name, startPos, endPos).start();
    }

    /**
     * A free path in Music/"trim audio" for the name (letters and digits kept) and extension:
     * name, name1, ... name99; null when all are taken.
     */
    public static String makeOutputPath(RingdroidEditActivity activity, String name, String extension) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "trim audio");
        // mkdirs() does nothing when the folder already exists.
        dir.mkdirs();
        StringBuilder fileName = new StringBuilder();
        // Spaces, dots and every other non-alphanumeric character are dropped; for example, "My
        // Song.mp3" becomes "MySongmp3".
        for (char c : name.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                fileName.append(c);
            }
        }
        // The first free name wins; for example, with Song.mp3 and Song1.mp3 taken and extension
        // ".mp3", Song2.mp3 is returned.
        for (int i = 0; i < 100; i++) {
            File file = new File(dir, fileName + (i > 0 ? String.valueOf(i) : "") + extension);
            if (!file.exists()) {
                return file.getPath();
            }
        }
        return null;
    }
}
