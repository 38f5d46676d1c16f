/*
 * Shows one gallery image in a zoomable TouchImageView, with a spinner while it loads. The image
 * URL comes from the fragment arguments under path. The URL is passed to
 * RavenUtils.loadImageThroughGlide and also loaded by Picasso into a Target. That Target sets the
 * bitmap on success and hides the spinner on success or failure.
 */
package com.valderix.im4a.View;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ImageGalleryItemFragment extends Hilt_ImageGalleryItemFragment {

    /**
     * Picasso holds Targets only weakly, so this field keeps the Target alive until its load
     * finishes.
     */
    Target target = null;
    ProgressBar progBar_image;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; data arrives
     * through arguments.
     */
    public ImageGalleryItemFragment() {
    }

    public View onCreateView(LayoutInflater mLayoutInflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return mLayoutInflater.inflate(R.layout.image_galley_item_fragment,
                null);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progBar_image = view.findViewById(R.id.progBar_image);
        progBar_image.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        // The URL is required under the path argument.
        String path = (String) bundle.get("path");
        final TouchImageView ivFeedItem = view.findViewById(R.id.iv_clinic_image_item);
        RavenUtils.loadImageThroughGlide(getActivity(), path, ivFeedItem);

        target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // A null bitmap leaves the view as it was, but the spinner is still hidden.
                if (bitmap != null) {
                    ivFeedItem.setVisibility(View.VISIBLE);
                    ivFeedItem.setImageBitmap(bitmap);
                }
                progBar_image.setVisibility(View.GONE);

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progBar_image.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        Picasso.with(getActivity()).load(path).into(target);


    }
}
