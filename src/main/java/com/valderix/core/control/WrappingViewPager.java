/*
 * Sizes the pager to its tallest page in the same way as the auto-scrolling variant, with an
 * optional extra 16dp below it. setExtraHeightNeeded requests a new layout so the change shows at
 * once.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height wraps its tallest page, optionally with 16dp more below for the pages'
 * shadows.
 */
public class WrappingViewPager extends ViewPager {

    /**
     * When true, 16dp is added to the tallest page's height before padding is added.
     */
    private boolean extraHeightNeeded;

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraHeightNeeded(boolean extraHeightNeeded) {
        this.extraHeightNeeded = extraHeightNeeded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Skipped while no page has any height, so the parent's spec applies until pages are
        // measured.
        if (height > 0) {
            if (extraHeightNeeded) {
                // At density 2.0 this adds 32 px: a 300 px tallest page with 8 px top and bottom
                // padding gives an exact height of 348.
                height += (int) (16 * getResources().getDisplayMetrics().density);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
