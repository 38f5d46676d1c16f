/*
 * Binds the row_selected_category layout, a LinearLayout root holding a category name text view
 * and a divider view. bind checks the name first and the divider second, throwing with the
 * resource name of the first one absent, and only then builds the binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSelectedCategoryBinding {
    private final LinearLayout rootView;

    public final CustomFontTextView txtVwCategoryName;

    /**
     * Typed as a plain View, so callers get only View methods such as visibility.
     */
    public final View viewDivider;

    private RowSelectedCategoryBinding(LinearLayout rootView, CustomFontTextView txtVwCategoryName,
            View viewDivider) {
        this.rootView = rootView;
        this.txtVwCategoryName = txtVwCategoryName;
        this.viewDivider = viewDivider;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so layout params come from parent. With attachToParent true the
     * root is added afterwards, which requires a non-null parent.
     */
    public static RowSelectedCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_selected_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSelectedCategoryBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.txtVw_category_name;
            CustomFontTextView txtVwCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (txtVwCategoryName == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // If txtVw_category_name was found but this returns null, id is R.id.view_divider and
            // that name appears in the exception.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new RowSelectedCategoryBinding((LinearLayout) rootView, txtVwCategoryName,
                    viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
