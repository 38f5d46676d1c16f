/*
 * RecyclerView decoration with uniform item spacing. Tablets get a gap on both sides, and other
 * devices get a gap below each item.
 */
package com.valderix.im4a.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HealthFeedItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isTablet;

    public HealthFeedItemDecoration(int space, boolean isTablet) {
        this.space = space;
        this.isTablet = isTablet;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Example: with space 16, a tablet item gets 16 px left and right and 0 on top, while a
        // phone item gets only 16 px at the bottom.
        if (isTablet) {
            outRect.right = space;
            outRect.left = space;
            outRect.top = 0;
        } else {
            outRect.right = 0;
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = space;
        }
    }

}
