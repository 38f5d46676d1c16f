package com.valderix.core.ui.smoothProgressBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin horizontal progress bar that runs without end while something is loading; its track is
 * drawn in coloured segments by ColorsShape.
 */
public class SmoothProgressBar extends ProgressBar {

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        setBackground(new ShapeDrawable(new ColorsShape(strokeWidth,
                new int[]{Color.parseColor("#E53935"), Color.parseColor("#FB8C00"), Color.parseColor("#43A047"), Color.parseColor("#1E88E5")})));
    }
}
