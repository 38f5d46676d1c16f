/*
 * GradientDrawable with builder-style setters that only record a corner radius, a stroke and a
 * fill colour. build then applies them, converting the radius and stroke width from dp to pixels
 * through RavenUtils.convertDpToPixels.
 */
package com.valderix.im4a.Utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public final class CustomDrawable extends GradientDrawable {
    private final Context context;
    private float cornerRadius = 0f;
    /**
     * -1 means no stroke width was set, and build skips the stroke while it holds that value.
     */
    private float strokeWidth = -1f;
    private int strokeColor = -1;
    private int color = -1;
    /**
     * Separate flags are needed because -1 is also a valid colour int (opaque white), so the
     * colour fields alone cannot show whether a setter ran.
     */
    private boolean strokeColorSet = false;
    private boolean colorSet = false;

    public CustomDrawable(Context context) {
        this.context = context;
    }


    public CustomDrawable setCustomCornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }


    public CustomDrawable setCustomStroke(float width, int strokeColor) {
        strokeWidth = width;
        this.strokeColor = strokeColor;
        strokeColorSet = true;
        return this;
    }


    public CustomDrawable setCustomBackgroundColor(int color) {
        this.color = color;
        colorSet = true;
        return this;
    }

    /**
     * Call this after the setters; calling it again reapplies the current values. The corner
     * radius is always applied, and it is 0 by default.
     */
    public CustomDrawable build() {
        setCornerRadius(RavenUtils.convertDpToPixels(cornerRadius, context));
        if (colorSet) {
            setColor(color);
        }

        if (strokeWidth != -1 && strokeColorSet) {
            setStroke((int) RavenUtils.convertDpToPixels(strokeWidth, context), strokeColor);
        }

        return this;
    }
}
