/*
 * Measures each page with unlimited height and takes the tallest. It then fixes the pager to that
 * height plus its vertical padding before the base pager measures itself. With no pages, or only
 * zero-height ones, the parent's height spec is kept.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

/**
 * Auto-scrolling ViewPager whose height wraps its tallest page.
 */
public class WrappingViewAutoScrollPager extends AutoScrollViewPager {

    public WrappingViewAutoScrollPager(Context context) {
        super(context);
    }

    public WrappingViewAutoScrollPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its natural height instead of being limited by the
            // pager's spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height > 0) {
            // EXACTLY makes the base pager take this height whatever the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
