/*
 * UI-side task for the editor activity whose action code picks a refresh: redraw, reveal the start
 * or end marker, or the periodic timer tick that syncs the start and end time fields.
 */
package app.ui.editor;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

public final class UiUpdateRunnable implements Runnable {
    public final RingdroidEditActivity activity;
    public final int action;

    public UiUpdateRunnable(RingdroidEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                activity.updateDisplay();
                break;
            }
            case 1:
                activity.startVisible = true;
                // Marks the marker visible in the activity's state and makes it fully opaque.
                activity.startMarker.setAlpha(1f);
                break;
            case 2:
                activity.endVisible = true;
                activity.endMarker.setAlpha(1f);
                break;
            default: {
                // A field's text is rewritten only when its position has changed since it was last
                // shown and the field lacks focus, so text the user is typing is not overwritten;
                // the shown value is then recorded.
                if (activity.startPos != activity.lastDisplayedStartPos
                        && !activity.startText.hasFocus()) {
                    activity.startText.setText(
                            activity.formatTime(activity.startPos));
                    activity.lastDisplayedStartPos = activity.startPos;
                }
                if (activity.endPos != activity.lastDisplayedEndPos
                        && !activity.endText.hasFocus()) {
                    activity.endText.setText(
                            activity.formatTime(activity.endPos));
                    activity.lastDisplayedEndPos = activity.endPos;
                }
                // Schedules the activity's timer runnable again after 100 ms; when that runnable
                // is this tick, the fields keep refreshing about ten times a second.
                activity.handler.postDelayed(activity.timerRunnable, 100);
            }
        }
    }
}
