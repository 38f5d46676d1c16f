/*
 * Gives typed access to a row layout whose LinearLayout root holds one CustomFontTextView. inflate
 * builds the layout and passes its root to bind. A caller holding an already inflated view can
 * call bind directly. bind finds the child by id, or throws a NullPointerException naming the id.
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

public final class RowMemberBuyValderixCashAmountBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomFontTextView title;

    private RowMemberBuyValderixCashAmountBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowMemberBuyValderixCashAmountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but false keeps
        // the view detached until the caller asks for it to be added.
        View root = inflater.inflate(R.layout.row_member_buy_valderix_cash_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMemberBuyValderixCashAmountBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        CustomFontTextView title = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title != null) {
            return new RowMemberBuyValderixCashAmountBinding((LinearLayout) rootView, title);
        }
        // Only one lookup exists, so id always names title here, giving a message that ends in
        // id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
