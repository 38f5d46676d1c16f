/*
 * Shows one image, full size and centre-cropped, loaded with Picasso from the path given to
 * newInstance.
 */
package com.valderix.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * One page of a health package's image pager (PackageDetailActivity, MyPackageDetailAcivity):
 * shows the image at the "path" argument.
 */
@AndroidEntryPoint
public class PackageImageFragment extends Hilt_PackageImageFragment {

    private static final String ARG_PATH = "path";

    public static PackageImageFragment newInstance(String path) {
        PackageImageFragment fragment = new PackageImageFragment();
        Bundle args = new Bundle();
        // The path is stored in the arguments bundle so that it survives when the framework
        // recreates the fragment.
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, so the inflater and container passed in are not used.
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = getArguments() != null ? getArguments().getString(ARG_PATH) : null;
        // A null or empty path, or missing arguments, leaves the ImageView blank rather than
        // handing Picasso nothing to load.
        if (!TextUtils.isEmpty(path)) {
            Picasso.with(getActivity()).load(path).into(imageView);
        }
        return imageView;
    }
}
