/*
 * Draws one horizontal line at half the shape's height, split into equal segments, with one
 * segment per color in array order, all at the given stroke width.
 */
package com.valderix.core.ui.smoothProgressBar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorsShape extends Shape {

    private int[] mColors;
    private float mStrokeWidth;

    public ColorsShape(float strokeWidth, int[] colors) {
        mStrokeWidth = strokeWidth;
        mColors = colors;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // With three colors each segment is a third of the width, so on a 300-pixel-wide shape the
        // lines run 0–100, 100–200 and 200–300. An empty array draws nothing.
        float segmentFraction = 1 / (float) mColors.length;
        paint.setStrokeWidth(mStrokeWidth);
        int i = 0;
        for (int color : mColors) {
            paint.setColor(color);
            float startX = i * segmentFraction * getWidth();
            float startY = getHeight() / 2f;
            // The pre-increment makes this segment's end x equal to the next segment's start x.
            canvas.drawLine(startX, startY, ++i * segmentFraction * getWidth(), getHeight() / 2f, paint);
        }
    }
}
