/*
 * Binds the row_shield_health_package layout, a ConstraintLayout root holding an avatar view, a
 * button and two text views. inflate passes the tree to bind, which looks up each child under the
 * root in a fixed order and returns a binding only when all four exist. The first missing child
 * ends the search and is reported by resource name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowShieldHealthPackageBinding {
    private final ConstraintLayout rootView;

    /**
     * Must be an AvatarView. A child with this id but of another class fails with
     * ClassCastException at the assignment in bind.
     */
    public final AvatarView avatarView;

    public final Button btnCta;

    public final TextView tvDescription;

    public final TextView tvTitle;

    private RowShieldHealthPackageBinding(ConstraintLayout rootView, AvatarView avatarView,
            Button btnCta, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCta = btnCta;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RowShieldHealthPackageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_shield_health_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowShieldHealthPackageBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnCta;
            Button btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }

            // With avatarView and btnCta found but tvDescription missing, the block is left here
            // with id R.id.tvDescription, and tvTitle is never checked.
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four children are non-null here. The cast still needs a ConstraintLayout root.
            return new RowShieldHealthPackageBinding((ConstraintLayout) rootView, avatarView, btnCta,
                    tvDescription, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
