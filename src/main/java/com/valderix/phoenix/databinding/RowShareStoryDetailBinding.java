/*
 * Binds the row_share_story_detail layout, whose LinearLayout root is also the layoutShare field,
 * so bind needs no child lookups.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valderix.phoenix.R;

public final class RowShareStoryDetailBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutShare;

    private RowShareStoryDetailBinding(LinearLayout rootView, LinearLayout layoutShare) {
        this.rootView = rootView;
        this.layoutShare = layoutShare;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowShareStoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_share_story_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowShareStoryDetailBinding bind(View rootView) {
        // The check is explicit because the cast below would not reject null. Without it, a null
        // view would produce a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutShare and rootView refer to one object. A root that is not a LinearLayout throws
        // ClassCastException.
        LinearLayout layoutShare = (LinearLayout) rootView;

        return new RowShareStoryDetailBinding((LinearLayout) rootView, layoutShare);
    }
}
