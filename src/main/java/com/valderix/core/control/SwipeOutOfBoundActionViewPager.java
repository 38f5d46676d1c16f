/*
 * Records where each gesture starts. When the finger lifts on the last page after moving left by
 * more than the system touch slop, it calls the swipe-out listener, and the pager's own handling
 * then runs as usual.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that reports a swipe towards the next page while its last page is shown, so the
 * screen can move on when the user swipes past the end.
 */
public class SwipeOutOfBoundActionViewPager extends ViewPager {

    /**
     * The minimum leftward travel, in pixels, before a release counts as a swipe; the system
     * scales it for screen density.
     */
    private final int touchSlop;
    private float downX;
    private OnSwipeOutListener onSwipeOutListener;

    public SwipeOutOfBoundActionViewPager(Context context) {
        this(context, null);
    }

    public SwipeOutOfBoundActionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeOutListener(OnSwipeOutListener onSwipeOutListener) {
        this.onSwipeOutListener = onSwipeOutListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The start is also recorded here because when a child takes ACTION_DOWN, the pager
            // sees that event only in its intercept step.
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && isOnLastPage() && downX - ev.getX() > touchSlop) {
            if (onSwipeOutListener != null) {
                onSwipeOutListener.onSwipeOutAtEnd();
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnLastPage() {
        // A missing adapter never counts as the last page; with an empty adapter the current item
        // 0 never equals -1.
        return getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1;
    }

    public interface OnSwipeOutListener {
        void onSwipeOutAtEnd();
    }
}
