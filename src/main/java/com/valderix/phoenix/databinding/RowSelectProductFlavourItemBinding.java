/*
 * Binds the row_select_product_flavour_item layout, a LinearLayout root containing one
 * RadioButton. bind requires that radio button under the root and exposes the root twice, as
 * rootView and as the public root field.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowSelectProductFlavourItemBinding {
    private final LinearLayout rootView;

    public final RadioButton flavour;

    /**
     * Same object as rootView and getRoot(), published as a public field.
     */
    public final LinearLayout root;

    private RowSelectProductFlavourItemBinding(LinearLayout rootView, RadioButton flavour,
            LinearLayout root) {
        this.rootView = rootView;
        this.flavour = flavour;
        this.root = root;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowSelectProductFlavourItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_select_product_flavour_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSelectProductFlavourItemBinding bind(View rootView) {
        // Leaves the block with the id of the child view that is missing.
        int id;
        missingId: {
            // Only the radio button is looked up. If it is absent, id holds R.id.flavour and the
            // exception names it.
            id = R.id.flavour;
            RadioButton flavour = ViewBindings.findChildViewById(rootView, id);
            if (flavour == null) {
                break missingId;
            }

            // No lookup is needed because this is the root itself. The cast fails with
            // ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            return new RowSelectProductFlavourItemBinding((LinearLayout) rootView, flavour, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
