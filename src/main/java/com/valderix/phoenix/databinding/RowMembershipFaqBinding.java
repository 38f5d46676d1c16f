/*
 * Gives typed access to a row layout: two ImageViews and two CustomFontTextViews found beneath a
 * LinearLayout root, which doubles as layoutRoot. inflate builds the layout and passes its root to
 * bind. bind looks the four children up in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class RowMembershipFaqBinding {
    @NonNull
    public final ImageView icArrow;
    @NonNull
    public final ImageView image;
    /**
     * Same object as rootView: bind assigns the cast root here instead of searching for a child.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomFontTextView txtVwAnswer;
    @NonNull
    public final CustomFontTextView txtVwQuestion;

    private RowMembershipFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView icArrow, @NonNull ImageView image, @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView txtVwAnswer, @NonNull CustomFontTextView txtVwQuestion) {
        this.rootView = rootView;
        this.icArrow = icArrow;
        this.image = image;
        this.layoutRoot = layoutRoot;
        this.txtVwAnswer = txtVwAnswer;
        this.txtVwQuestion = txtVwQuestion;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowMembershipFaqBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, while false defers attaching so that only an
        // attachToParent request adds the view.
        View root = inflater.inflate(R.layout.row_membership_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMembershipFaqBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if ic_arrow is found but image is
        // missing, id already holds the image id when the exception is built.
        int id = R.id.ic_arrow;
        ImageView icArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_arrow);
        if (icArrow != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                // This cast runs only after both images are found, so a root that is not a
                // LinearLayout shows up as ClassCastException only once ic_arrow and image exist.
                LinearLayout layoutRoot = (LinearLayout) rootView;
                id = R.id.txtVw_answer;
                CustomFontTextView txtVwAnswer = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.txtVw_answer);
                if (txtVwAnswer != null) {
                    id = R.id.txtVw_question;
                    CustomFontTextView txtVwQuestion = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.txtVw_question);
                    if (txtVwQuestion != null) {
                        return new RowMembershipFaqBinding((LinearLayout) rootView, icArrow, image, layoutRoot, txtVwAnswer, txtVwQuestion);
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the first missing id, such as one
        // ending in id/txtVw_question when only the question view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
