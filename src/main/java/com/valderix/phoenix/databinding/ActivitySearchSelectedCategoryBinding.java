/*
 * Holds typed references to the four child views of the activity_search_selected_category layout,
 * under its LinearLayout root. The inflate overloads produce that tree and pass it to bind. bind
 * finds imgVw_back, recyclerVw, toolbar and txtVw_title by id, then either returns a fully filled
 * instance or throws NullPointerException naming the first one not found.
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

public final class ActivitySearchSelectedCategoryBinding {
    /**
     * The root that bind received. getRoot hands back this same object.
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

    /**
     * Reachable only from bind, after all four views have been checked non-null.
     */
    private ActivitySearchSelectedCategoryBinding(@NonNull LinearLayout rootView,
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
    public static ActivitySearchSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no container. Calling the three-argument form with attachToParent true would also
        // need a non-null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so the returned view is always the layout's
        // LinearLayout, which is what bind casts.
        View root = inflater.inflate(R.layout.activity_search_selected_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchSelectedCategoryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // For instance, if only txtVw_title is absent, the first three lookups succeed and id is
        // R.id.txtVw_title at the break.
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

            return new ActivitySearchSelectedCategoryBinding((LinearLayout) rootView, imgVwBack,
                    recyclerVw, toolbar, txtVwTitle);
        }
        // Resources.getResourceName gives the readable package:type/entry form of id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
