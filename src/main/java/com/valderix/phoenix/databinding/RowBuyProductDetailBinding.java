/*
 * Holds direct references to the views of the row_buy_product_detail layout: one ImageView and
 * eight CustomFontTextView children under a LinearLayout root. Callers get an instance only in two
 * ways: through inflate, which creates the layout and then calls bind, or through bind on a view
 * that is already inflated. bind looks up every child by id and either fills all fields at once
 * through the private constructor or throws with the first id it failed to find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowBuyProductDetailBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final CustomFontTextView txtVwAmountPayable;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwMrp;

  @NonNull
  public final CustomFontTextView txtVwMrpText;

  @NonNull
  public final CustomFontTextView txtVwPaidByValderixCash;

  @NonNull
  public final CustomFontTextView txtVwProductBrand;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  @NonNull
  public final CustomFontTextView txtVwShippingCharge;

  /**
   * The constructor is private, so every instance comes from bind, and bind only calls it after
   * each lookup has returned a non-null view.
   */
  private RowBuyProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVwProduct, @NonNull CustomFontTextView txtVwAmountPayable,
      @NonNull CustomFontTextView txtVwDiscount, @NonNull CustomFontTextView txtVwMrp,
      @NonNull CustomFontTextView txtVwMrpText,
      @NonNull CustomFontTextView txtVwPaidByValderixCash,
      @NonNull CustomFontTextView txtVwProductBrand,
      @NonNull CustomFontTextView txtVwProductName,
      @NonNull CustomFontTextView txtVwShippingCharge) {
    this.rootView = rootView;
    this.imgVwProduct = imgVwProduct;
    this.txtVwAmountPayable = txtVwAmountPayable;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwMrp = txtVwMrp;
    this.txtVwMrpText = txtVwMrpText;
    this.txtVwPaidByValderixCash = txtVwPaidByValderixCash;
    this.txtVwProductBrand = txtVwProductBrand;
    this.txtVwProductName = txtVwProductName;
    this.txtVwShippingCharge = txtVwShippingCharge;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because LayoutInflater returns the parent instead of the
    // new view when attaching, and bind needs the layout's own top view. The parent still supplies
    // the root's layout params. Attaching is then done by hand with addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_buy_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyProductDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Leaving this labeled block early skips all later lookups and falls through to the exception
    // below; reaching the return means all nine children were found.
    missingId: {
      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.txtVw_amount_payable;
      CustomFontTextView txtVwAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAmountPayable == null) {
        break missingId;
      }

      id = R.id.txtVw_discount;
      CustomFontTextView txtVwDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscount == null) {
        break missingId;
      }

      id = R.id.txtVw_mrp;
      CustomFontTextView txtVwMrp = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMrp == null) {
        break missingId;
      }

      id = R.id.txtVw_mrp_text;
      CustomFontTextView txtVwMrpText = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMrpText == null) {
        break missingId;
      }

      id = R.id.txtVw_paid_by_valderix_cash;
      CustomFontTextView txtVwPaidByValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPaidByValderixCash == null) {
        break missingId;
      }

      id = R.id.txtVw_product_brand;
      CustomFontTextView txtVwProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductBrand == null) {
        break missingId;
      }

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      id = R.id.txtVw_shipping_charge;
      CustomFontTextView txtVwShippingCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtVwShippingCharge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new RowBuyProductDetailBinding((LinearLayout) rootView, imgVwProduct,
          txtVwAmountPayable, txtVwDiscount, txtVwMrp, txtVwMrpText, txtVwPaidByValderixCash,
          txtVwProductBrand, txtVwProductName, txtVwShippingCharge);
    }
    // Example: if txtVw_discount is absent, the break at that check leaves id equal to
    // R.id.txtVw_discount, so the message names that entry and the lookups from txtVw_mrp onward
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
