/*
 * Gives typed access to a heading row: a LinearLayout root and one CustomFontTextView inside it.
 * inflate builds the layout and hands the root to bind. bind casts the root, looks up txt_heading,
 * and either returns the binding or throws a NullPointerException naming the id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowMembershipHeadingBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomFontTextView txtHeading;

    private RowMembershipHeadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView txtHeading) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.txtHeading = txtHeading;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowMembershipHeadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // False keeps the new view detached, while the parent still shapes its layout params;
        // addView runs only when requested.
        View root = inflater.inflate(R.layout.row_membership_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMembershipHeadingBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before txt_heading is ever searched.
        LinearLayout layoutRoot = (LinearLayout) rootView;
        int id = R.id.txt_heading;
        CustomFontTextView txtHeading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.txt_heading);
        if (txtHeading != null) {
            return new RowMembershipHeadingBinding((LinearLayout) rootView, layoutRoot, txtHeading);
        }
        // With a single lookup, the message always names txt_heading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
