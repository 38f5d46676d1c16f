/*
 * Wraps the row_search_shimmer layout so callers reach its header image, shimmer container and two
 * text views through final fields instead of repeated lookups. inflate builds the view tree and
 * hands it to bind, which finds each required child under the root and fails fast if one is
 * absent. A binding is only created once all four children have been found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class RowSearchShimmerBinding {
    /**
     * Same object that getRoot returns. It must be a FrameLayout, or the cast in bind throws
     * ClassCastException.
     */
    private final FrameLayout rootView;

    public final ImageView imgVwHeaderImage;

    public final ShimmerLayout shimmerFeed;

    public final CustomFontTextView txtVwSubTitle;

    public final CustomFontTextView txtVwTittle;

    private RowSearchShimmerBinding(FrameLayout rootView, ImageView imgVwHeaderImage,
            ShimmerLayout shimmerFeed, CustomFontTextView txtVwSubTitle,
            CustomFontTextView txtVwTittle) {
        this.rootView = rootView;
        this.imgVwHeaderImage = imgVwHeaderImage;
        this.shimmerFeed = shimmerFeed;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTittle = txtVwTittle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RowSearchShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout params, while attaching is left to the next step. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_search_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchShimmerBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.imgVw_headerImage;
            ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (imgVwHeaderImage == null) {
                break missingId;
            }
            id = R.id.shimmer_feed;
            ShimmerLayout shimmerFeed = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFeed == null) {
                break missingId;
            }
            id = R.id.txtVw_subTitle;
            CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtVwSubTitle == null) {
                break missingId;
            }
            id = R.id.txtVw_tittle;
            CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
            if (txtVwTittle == null) {
                break missingId;
            }
            // All four lookups succeeded, so this is the only path that returns a binding.
            return new RowSearchShimmerBinding((FrameLayout) rootView, imgVwHeaderImage,
                    shimmerFeed, txtVwSubTitle, txtVwTittle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
