/*
 * Pinches go to a ScaleGestureDetector, and drags are handled directly in onTouchEvent; both
 * update the shared mMatrix and read mScale. At 1x the view uses FIT_CENTER. The first zoom above
 * 1x switches to MATRIX, seeded from the current image matrix so the picture does not jump.
 * Zooming back to 1x resets the matrix and restores FIT_CENTER.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture can be zoomed by pinching (1x to 4x) and moved by dragging.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Pan and zoom built up since the last reset; it is only applied while the scale type is
     * MATRIX.
     */
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Total zoom relative to the fitted image, kept between 1 and MAX_SCALE.
     */
    private float mScale = 1f;
    /**
     * Finger position from the previous event, used to compute the drag delta.
     */
    private float mLastX, mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the pinch step so that mScale × factor stays within [1, 4]. At mScale 3,
                // a factor of 2 is cut to 4/3, ending at 4. At mScale 1.2, a factor of 0.5 is
                // raised to 1/1.2, ending at exactly 1.
                float factor = Math.max(1f / mScale, Math.min(detector.getScaleFactor(), MAX_SCALE / mScale));
                mScale *= factor;
                // Back at 1x, the accumulated pan is dropped along with the zoom, so the image
                // returns to its fitted place.
                if (mScale <= 1f) {
                    mMatrix.reset();
                    mScale = 1f;
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    if (getScaleType() != ScaleType.MATRIX) {
                        // Copies the matrix FIT_CENTER was using, so the zoom starts from what is
                        // on screen rather than from the top-left corner.
                        mMatrix.set(getImageMatrix());
                        setScaleType(ScaleType.MATRIX);
                    }
                    mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed in and no pinch is in progress; otherwise the fingers
                // moving during a pinch would also drag the image.
                if (mScale > 1f && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    setImageMatrix(mMatrix);
                }
                // Updated even when not panning, so the next move's delta starts from here and the
                // image does not jump when a pinch ends.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A lift at 1x counts as a click; while zoomed, lifting a finger ends a drag and
                // is not a click.
                if (mScale <= 1f) {
                    performClick();
                }
                break;
        }
        // Every event is consumed, so this view keeps receiving the whole gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
