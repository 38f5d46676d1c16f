/*
 * Binds the row_buy_gold_membership layout: inflate creates it, and bind finds three
 * CustomFontTextView children below the LinearLayout root and stores them in final fields. bind
 * throws on the first missing child, so callers never get a binding with empty fields.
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

public final class RowBuyGoldMembershipBinding {
  /**
   * Private root, the same object as the view given to bind, read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtOfferPrice;

  @NonNull
  public final CustomFontTextView txtSubHeading;

  @NonNull
  public final CustomFontTextView txtVwBecomeGoldMember;

  private RowBuyGoldMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtOfferPrice, @NonNull CustomFontTextView txtSubHeading,
      @NonNull CustomFontTextView txtVwBecomeGoldMember) {
    this.rootView = rootView;
    this.txtOfferPrice = txtOfferPrice;
    this.txtSubHeading = txtSubHeading;
    this.txtVwBecomeGoldMember = txtVwBecomeGoldMember;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyGoldMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned rather than parent; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.row_buy_gold_membership, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyGoldMembershipBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out here, leaving id on the ID that was not found.
    missingId: {
      id = R.id.txt_offer_price;
      CustomFontTextView txtOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPrice == null) {
        break missingId;
      }

      id = R.id.txt_sub_heading;
      CustomFontTextView txtSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_become_gold_member;
      CustomFontTextView txtVwBecomeGoldMember = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBecomeGoldMember == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed; any other root type
      // throws ClassCastException here.
      return new RowBuyGoldMembershipBinding((LinearLayout) rootView, txtOfferPrice, txtSubHeading,
          txtVwBecomeGoldMember);
    }
    // Example: with txt_sub_heading missing, txt_offer_price is found first, and the message ends
    // ":id/txt_sub_heading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
