/*
 * Gives typed access to an item row with a LinearLayout root holding a border view, an image and
 * three CustomFontTextViews. inflate builds the layout and passes the root to bind. bind finds
 * border, btn_cta, image, sub_heading and txtVw in that order. It builds the binding only when all
 * five exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowMembershipInfoBenefitsItemBinding {
    /**
     * Typed only as View, so bind stores whichever view carries the border id without a cast, and
     * any view class satisfies it.
     */
    @NonNull
    public final View border;
    @NonNull
    public final CustomFontTextView btnCta;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomFontTextView subHeading;
    @NonNull
    public final CustomFontTextView txtVw;

    private RowMembershipInfoBenefitsItemBinding(@NonNull LinearLayout rootView, @NonNull View border, @NonNull CustomFontTextView btnCta, @NonNull ImageView image, @NonNull CustomFontTextView subHeading, @NonNull CustomFontTextView txtVw) {
        this.rootView = rootView;
        this.border = border;
        this.btnCta = btnCta;
        this.image = image;
        this.subHeading = subHeading;
        this.txtVw = txtVw;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowMembershipInfoBenefitsItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets layout params come from the parent while attachment
        // stays under the caller's control.
        View root = inflater.inflate(R.layout.row_membership_info_benefits_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMembershipInfoBenefitsItemBinding bind(@NonNull View rootView) {
        // id follows each lookup. If border and btn_cta exist but image does not, id holds the
        // image id when control drops to the exception.
        int id = R.id.border;
        View border = ViewBindings.findChildViewById(rootView, R.id.border);
        if (border != null) {
            id = R.id.btn_cta;
            // A view with the btn_cta id that is not a CustomFontTextView fails here with
            // ClassCastException rather than being reported as missing.
            CustomFontTextView btnCta = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.btn_cta);
            if (btnCta != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                if (image != null) {
                    id = R.id.sub_heading;
                    CustomFontTextView subHeading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.sub_heading);
                    if (subHeading != null) {
                        id = R.id.txtVw;
                        CustomFontTextView txtVw = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.txtVw);
                        if (txtVw != null) {
                            // The root is cast only after all five children are found, so a wrong
                            // root type surfaces last, as ClassCastException.
                            return new RowMembershipInfoBenefitsItemBinding((LinearLayout) rootView, border, btnCta, image, subHeading, txtVw);
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
