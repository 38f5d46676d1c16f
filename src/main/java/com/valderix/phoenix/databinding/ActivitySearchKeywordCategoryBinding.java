/*
 * Holds typed references to the four child views of the activity_search_keyword_category layout,
 * whose top view is a LinearLayout. inflate builds the tree and passes it to bind. bind finds each
 * child by id in order and throws as soon as one is absent, so a returned instance never has a
 * null view field.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivitySearchKeywordCategoryBinding {
    /**
     * The same object that bind received, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgVwBack;

    @NonNull
    public final RecyclerView recyclerVw;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomFontTextView txtVwTitle;

    private ActivitySearchKeywordCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgVwBack, @NonNull RecyclerView recyclerVw,
            @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwTitle) {
        this.rootView = rootView;
        this.imgVwBack = imgVwBack;
        this.recyclerVw = recyclerVw;
        this.toolbar = toolbar;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchKeywordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no container. The result is detached, and its root has no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchKeywordCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, so the returned view is the layout's own LinearLayout,
        // which bind then casts. If attachToParent is true, parent must also be non-null for
        // addView.
        View root = inflater.inflate(R.layout.activity_search_keyword_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchKeywordCategoryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // The ids are checked in the order imgVw_back, recyclerVw, toolbar, txtVw_title. So a tree
        // lacking both toolbar and txtVw_title reports toolbar.
        missingId: {
            id = R.id.imgVw_back;
            ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
            if (imgVwBack == null) {
                break missingId;
            }

            id = R.id.recyclerVw;
            RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVw == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtVw_title;
            CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtVwTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout, even
            // though all four children were found.
            return new ActivitySearchKeywordCategoryBinding((LinearLayout) rootView, imgVwBack,
                    recyclerVw, toolbar, txtVwTitle);
        }
        // This is reached only via a break. The resource name, not the raw int, goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
