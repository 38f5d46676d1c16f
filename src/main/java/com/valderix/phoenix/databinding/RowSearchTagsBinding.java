/*
 * Binds the row_search_tags layout, whose root is itself the horizontal scroll view exposed as
 * scrlVwContent, so bind needs no child lookup and only checks for null and casts.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.valderix.phoenix.R;

public final class RowSearchTagsBinding {
    private final HorizontalScrollView rootView;

    public final HorizontalScrollView scrlVwContent;

    private RowSearchTagsBinding(HorizontalScrollView rootView,
            HorizontalScrollView scrlVwContent) {
        this.rootView = rootView;
        this.scrlVwContent = scrlVwContent;
    }

    public HorizontalScrollView getRoot() {
        return rootView;
    }

    public static RowSearchTagsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_search_tags, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchTagsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The content field and the root are the same object. A root that is not a
        // HorizontalScrollView throws ClassCastException here.
        HorizontalScrollView scrlVwContent = (HorizontalScrollView) rootView;

        return new RowSearchTagsBinding((HorizontalScrollView) rootView, scrlVwContent);
    }
}
