/*
 * Image view that shows bitmaps with rounded corners by passing each non-null bitmap through
 * RavenUtils.getRoundedCornerBitmap before display. The corner radius comes from the XML attribute
 * rav_cornerRadius or from setCornerRadius. onDraw converts that radius into bitmap pixels to
 * decide whether the current bitmap needs rounding again. Images can also come from a URL through
 * RavenUtils.loadImageThroughPicasso, or from a drawable resource.
 */
package com.valderix.im4a.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valderix.im4a.R;

public class RoundedAvatarImage extends ImageView {

    private Context mContext;

    public RoundedAvatarImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before mContext is assigned, so getXMLAttribute must use its context
        // argument, not the field.
        getXMLAttribute(context, attrs);
        mContext = context;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null) {
            // Every non-null bitmap, including ones set from onDraw, is rounded with the fixed
            // value 50; a null bitmap clears the image.
            bm = RavenUtils.getRoundedCornerBitmap(bm, 50);
        }
        super.setImageBitmap(bm);
    }

    public void setImageUrl(String imageUrl, int defaultImageResId) {
        RavenUtils.loadImageThroughPicasso(mContext, imageUrl, this, defaultImageResId);
    }

    public void setDefaultImageResId(int defaultImageResId) {
        // Sets the drawable directly, so it does not pass through setImageBitmap and is not
        // rounded there. onDraw may still round it if it is a BitmapDrawable.
        this.setImageDrawable(mContext.getResources().getDrawable(defaultImageResId));
    }

    private float cornerRadius;
    /**
     * Last scaled radius applied, starting at 0; onDraw compares against it so the bitmap is not
     * re-rounded on every draw.
     */
    private float bitmapCornerRadius;

    private void getXMLAttribute(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.Rav_RoundedCornerImageView);
        // Defaults to 0 when the attribute is absent. The scaled radius is then 0, which matches
        // the initial bitmapCornerRadius, so onDraw does no extra rounding.
        cornerRadius = ta.getDimension(R.styleable.Rav_RoundedCornerImageView_rav_cornerRadius, 0);

        // A TypedArray must be recycled after use.
        ta.recycle();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        boolean isCornerRadiusValid = false;
        Drawable drawable = getDrawable();
        // Only a bitmap is rounded; a vector or shape drawable is drawn as it is.
        if (drawable instanceof BitmapDrawable) {
            Bitmap roundedCornerBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (roundedCornerBitmap != null) {
                float canvasWidth = getWidth();
                // Width is 0 before layout, so rounding waits until the view has been measured;
                // the check also avoids dividing by zero.
                if (canvasWidth != 0) {
                    int originalBitmapWidth = roundedCornerBitmap.getWidth();
                    // Converts the radius from view pixels to bitmap pixels. A radius of 10 on a
                    // 200-pixel-wide bitmap in a 100-pixel-wide view gives 20.
                    float scaleFactor = cornerRadius * originalBitmapWidth / canvasWidth;
                    // Re-round the bitmap only when the scaled corner radius changed
                    if (this.bitmapCornerRadius != scaleFactor) {
                        roundedCornerBitmap.getHeight();
                        this.bitmapCornerRadius = scaleFactor;
                        roundedCornerBitmap = RavenUtils.getRoundedCornerBitmap(roundedCornerBitmap, 50);
                        // Setting the new bitmap requests another draw. This pass skips
                        // super.onDraw, and the next pass sees an unchanged radius and draws
                        // normally.
                        setImageBitmap(roundedCornerBitmap);
                        isCornerRadiusValid = true;
                    }

                }
            }
        }
        if (!isCornerRadiusValid) {
            super.onDraw(canvas);
        }

    }

}
