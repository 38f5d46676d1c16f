package com.valderix.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Layout to wrap a scrollable component inside a ViewPager2.
 * Prevents the pager to perceive swiping/dragging up/down as swiping/dragging left/right.
 * <p>
 * Note, that the scrollable component shall be the first child of this layout.
 * </p>
 */
public class NestedScrollableHost extends FrameLayout {
    /**
     * Set once in init() from ViewConfiguration; it is the scaled touch slop in pixels, and
     * movement within it decides nothing.
     */
    private int touchSlop = 0;
    private float initialX = 0.0F;
    private float initialY = 0.0F;
    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Walks up to the nearest ViewPager2 ancestor. Returns null when the chain reaches a parent
     * that is not a View, such as the view root, without finding one.
     */
    private ViewPager2 parentViewPager() {
        View v = (View) getParent();

        while (v != null && !(v instanceof ViewPager2)) {
            if (v.getParent() instanceof View)
                v = (View) v.getParent();
            else v = null;
        }

        return (ViewPager2) v;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    private boolean canChildScroll(int orientation, Float delta) {
        // Negated because a positive finger delta means the content moves back toward its start. A
        // delta of +30 gives direction -1.
        int direction = (int) Math.signum(-delta);

        View child = child();
        if (child == null)
            return false;
        // check whether the nested scrollable component can scroll
        // along the pager's orientation in the given direction
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL)
            return child.canScrollHorizontally(direction);
        else if (orientation == ViewPager2.ORIENTATION_VERTICAL)
            return child.canScrollVertically(direction);
        else
            return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        // The host never consumes events itself; it only switches the parent's permission to
        // intercept, then lets FrameLayout decide as usual.
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentvp = parentViewPager();

        if (parentvp == null)
            return;

        int orientation = parentvp.getOrientation();

        // If the child cannot scroll either way along the pager's axis, the pager keeps its normal
        // interception.
        if (!canChildScroll(orientation, -1.0F) && !canChildScroll(orientation, 1.0F))
            return;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            // Claim the gesture on down so the pager cannot take it before the axis is known;
            // later MOVE events may hand it back.
            getParent().requestDisallowInterceptTouchEvent(true);

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Deltas are measured from the down point, not from the previous move.
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            boolean isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // weight down the movement along the pager's own axis
            float scaledDx = Math.abs(dx) * (isHorizontal ? 0.5F : 1.0F);
            // On a horizontal pager, dx 40 and dy 30 scale to 20 and 30, so the drag counts as
            // perpendicular.
            float scaledDy = Math.abs(dy) * (isHorizontal ? 1.0F : 0.5F);

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the larger scaled movement lies across the pager's axis.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    // user is swiping in a perpendicular direction
                    // let the parent handle all touch events
                    getParent().requestDisallowInterceptTouchEvent(false);

                } else {
                    // user is swiping in the same direction
                    // let the child handle it if it can scroll that way.
                    if (canChildScroll(orientation, isHorizontal ? dx : dy)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

}
