/*
 * Draggable view. A touch that moves more than 10 px follows the finger using raw screen deltas,
 * and on release the view snaps to the left or right edge of its parent, whichever its centre is
 * nearer. A touch that never crosses that threshold is left to View as an ordinary press.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可拖动的悬浮按钮，松手后吸附到最近的左右边缘
 */
public class AttachButton extends View {
    private float lastX;
    private float lastY;
    /**
     * True once the current gesture has passed the move threshold; reset on each ACTION_DOWN.
     */
    private boolean dragged;

    public AttachButton(Context context) {
        super(context);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Uses the Manhattan distance from the last point, e.g. dx 6 and dy 5 give 11,
                // which starts a drag; once dragging, every move applies.
                if (dragged || Math.abs(dx) + Math.abs(dy) > 10) {
                    dragged = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    // The reference point advances only while dragging, so small moves below the
                    // threshold add up from the down point.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    View parent = (View) getParent();
                    float center = getX() + getWidth() / 2f;
                    // A centre right of the parent's midpoint snaps to the parent width minus this
                    // width, otherwise to 0; with no parent it goes to 0. Returning true keeps
                    // View from handling the release as a click.
                    setX(parent != null && center > parent.getWidth() / 2f ? parent.getWidth() - getWidth() : 0);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
