/*
 * Grid view that takes its full content height when its layout height is wrap_content, by
 * measuring rows against a very large AT_MOST limit.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrappingGridView extends GridView {

    public WrappingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because MeasureSpec keeps the mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        //if height is not set to wrap content then use the original specs
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
