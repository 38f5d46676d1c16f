/*
 * Binds the row_payment_success_buy_health_product layout: a LinearLayout root containing a
 * LinearLayout, a CardView and four text views. inflate creates the row and delegates to bind.
 * bind looks up all six children in order and returns an immutable holder, or throws naming the
 * first one missing. Unlike the other holders here whose layoutRoot is the root itself, this
 * layoutRoot is a CardView child located by lookup.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowPaymentSuccessBuyHealthProductBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyHealthProduct;

  @NonNull
  public final CustomFontTextView continueShopping;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final CustomFontTextView heading;

  /**
   * A child CardView found by ID, not the root, so getRoot and layoutRoot are different views.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final CustomFontTextView subHeading;

  private RowPaymentSuccessBuyHealthProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyHealthProduct, @NonNull CustomFontTextView continueShopping,
      @NonNull CustomFontTextView description, @NonNull CustomFontTextView heading,
      @NonNull CardView layoutRoot, @NonNull CustomFontTextView subHeading) {
    this.rootView = rootView;
    this.buyHealthProduct = buyHealthProduct;
    this.continueShopping = continueShopping;
    this.description = description;
    this.heading = heading;
    this.layoutRoot = layoutRoot;
    this.subHeading = subHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentSuccessBuyHealthProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params and returns the row itself for
    // bind.
    View root = inflater.inflate(R.layout.row_payment_success_buy_health_product, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentSuccessBuyHealthProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing child. For
    // example, if heading and description are found but layout_root is null, the throw names
    // layout_root and subHeading is never searched.
    missingId: {
      id = R.id.buyHealthProduct;
      LinearLayout buyHealthProduct = ViewBindings.findChildViewById(rootView, id);
      if (buyHealthProduct == null) {
        break missingId;
      }

      id = R.id.continueShopping;
      CustomFontTextView continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.layout_root;
      // Because layout_root is looked up rather than cast from rootView, it can be reported
      // missing, and it must be a CardView placed below the root.
      CardView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Four of the arguments are
      // CustomFontTextViews, so their order must match the constructor's.
      return new RowPaymentSuccessBuyHealthProductBinding((LinearLayout) rootView, buyHealthProduct,
          continueShopping, description, heading, layoutRoot, subHeading);
    }
    // Reached only through a break; the message carries the resource name of the ID that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
