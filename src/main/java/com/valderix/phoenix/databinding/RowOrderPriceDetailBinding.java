/*
 * Collects the views of the row_order_price_detail layout: a ConstraintLayout root, seven text
 * views named without a prefix, eight text views whose names start with txt, and two plain
 * separator views. Callers reach them through inflate, which builds the tree and passes it to
 * bind, or through bind on a tree they already hold. bind checks all seventeen children one after
 * another and builds the holder only when every one resolves, so a caller never receives a binding
 * with a null field. The public final fields give direct access to each view for the binding's
 * lifetime.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * The constructor is private, so instances come only from bind, and each one pairs a root with
 * exactly the views found beneath it.
 */
public final class RowOrderPriceDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven prefix-less fields match seven of the txt-prefixed fields below by name;
   * txtPriceDetails is the only txt field with no such counterpart.
   */
  @NonNull
  public final CustomFontTextView AdditionalDiscount;

  @NonNull
  public final CustomFontTextView Discount;

  @NonNull
  public final CustomFontTextView ValderixCash;

  @NonNull
  public final CustomFontTextView MRP;

  @NonNull
  public final CustomFontTextView SellingPrice;

  @NonNull
  public final CustomFontTextView ShippingCharges;

  @NonNull
  public final CustomFontTextView TotalAmount;

  /**
   * seperator and seperator1 are typed as plain View, so any view class found under those ids
   * satisfies bind.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final View seperator1;

  @NonNull
  public final CustomFontTextView txtAdditionalDiscount;

  @NonNull
  public final CustomFontTextView txtDiscount;

  @NonNull
  public final CustomFontTextView txtValderixCash;

  @NonNull
  public final CustomFontTextView txtMRP;

  @NonNull
  public final CustomFontTextView txtPriceDetails;

  @NonNull
  public final CustomFontTextView txtSellingPrice;

  @NonNull
  public final CustomFontTextView txtShippingCharges;

  @NonNull
  public final CustomFontTextView txtTotalAmount;

  /**
   * Parameter order must match the argument order in bind's constructor call; because most
   * parameters share one type, swapping two would still compile and silently cross-wire two
   * fields.
   */
  private RowOrderPriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView AdditionalDiscount, @NonNull CustomFontTextView Discount,
      @NonNull CustomFontTextView ValderixCash, @NonNull CustomFontTextView MRP,
      @NonNull CustomFontTextView SellingPrice, @NonNull CustomFontTextView ShippingCharges,
      @NonNull CustomFontTextView TotalAmount, @NonNull View seperator,
      @NonNull View seperator1, @NonNull CustomFontTextView txtAdditionalDiscount,
      @NonNull CustomFontTextView txtDiscount, @NonNull CustomFontTextView txtValderixCash,
      @NonNull CustomFontTextView txtMRP, @NonNull CustomFontTextView txtPriceDetails,
      @NonNull CustomFontTextView txtSellingPrice, @NonNull CustomFontTextView txtShippingCharges,
      @NonNull CustomFontTextView txtTotalAmount) {
    this.rootView = rootView;
    this.AdditionalDiscount = AdditionalDiscount;
    this.Discount = Discount;
    this.ValderixCash = ValderixCash;
    this.MRP = MRP;
    this.SellingPrice = SellingPrice;
    this.ShippingCharges = ShippingCharges;
    this.TotalAmount = TotalAmount;
    this.seperator = seperator;
    this.seperator1 = seperator1;
    this.txtAdditionalDiscount = txtAdditionalDiscount;
    this.txtDiscount = txtDiscount;
    this.txtValderixCash = txtValderixCash;
    this.txtMRP = txtMRP;
    this.txtPriceDetails = txtPriceDetails;
    this.txtSellingPrice = txtSellingPrice;
    this.txtShippingCharges = txtShippingCharges;
    this.txtTotalAmount = txtTotalAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent shape the root's layout params, and
    // the decision to attach is left to attachToParent.
    View root = inflater.inflate(R.layout.row_order_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderPriceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, so the first null
    // leaves the block with id holding that view's id. For example, if seperator1 is absent, the
    // eight lookups before it succeed, the eight after it never run, and the exception names
    // seperator1.
    missingId: {
      id = R.id.AdditionalDiscount;
      CustomFontTextView AdditionalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (AdditionalDiscount == null) {
        break missingId;
      }

      id = R.id.Discount;
      CustomFontTextView Discount = ViewBindings.findChildViewById(rootView, id);
      if (Discount == null) {
        break missingId;
      }

      id = R.id.ValderixCash;
      CustomFontTextView ValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (ValderixCash == null) {
        break missingId;
      }

      id = R.id.MRP;
      CustomFontTextView MRP = ViewBindings.findChildViewById(rootView, id);
      if (MRP == null) {
        break missingId;
      }

      id = R.id.SellingPrice;
      CustomFontTextView SellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (SellingPrice == null) {
        break missingId;
      }

      id = R.id.ShippingCharges;
      CustomFontTextView ShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (ShippingCharges == null) {
        break missingId;
      }

      id = R.id.TotalAmount;
      CustomFontTextView TotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (TotalAmount == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.seperator1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.txtAdditionalDiscount;
      CustomFontTextView txtAdditionalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalDiscount == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      CustomFontTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtValderixCash;
      CustomFontTextView txtValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtValderixCash == null) {
        break missingId;
      }

      id = R.id.txtMRP;
      CustomFontTextView txtMRP = ViewBindings.findChildViewById(rootView, id);
      if (txtMRP == null) {
        break missingId;
      }

      id = R.id.txtPriceDetails;
      CustomFontTextView txtPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDetails == null) {
        break missingId;
      }

      id = R.id.txtSellingPrice;
      CustomFontTextView txtSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingPrice == null) {
        break missingId;
      }

      id = R.id.txtShippingCharges;
      CustomFontTextView txtShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingCharges == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      CustomFontTextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast also requires the root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new RowOrderPriceDetailBinding((ConstraintLayout) rootView, AdditionalDiscount,
          Discount, ValderixCash, MRP, SellingPrice, ShippingCharges, TotalAmount, seperator,
          seperator1, txtAdditionalDiscount, txtDiscount, txtValderixCash, txtMRP, txtPriceDetails,
          txtSellingPrice, txtShippingCharges, txtTotalAmount);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
