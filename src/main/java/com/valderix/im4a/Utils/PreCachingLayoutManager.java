package com.valderix.im4a.Utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that lays out rows beyond the visible area, so that the rows just off
 * screen are ready before the user scrolls to them. The extra space defaults to 600 pixels.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 600;
    private int extraLayoutSpace = -1;

    public PreCachingLayoutManager(Context context) {
        super(context);
    }

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpaceOut) {
        int space = extraLayoutSpace > 0 ? extraLayoutSpace : DEFAULT_EXTRA_LAYOUT_SPACE;
        extraLayoutSpaceOut[0] = space;
        extraLayoutSpaceOut[1] = space;
    }
}
