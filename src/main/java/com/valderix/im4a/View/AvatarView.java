/*
 * Shows an avatar clipped to a circle or rounded rectangle and framed by a border. The content is
 * either a placeholder drawable with initials on a coloured background, or a bitmap that Picasso
 * loads into this view, which acts as its own Target. Shape, border and corner radius come from
 * XML attributes, and they are read before init() builds the paints that copy them. onMeasure
 * fills rectF, which both onDraw and the placeholder's square branch use as their bounds.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class AvatarView extends ImageView implements Target {

    Paint paint;
    private Paint borderPaint;
    private float borderWidth;
    private int borderColor;

    /**
     * Holds either TYPE_CIRCLE or TYPE_SQUARE, and getAttributes sets it. Both onDraw and the
     * placeholder drawable branch on it.
     */
    int shape;
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_SQUARE = 1;

    /**
     * The placeholder draws "P" until setInitialsAndBackGround replaces it. If the text is null,
     * the placeholder draws nothing at all, not even its background.
     */
    String text = "P";
    Drawable drawable;

    TextPaint textPaint;
    RectF rectF;
    Path clipPath;

    int cornerRadius;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This order matters: init() copies borderColor and borderWidth into borderPaint, so the
        // attributes must already be read.
        getAttributes(attrs);
        init();
    }

    private void getAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0);
        try {
            // Only a value equal to the rectangle string resource selects the square shape. A
            // missing or any other value gives a circle.
            String shape = a.getString(R.styleable.AvatarView_avatar_shape);
            if(shape == null) this.shape = TYPE_CIRCLE;
            else {
                if(getContext().getString(R.string.rectangle).equals(shape))
                    this.shape = TYPE_SQUARE;
                else this.shape = TYPE_CIRCLE;
            }
            // getDimension returns pixels, so the default of 2 is 2 px, not 2 dp.
            this.borderWidth = a.getDimension(R.styleable.AvatarView_avatar_borderWidth, 2);
            this.borderColor = a.getColor(R.styleable.AvatarView_avatar_borderColor, Color.WHITE);
            this.cornerRadius = (int) a.getDimension(R.styleable.AvatarView_avatar_radius, 2);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }
    }

    protected void init() {
        rectF = new RectF();
        clipPath = new Path();

        int defaultColor = getResources().getColor(R.color.light_grey);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(defaultColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 16 sp is converted to pixels; for example, a scaledDensity of 2 gives a 32 px text size.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * The placeholder is created once and then reused. Later calls only change the text and the
     * paint colour, which draw() reads each time. Setting it also replaces any bitmap loaded
     * earlier.
     */
    public void setInitialsAndBackGround(String text, int bgColor) {
        this.text = text;

        paint.setColor(bgColor);
        if(drawable == null) createDrawable();
        setImageDrawable(drawable);
    }

    public void loadImageFromUrl(String url) {
        // The URL is sized from the current width and height, which are 0 until the view has been
        // laid out.
        String customizedUrl = RavenUtils.getCustomImageUrl(url, getWidth(), getHeight());
        Picasso.with(getContext())
                .load(customizedUrl)
                .into((Target) this);
    }

    private void createDrawable() {
        drawable = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                int x = Math.round(canvas.getWidth() * 0.5f);
                int y = Math.round(canvas.getHeight() * 0.5f);

                if(text != null) {
                    float width = textPaint.measureText(text) * 0.5f;
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    // Ascent is negative, so this gives a positive offset of 0.4 × the ascent's
                    // size that moves the baseline down to roughly centre the glyphs. For example,
                    // an ascent of -30 gives 12.
                    float height = fontMetrics.ascent * -0.4f;

                    if(shape == TYPE_SQUARE) {
                        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                    } else {
                        // Because width is already half the text width, width / 2 is a quarter of
                        // it. With a 100 px tall canvas the radius is 50, unless the text is wider
                        // than 200 px.
                        float radius = Math.max(canvas.getHeight() / 2, width / 2.0f);
                        canvas.drawCircle(x, y, radius, paint);
                    }
                    canvas.drawText(AvatarView.this.text, x - width, y + height, textPaint);
                }
            }

            // Alpha and colour filter requests are ignored, so the placeholder always draws fully
            // opaque with its own paints.
            @Override public void setAlpha(int alpha) { }

            @Override public void setColorFilter(ColorFilter colorFilter) { }

            @Override public int getOpacity() { return 0; }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        // The bounds come from the measure spec sizes, not from the measured dimensions that
        // super.onMeasure set.
        rectF.set(0, 0, w, h);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Resetting first keeps the shapes from earlier frames from piling up in the clip.
            clipPath.reset();
            if(shape == TYPE_SQUARE) {
                // The border is filled first, then the image is drawn inside a clip of the same
                // rounded rectangle. The border is therefore visible only where the image leaves
                // it uncovered.
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint);
                clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
            } else {
                // The border circle uses the full half-height, and the clip is shrunk by
                // borderWidth. Both use height only, so a wider view stays centred.
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2, borderPaint);
                // For example, with a 100 px height and a borderWidth of 4, the border radius is
                // 50 and the clip radius is 46, which leaves a 4 px ring.
                clipPath.addCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2 - borderWidth, Path.Direction.CW);
            }
            // The clip must be in place before super.onDraw so the image content is cut to the
            // shape.
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A loaded bitmap replaces the initials placeholder.
        setImageBitmap(bitmap);
    }

    /**
     * On failure, whatever is currently shown stays in place.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
