/*
 * Stand-in for ExoPlayer 2.9/2.10 (com.google.android.exoplayer2), whose API the app is written against and
 * which no registry serves (only 2.14.2 and 2.19.1, with another API). A plain player: it keeps the media
 * source, play/pause, position, volume and repeat mode and reports state changes to its listeners; no
 * media engine is rebuilt.
 * AspectRatioFrameLayout: the resize modes.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {

    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    private int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }
}
