/*
 * Button handler for the editor activity; the action code selects playback, marker capture from
 * the playback position, or the activity's general control handler.
 */
package app.ui.editor;

import android.view.View;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

public final class ActionClickAction implements View.OnClickListener {
    public final int action;
    public final RingdroidEditActivity activity;

    public ActionClickAction(RingdroidEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.startPlayback(activity.startPos);
                break;
            case 3:
                // Only while playing: converts the player's current millisecond position to
                // waveform pixels and makes it the new start marker.
                if (activity.isPlaying) {
                    activity.startPos = activity.waveformView.millisToPixels(activity.player.getPositionMs());
                    activity.updateDisplay();
                }
                break;
            case 4:
                // Does the same for the end marker, then pauses, so playback stops at the point
                // just marked.
                if (activity.isPlaying) {
                    activity.endPos = activity.waveformView.millisToPixels(activity.player.getPositionMs());
                    activity.updateDisplay();
                    activity.pausePlayback();
                }
                break;
            // Codes 1, 2 and any other unlisted code go to handleControlClick.
            default: {
                activity.handleControlClick();
            }
        }
    }
}
