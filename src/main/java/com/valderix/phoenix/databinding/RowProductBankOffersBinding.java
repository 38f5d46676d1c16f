/*
 * Binds the bank-offers card row to its offer list and its three text views for cash-on-delivery,
 * shipping and show-more. inflate produces the view tree and hands it to bind. bind resolves the
 * four children in a set order and throws on the first one it cannot find, so a returned binding
 * never holds a null view. The card root is exposed through getRoot.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_product_bank_offers}.
 */
public final class RowProductBankOffersBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The list inside the card. Setting its adapter and layout manager is left to whoever uses this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView txtVwCod;

  @NonNull
  public final CustomFontTextView txtVwShipping;

  @NonNull
  public final CustomFontTextView txtVwShowMore;

  private RowProductBankOffersBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerVw, @NonNull CustomFontTextView txtVwCod,
      @NonNull CustomFontTextView txtVwShipping, @NonNull CustomFontTextView txtVwShowMore) {
    this.rootView = rootView;
    this.recyclerVw = recyclerVw;
    this.txtVwCod = txtVwCod;
    this.txtVwShipping = txtVwShipping;
    this.txtVwShowMore = txtVwShowMore;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductBankOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is done below with addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_bank_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductBankOffersBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in this order: list, cod text, shipping text, show-more text. If, say,
    // both shipping and show-more are missing, the error names the shipping id because its lookup
    // fails first.
    missingId: {
      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.txtVw_cod;
      CustomFontTextView txtVwCod = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCod == null) {
        break missingId;
      }

      id = R.id.txtVw_shipping;
      CustomFontTextView txtVwShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtVwShipping == null) {
        break missingId;
      }

      id = R.id.txtVw_show_more;
      CustomFontTextView txtVwShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtVwShowMore == null) {
        break missingId;
      }

      // Built only when all four children are found. The root must be a CardView for the cast.
      return new RowProductBankOffersBinding((CardView) rootView, recyclerVw, txtVwCod,
          txtVwShipping, txtVwShowMore);
    }
    // Only a break reaches this line, so id holds the lookup that failed and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
