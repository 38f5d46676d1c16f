/*
 * Binds the row_buy_membership_item layout, whose root is a CardView. bind casts that root at once
 * and uses it both as the private root and as the public layoutRoot field. It then looks up six
 * children below the root in a fixed order. The binding is built only if all six are found;
 * otherwise bind throws with the first missing ID. inflate creates the layout and always finishes
 * through bind.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowBuyMembershipItemBinding {
  /**
   * Private root returned by getRoot; it is the same CardView as layoutRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself, not to a child, so it exposes the root under a public field
   * name.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final CustomFontTextView txtMoreInfo;

  @NonNull
  public final CustomFontTextView txtTitle;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDescription;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  private RowBuyMembershipItemBinding(@NonNull CardView rootView, @NonNull CardView layoutRoot,
      @NonNull RadioButton radio, @NonNull CustomFontTextView txtMoreInfo,
      @NonNull CustomFontTextView txtTitle, @NonNull CustomFontTextView txtVwActualPrice,
      @NonNull CustomFontTextView txtVwDescription,
      @NonNull CustomFontTextView txtVwDiscountedPrice) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.radio = radio;
    this.txtMoreInfo = txtMoreInfo;
    this.txtTitle = txtTitle;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDescription = txtVwDescription;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyMembershipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root itself rather than parent, so bind's cast
    // applies to the card.
    View root = inflater.inflate(R.layout.row_buy_membership_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyMembershipItemBinding bind(@NonNull View rootView) {
    // The root card doubles as the layoutRoot field; each other child is looked up in turn and
    // the first one missing is reported by its resource name.
    CardView layoutRoot = (CardView) rootView;

    int id;
    // Any null lookup breaks out of this block with id still set to the resource that failed.
    missingId: {
      id = R.id.radio;
      // The generic lookup casts on assignment; a view with ID radio that is not a RadioButton
      // throws ClassCastException here.
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.txt_more_info;
      CustomFontTextView txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_actual_price;
      CustomFontTextView txtVwActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_description;
      CustomFontTextView txtVwDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_discounted_price;
      CustomFontTextView txtVwDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscountedPrice == null) {
        break missingId;
      }

      // rootView was already cast into layoutRoot, so both constructor arguments refer to the same
      // card.
      return new RowBuyMembershipItemBinding((CardView) rootView, layoutRoot, radio, txtMoreInfo,
          txtTitle, txtVwActualPrice, txtVwDescription, txtVwDiscountedPrice);
    }
    // Example: if txtVw_description is missing, radio, txt_more_info, txtTitle and
    // txtVw_actual_price are found first, and the message ends ":id/txtVw_description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
