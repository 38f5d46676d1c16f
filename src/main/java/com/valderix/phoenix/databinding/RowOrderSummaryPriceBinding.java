/*
 * Binds the row_order_summary_price layout and exposes fourteen child views under a LinearLayout
 * root. The children are two plain divider views, LinearLayout boxes, and text views for the cart
 * total, discount, item count, cash and wallet amounts and total price. inflate creates the row
 * and delegates to bind. bind looks up each child in a fixed order and either builds the holder or
 * throws on the first one it cannot find. Because every field is final and checked, code that uses
 * the holder can read any field without null checks.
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

public final class RowOrderSummaryPriceBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any widget under this ID; only its presence is
   * checked.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View border2;

  @NonNull
  public final CustomFontTextView cartTotal;

  @NonNull
  public final LinearLayout cartTotalBox;

  @NonNull
  public final CustomFontTextView cartTotalHeading;

  @NonNull
  public final CustomFontTextView discount;

  @NonNull
  public final LinearLayout discountBox;

  @NonNull
  public final CustomFontTextView discountHeading;

  @NonNull
  public final CustomFontTextView items;

  @NonNull
  public final CustomFontTextView valderixCash;

  @NonNull
  public final LinearLayout paidByValderixCashBox;

  @NonNull
  public final LinearLayout paidByWalletBalanceBox;

  @NonNull
  public final CustomFontTextView totalPrice;

  @NonNull
  public final CustomFontTextView walletBalance;

  /**
   * Private: instances come only from bind, which supplies a non-null view for every parameter.
   */
  private RowOrderSummaryPriceBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull View border2, @NonNull CustomFontTextView cartTotal,
      @NonNull LinearLayout cartTotalBox, @NonNull CustomFontTextView cartTotalHeading,
      @NonNull CustomFontTextView discount, @NonNull LinearLayout discountBox,
      @NonNull CustomFontTextView discountHeading, @NonNull CustomFontTextView items,
      @NonNull CustomFontTextView valderixCash, @NonNull LinearLayout paidByValderixCashBox,
      @NonNull LinearLayout paidByWalletBalanceBox, @NonNull CustomFontTextView totalPrice,
      @NonNull CustomFontTextView walletBalance) {
    this.rootView = rootView;
    this.border = border;
    this.border2 = border2;
    this.cartTotal = cartTotal;
    this.cartTotalBox = cartTotalBox;
    this.cartTotalHeading = cartTotalHeading;
    this.discount = discount;
    this.discountBox = discountBox;
    this.discountHeading = discountHeading;
    this.items = items;
    this.valderixCash = valderixCash;
    this.paidByValderixCashBox = paidByValderixCashBox;
    this.paidByWalletBalanceBox = paidByWalletBalanceBox;
    this.totalPrice = totalPrice;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSummaryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; adding the row to it is left to the
    // branch below.
    View root = inflater.inflate(R.layout.row_order_summary_price, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSummaryPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups stop at the first failure, so only one missing ID is reported per call. If both
    // discount and walletBalance are absent, the exception names discount, because it is looked up
    // first and the break skips everything after it.
    missingId: {
      id = R.id.border;
      // findChildViewById returns the matching view or null. Each result is checked before the
      // next lookup, so id always names the view being searched for at the moment of a break.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.cartTotal;
      CustomFontTextView cartTotal = ViewBindings.findChildViewById(rootView, id);
      if (cartTotal == null) {
        break missingId;
      }

      // The box and its text are separate required IDs. A layout that keeps cartTotal but drops
      // cartTotalBox still fails binding at this step.
      id = R.id.cartTotalBox;
      LinearLayout cartTotalBox = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalBox == null) {
        break missingId;
      }

      id = R.id.cartTotalHeading;
      CustomFontTextView cartTotalHeading = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalHeading == null) {
        break missingId;
      }

      id = R.id.discount;
      CustomFontTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountBox;
      LinearLayout discountBox = ViewBindings.findChildViewById(rootView, id);
      if (discountBox == null) {
        break missingId;
      }

      id = R.id.discountHeading;
      CustomFontTextView discountHeading = ViewBindings.findChildViewById(rootView, id);
      if (discountHeading == null) {
        break missingId;
      }

      id = R.id.items;
      CustomFontTextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.valderixCash;
      CustomFontTextView valderixCash = ViewBindings.findChildViewById(rootView, id);
      if (valderixCash == null) {
        break missingId;
      }

      id = R.id.paidByValderixCashBox;
      // paidByValderixCashBox and paidByWalletBalanceBox are separate required boxes. Both must
      // exist in the layout even when only one is shown.
      LinearLayout paidByValderixCashBox = ViewBindings.findChildViewById(rootView, id);
      if (paidByValderixCashBox == null) {
        break missingId;
      }

      id = R.id.paidByWalletBalanceBox;
      LinearLayout paidByWalletBalanceBox = ViewBindings.findChildViewById(rootView, id);
      if (paidByWalletBalanceBox == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      CustomFontTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      CustomFontTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // Several parameters share the type CustomFontTextView, so swapping two arguments here would
      // compile but bind each field to the wrong view. The argument order must follow the
      // constructor's parameter order.
      return new RowOrderSummaryPriceBinding((LinearLayout) rootView, border, border2, cartTotal,
          cartTotalBox, cartTotalHeading, discount, discountBox, discountHeading, items,
          valderixCash, paidByValderixCashBox, paidByWalletBalanceBox, totalPrice, walletBalance);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null. For example,
    // with walletBalance missing, every earlier lookup succeeded and the message ends in
    // id/walletBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
