/*
 * Binds the bank-offer item row to its one offer text view under a LinearLayout root. inflate
 * builds the tree and bind finds the text view, so callers get back the root and that view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_product_bank_offer_item}.
 */
public final class RowProductBankOfferItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwOffer;

  private RowProductBankOfferItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwOffer) {
    this.rootView = rootView;
    this.txtVwOffer = txtVwOffer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductBankOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters. The view is added by
    // hand below when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_product_bank_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductBankOfferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, the lookup yields null and the block is left at
      // once.
      id = R.id.txtVw_offer;
      CustomFontTextView txtVwOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOffer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RowProductBankOfferItemBinding((LinearLayout) rootView, txtVwOffer);
    }
    // id is still txtVw_offer here, the only id this block ever tries, so this message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
