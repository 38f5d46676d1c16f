/*
 * Binds the row_search_videos layout, a ConstraintLayout root whose header child is wrapped in its
 * own RowSearchHeaderBinding, alongside a linear layout, a RecyclerView and a horizontal scroll
 * view. bind finds each child in order and binds the header as soon as it is found. It builds the
 * binding only when all four lookups succeed.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowSearchVideosBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the header rather than a raw view.
     */
    public final RowSearchHeaderBinding header;

    public final LinearLayout lnrLytContent;

    public final RecyclerView recyclerVw;

    public final HorizontalScrollView scrlVwContent;

    private RowSearchVideosBinding(ConstraintLayout rootView, RowSearchHeaderBinding header,
            LinearLayout lnrLytContent, RecyclerView recyclerVw,
            HorizontalScrollView scrlVwContent) {
        this.rootView = rootView;
        this.header = header;
        this.lnrLytContent = lnrLytContent;
        this.recyclerVw = recyclerVw;
        this.scrlVwContent = scrlVwContent;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RowSearchVideosBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_search_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchVideosBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.header;
            // Typed as a plain View, since it is only passed to RowSearchHeaderBinding.bind below.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is bound before the remaining lookups, so any exception raised by this
            // nested bind happens before the other three children are checked.
            RowSearchHeaderBinding binding_header = RowSearchHeaderBinding.bind(header);

            id = R.id.lnrLyt_content;
            LinearLayout lnrLytContent = ViewBindings.findChildViewById(rootView, id);
            if (lnrLytContent == null) {
                break missingId;
            }

            id = R.id.recyclerVw;
            RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVw == null) {
                break missingId;
            }

            id = R.id.scrlVw_content;
            HorizontalScrollView scrlVwContent = ViewBindings.findChildViewById(rootView, id);
            if (scrlVwContent == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other view type throws
            // ClassCastException here, after all lookups have passed.
            return new RowSearchVideosBinding((ConstraintLayout) rootView, binding_header,
                    lnrLytContent, recyclerVw, scrlVwContent);
        }
        // For example, with header and lnrLyt_content present but recyclerVw absent, id is
        // R.id.recyclerVw and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
