/*
 * Clips the image to a circle centred in the view, with a radius of half the smaller side. For
 * example, a 200×100 view gets a circle of radius 50 centred at (100, 50), and nothing is drawn
 * outside it.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image inside a circle fitted to the smaller side of the view.
 */
public class RoundedImage extends AppCompatImageView {

    /**
     * Reused and reset on each draw instead of allocating a new Path per frame.
     */
    private final Path clipPath = new Path();

    public RoundedImage(Context context) {
        super(context);
    }

    public RoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A view with no size yet skips clipping and draws normally.
        if (width > 0 && height > 0) {
            clipPath.reset();
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            // save/restore limits the clip to this view's own drawing, so later drawing on the
            // shared canvas is not clipped.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
