/*
 * Stops the user from swiping between pages by refusing every touch event in the pager itself.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that the user can't swipe: pages change only through setCurrentItem.
 */
public class NonSwappableViewPager extends ViewPager {

    public NonSwappableViewPager(Context context) {
        super(context);
    }

    public NonSwappableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves touches to the page's own children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is left unconsumed, so the pager never starts a drag between pages.
        return false;
    }
}
