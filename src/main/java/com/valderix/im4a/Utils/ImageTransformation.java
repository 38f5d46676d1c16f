/*
 * Picasso transformation that scales a bitmap to the current width of a given ImageView, keeping
 * its aspect ratio, then re-encodes it as JPEG at quality 80 and decodes it again.
 */
package com.valderix.im4a.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageTransformation {

    public static Transformation getTransformation(final ImageView imageView) {
        return new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                try {
                    // The width is read when the transform runs; before layout it is 0, and the
                    // source is then returned unchanged.
                    int targetWidth = imageView.getWidth();

                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    // Example: a 400x300 source for a 200 px wide view gives a ratio of 0.75 and a
                    // height of 150.
                    int targetHeight = (int) (targetWidth * aspectRatio);

                    if (targetHeight > 0 && targetWidth > 0) {
                        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        result.compress(Bitmap.CompressFormat.JPEG, 80, os);
                        // Decoding the compressed bytes yields a new bitmap, so the source and the
                        // scaled copy are recycled. Picasso expects a transform that returns a new
                        // bitmap to recycle its source.
                        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()));
                        if (bitmap != source) {
                            source.recycle();
                            result.recycle();
                        }
                        return bitmap;
                    } else {
                        return source;
                    }
                } catch (Exception e) {
                    // Any failure falls back to returning the source.
                    e.printStackTrace();
                }
                return source;
            }

            @Override
            public String key() {
                return "transformation" + " desiredWidth";
            }
        };
    }

}
