/*
 * Binds the row_select_address_header layout, a LinearLayout root with a single required title
 * text view. inflate hands the new tree to bind, which fails with the missing id's resource name
 * if tvTitle is not under the root.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSelectAddressHeaderBinding {
    private final LinearLayout rootView;

    public final CustomFontTextView tvTitle;

    /**
     * Private, and bind is the only caller, so tvTitle is never null in a built binding.
     */
    private RowSelectAddressHeaderBinding(LinearLayout rootView, CustomFontTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowSelectAddressHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout params only. Attaching happens separately below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_select_address_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSelectAddressHeaderBinding bind(View rootView) {
        // Leaves the block with the id of the child view that is missing.
        int id;
        missingId: {
            id = R.id.tvTitle;
            CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RowSelectAddressHeaderBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
