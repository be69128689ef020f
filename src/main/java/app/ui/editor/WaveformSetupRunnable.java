/*
 * Runs after LoadSoundFileThread: action 0 does nothing, and any other action binds the decoded
 * sound file to the waveform view and resets the editor's view state and selection.
 */
package app.ui.editor;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

public final class WaveformSetupRunnable implements Runnable {
    public final LoadSoundFileThread host;
    public final int action;

    public WaveformSetupRunnable(LoadSoundFileThread host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                break;
            default: {
                RingdroidEditActivity activity = host.activity;
                activity.waveformView.setSoundFile(
                        activity.soundFile);
                activity.waveformView.applyDensity(activity.density);
                // maxPos takes the zoomLengths entry for the current zoomLevel, and the end marker
                // is clamped to it below.
                activity.maxPos =
                        activity.waveformView.zoomLengths[activity.waveformView.zoomLevel];
                // -1 differs from the positions set below, so the next timer tick rewrites both
                // time fields.
                activity.lastDisplayedStartPos = -1;
                activity.lastDisplayedEndPos = -1;
                // Clears dragging, scroll offset, scroll target and fling velocity, so the view
                // starts unscrolled and at rest.
                activity.touchDragging = false;
                activity.offset = 0;
                activity.offsetGoal = 0;
                activity.flingVelocity = 0;
                // The default selection runs from 0 to 15 seconds, clamped to maxPos: if 15
                // seconds maps to 1200 pixels but maxPos is 800, endPos becomes 800.
                activity.startPos =
                        activity.waveformView.secondsToPixels(0);
                activity.endPos =
                        activity.waveformView.secondsToPixels(15);
                if (activity.endPos > activity.maxPos) {
                    activity.endPos =
                            activity.maxPos;
                }
                activity.formatTime(activity.maxPos);
                activity.getResources()
                        .getString(R.string.time_seconds);
                activity.updateDisplay();
            }
        }
    }
}
