/*
 * Loads remote images into ImageViews with Picasso, first rewriting each URL through
 * RavenUtils.getCustomImageUrl with the view's layout width and height. setImageOrInitials shows a
 * text-initials view first and switches to the photo only when Picasso reports success. A missing,
 * invalid or failed URL therefore leaves the initials showing.
 */
package com.valderix.im4a.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageUtils {

    private static final ScalingLogic DEFAULT_SCALING_LOGIC = ScalingLogic.FIT;

    /**
     * Width and Height set Picasso's resize target, and centerCrop fills it. The same placeholder
     * resource is used while loading and on error. An empty or null URL sets the placeholder
     * directly without calling Picasso.
     */
    public static void decodeBitmapFromUrl(
            String url, Integer Width, Integer Height, Context
            context, ScalingLogic scalingLogic, ImageView imageView, int placeHolderImage) {
        if (!TextUtils.isEmpty(url)) {
            url = RavenUtils.getCustomImageUrl(url,
                    imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            Picasso.with(context).load(url).resize(Width, Height).centerCrop().error(placeHolderImage).placeholder(placeHolderImage).into(imageView);
        } else {
            imageView.setImageResource(placeHolderImage);
        }
    }

    public static void setImageOrInitials(final Context context, final ImageView imgVw, String URL,
                                          final RelativeLayout relLyt_txtPicInitials,
                                          final TextView txtVw_docInitialsAlias, final String textInitials) {
        imgVw.setVisibility(View.GONE);
        setTextInitials(imgVw, relLyt_txtPicInitials, txtVw_docInitialsAlias, textInitials);
        // The literal text "null" is rejected as well, along with anything URLUtil.isValidUrl
        // refuses.
        if (TextUtils.isEmpty(URL) || URL.equalsIgnoreCase("null") || !URLUtil.isValidUrl(URL)) {
            return;
        }
        URL = RavenUtils.getCustomImageUrl(URL, imgVw.getLayoutParams().width, imgVw.getLayoutParams().height);
        // Picasso delivers these callbacks on the main thread, so they can change view visibility
        // directly.
        Picasso.with(context).load(URL).into(imgVw, new Callback() {
            @Override
            public void onSuccess() {
                imgVw.setVisibility(View.VISIBLE);
                relLyt_txtPicInitials.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                // On error the initials are shown again, which is the same state set before the
                // load began.
                setTextInitials(imgVw, relLyt_txtPicInitials, txtVw_docInitialsAlias, textInitials);
            }
        });
    }

    private static void setTextInitials(ImageView imgVw, RelativeLayout relLyt_txtPicInitials, TextView txtVw_docInitialsAlias,
                                        String textInitials) {
        imgVw.setVisibility(View.GONE);
        relLyt_txtPicInitials.setVisibility(View.VISIBLE);
        txtVw_docInitialsAlias.setVisibility(View.VISIBLE);
        txtVw_docInitialsAlias.setText(textInitials);
    }


    /**
     * toString returns the same text as the constant's name, FIT or CROP.
     */
    public enum ScalingLogic {
        FIT("FIT"), CROP("CROP");

        private String scalingType;

        ScalingLogic(String scalingType) {
            this.scalingType = scalingType;
        }

        @Override
        public String toString() {
            return this.scalingType;
        }
    }
}
