package com.example.trimaudio.audiotrimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.e0_2;

import audio.trimmer.ui.MarkerListener;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

/**
 * The listener must be a RingdroidEditActivity, because every handler casts to it. Key, touch and
 * focus events on this marker change that activity's D and E fields, then call l().
 */
public class MarkerView extends e0_2 {

    public MarkerListener listener;
    public int keyRepeatCount;

    public MarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setFocusable(true);
        keyRepeatCount = 0;
        listener = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The step grows while a key is held: n/2+1 uses integer division before sqrt. For n = 1
        // the step is 1, for n = 6 it is sqrt(4) = 2, and for n = 16 it is sqrt(9) = 3.
        int deltaMin = (int) Math.sqrt(++keyRepeatCount / 2 + 1);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                activity.A = true;
                // Moving marker u shifts E by the distance D actually moved after k, not by the
                // requested step.
                if (this == activity.u) {
                    int oldLeft = activity.D;
                    activity.D = activity.k(activity.D - deltaMin);
                    activity.E = activity.k(activity.E - (oldLeft - activity.D));
                    activity.i(activity.D - (activity.B / 2));
                    activity.l();
                }
                if (this == activity.v) {
                    // When E equals D, moving v left drags D along so that E never falls below D.
                    if (activity.E == activity.D) {
                        activity.D = activity.k(activity.D - deltaMin);
                        activity.E = activity.D;
                    } else {
                        activity.E = activity.k(activity.E - deltaMin);
                    }
                    activity.i(activity.E - (activity.B / 2));
                    activity.l();
                }
                activity.l();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                activity.A = true;
                if (this == activity.u) {
                    int oldLeft = activity.D;
                    int newLeft = activity.D + deltaMin;
                    activity.D = newLeft;
                    // Right moves are capped at C directly instead of passing through k. E again
                    // shifts by the real change in D.
                    if (newLeft > activity.C) {
                        activity.D = activity.C;
                    }
                    int newRight = activity.E + (activity.D - oldLeft);
                    activity.E = newRight;
                    if (newRight > activity.C) {
                        activity.E = activity.C;
                    }
                    activity.i(activity.D - (activity.B / 2));
                    activity.l();
                }
                if (this == activity.v) {
                    int newRight = activity.E + deltaMin;
                    activity.E = newRight;
                    if (newRight > activity.C) {
                        activity.E = activity.C;
                    }
                    activity.i(activity.E - (activity.B / 2));
                    activity.l();
                }
                activity.l();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release resets the step to 1 and clears A.
        keyRepeatCount = 0;
        if (listener != null) {
            RingdroidEditActivity activity = (RingdroidEditActivity) listener;
            activity.A = false;
            activity.l();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        MarkerView markerView = this;
        int action = event.getAction();
        // 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    MarkerListener markerListener = markerView.listener;
                    float posX = event.getRawX();
                    RingdroidEditActivity activity = (RingdroidEditActivity) markerListener;
                    // A drag is measured from the raw X and the D and E values saved at touch-down
                    // in S, U and V. Raw coordinates stay stable while the view itself moves.
                    float dx = posX - activity.S;
                    if (markerView == activity.u) {
                        activity.D = activity.k((int) (activity.U + dx));
                        if (activity.E < activity.D) {
                            activity.E = activity.D;
                        }
                    } else {
                        activity.E = activity.k((int) (activity.V + dx));
                        if (activity.E < activity.D) {
                            activity.E = activity.D;
                        }
                    }
                    activity.l();
                }
            } else {
                RingdroidEditActivity activity2 = (RingdroidEditActivity) markerView.listener;
                activity2.R = false;
                if (markerView == activity2.u) {
                    activity2.i(activity2.D - (activity2.B / 2));
                    activity2.l();
                } else {
                    activity2.i(activity2.E - (activity2.B / 2));
                    activity2.l();
                }
            }
        } else {
            // Touch-down records the start point that later move events are measured from.
            markerView.requestFocus();
            markerView.setListener(markerView.listener);
            MarkerListener markerListener = markerView.listener;
            float posX = event.getRawX();
            RingdroidEditActivity activity = (RingdroidEditActivity) markerListener;
            activity.R = true;
            activity.S = posX;
            activity.U = activity.D;
            activity.V = activity.E;
        }
        // Every touch event is consumed, including actions that are ignored above.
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
        // Only gaining focus notifies the activity, passing this marker to f.
        if (gainFocus && listener != null) {
            ((RingdroidEditActivity) listener).f(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
}
