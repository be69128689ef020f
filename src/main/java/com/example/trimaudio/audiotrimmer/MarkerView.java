/*
 * Serves as one of the two position markers of a RingdroidEditActivity. It is a focusable image
 * that knows which marker it is only by comparing itself with the activity's startMarker and
 * endMarker. D-pad left and right move it by a step that grows while keys repeat, and a drag moves
 * it by the finger's raw X distance. Moves go through the activity's trap or a cap at maxPos. Key
 * moves and touch release set the offset goal to the marker position minus half the activity's
 * width.
 */
package com.example.trimaudio.audiotrimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import audio.trimmer.ui.MarkerListener;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

/**
 * The listener must be a RingdroidEditActivity, because every handler casts to it. Key, touch and
 * focus events on this marker change that activity's startPos and endPos, then call
 * updateDisplay().
 */
public class MarkerView extends AppCompatImageView {

    /**
     * Null until setListener is called; the key and focus handlers leave the activity alone while
     * it is null.
     */
    public MarkerListener listener;
    /**
     * Counts key-downs of any key since the last key-up; the count sets the step size.
     */
    public int keyRepeatCount;

    public MarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setFocusable(true);
        keyRepeatCount = 0;
        listener = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The step is floor(sqrt(count / 2 + 1)) with integer division: count 1 gives 1, count 6
        // gives 2 and count 16 gives 3.
        int deltaMin = (int) Math.sqrt(++keyRepeatCount / 2 + 1);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                activity.keyDown = true;
                // Moving the start marker shifts endPos by the distance startPos actually moved
                // after trap, not by the requested step.
                if (this == activity.startMarker) {
                    int oldLeft = activity.startPos;
                    activity.startPos = activity.trap(activity.startPos - deltaMin);
                    // Example: if startPos is 10, the step is 3 and trap returns 7, startPos moves
                    // by 3, so endPos becomes trap(endPos - 3).
                    activity.endPos = activity.trap(activity.endPos - (oldLeft - activity.startPos));
                    activity.setOffsetGoal(activity.startPos - (activity.width / 2));
                    activity.updateDisplay();
                }
                if (this == activity.endMarker) {
                    // When endPos equals startPos, moving the end marker left drags startPos along
                    // so that endPos never falls below startPos.
                    if (activity.endPos == activity.startPos) {
                        activity.startPos = activity.trap(activity.startPos - deltaMin);
                        activity.endPos = activity.startPos;
                    } else {
                        activity.endPos = activity.trap(activity.endPos - deltaMin);
                    }
                    activity.setOffsetGoal(activity.endPos - (activity.width / 2));
                    activity.updateDisplay();
                }
                // This extra refresh runs even when the marker is neither startMarker nor
                // endMarker.
                activity.updateDisplay();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                activity.keyDown = true;
                if (this == activity.startMarker) {
                    int oldLeft = activity.startPos;
                    int newLeft = activity.startPos + deltaMin;
                    activity.startPos = newLeft;
                    // Right moves are capped at maxPos directly instead of passing through trap.
                    // endPos again shifts by the real change in startPos.
                    if (newLeft > activity.maxPos) {
                        activity.startPos = activity.maxPos;
                    }
                    // Example with maxPos 100, startPos 99, endPos 100 and step 2: startPos caps
                    // at 100 after moving 1, and endPos becomes 101, which caps at 100.
                    int newRight = activity.endPos + (activity.startPos - oldLeft);
                    activity.endPos = newRight;
                    if (newRight > activity.maxPos) {
                        activity.endPos = activity.maxPos;
                    }
                    activity.setOffsetGoal(activity.startPos - (activity.width / 2));
                    activity.updateDisplay();
                }
                if (this == activity.endMarker) {
                    // The end marker only grows here, so no lower bound is checked, only the
                    // maxPos cap.
                    int newRight = activity.endPos + deltaMin;
                    activity.endPos = newRight;
                    if (newRight > activity.maxPos) {
                        activity.endPos = activity.maxPos;
                    }
                    activity.setOffsetGoal(activity.endPos - (activity.width / 2));
                    activity.updateDisplay();
                }
                activity.updateDisplay();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // The center key is consumed with no change.
                return true;
            }
        }
        // Other keys, and any key while no listener is set, go to the base class after the count
        // has already risen.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release resets the step to 1 and clears keyDown.
        keyRepeatCount = 0;
        if (listener != null) {
            RingdroidEditActivity activity = (RingdroidEditActivity) listener;
            activity.keyDown = false;
            activity.updateDisplay();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        MarkerView markerView = this;
        int action = event.getAction();
        // Action codes are 0 for down, 1 for up and 2 for move; other actions, such as cancel,
        // change nothing but are still consumed.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    MarkerListener markerListener = markerView.listener;
                    float posX = event.getRawX();
                    RingdroidEditActivity activity = (RingdroidEditActivity) markerListener;
                    // A drag is measured from the raw X and the startPos and endPos saved at
                    // touch-down in touchStart, touchInitialStartPos and touchInitialEndPos. Raw
                    // coordinates stay stable while the view itself moves.
                    float dx = posX - activity.touchStart;
                    if (markerView == activity.startMarker) {
                        // Example: a touch-down at raw X 200 with startPos 50, then a move to 230,
                        // gives dx 30 and startPos trap(80); endPos is pushed up to startPos if it
                        // was lower.
                        activity.startPos = activity.trap((int) (activity.touchInitialStartPos + dx));
                        if (activity.endPos < activity.startPos) {
                            activity.endPos = activity.startPos;
                        }
                    } else {
                        activity.endPos = activity.trap((int) (activity.touchInitialEndPos + dx));
                        // Dragging the end marker never moves startPos; endPos simply stops at
                        // startPos.
                        if (activity.endPos < activity.startPos) {
                            activity.endPos = activity.startPos;
                        }
                    }
                    activity.updateDisplay();
                }
            } else {
                RingdroidEditActivity activity2 = (RingdroidEditActivity) markerView.listener;
                // Release ends the drag and sets the offset goal from the dragged marker, as a key
                // move does.
                activity2.touchDragging = false;
                if (markerView == activity2.startMarker) {
                    activity2.setOffsetGoal(activity2.startPos - (activity2.width / 2));
                    activity2.updateDisplay();
                } else {
                    activity2.setOffsetGoal(activity2.endPos - (activity2.width / 2));
                    activity2.updateDisplay();
                }
            }
        } else {
            // If the marker was not focused yet, this fires onFocusChanged and so markerFocus,
            // before the drag state is saved.
            markerView.requestFocus();
            markerView.setListener(markerView.listener);
            MarkerListener markerListener = markerView.listener;
            float posX = event.getRawX();
            RingdroidEditActivity activity = (RingdroidEditActivity) markerListener;
            activity.touchDragging = true;
            activity.touchStart = posX;
            activity.touchInitialStartPos = activity.startPos;
            activity.touchInitialEndPos = activity.endPos;
        }
        // Returning true for the down event keeps the move and up events of the same gesture
        // coming to this view.
        return true;
    }

    public void setListener(MarkerListener markerListener) {
        listener = markerListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Only gaining focus notifies the activity, passing this marker to markerFocus.
        if (gainFocus && listener != null) {
            ((RingdroidEditActivity) listener).markerFocus(this);
        }
        // The activity is notified before the base focus handling runs.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
}
