/*
 * Binds the row_available_offers layout: inflate creates it and passes the root to bind, which
 * looks up nine children below the LinearLayout root in a fixed order. Eight of them are
 * CustomFontTextView and one is an ImageView. The binding exists only if all nine are present; the
 * first absent one aborts bind with its resource name. Fields are final and set once by the
 * private constructor, so a binding always refers to the same views.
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

public final class RowAvailableOffersBinding {
  /**
   * Private root, identical to the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView apply;

  @NonNull
  public final ImageView imgDiscount;

  @NonNull
  public final CustomFontTextView txtClickToCopy;

  @NonNull
  public final CustomFontTextView txtDiscount;

  @NonNull
  public final CustomFontTextView txtOfferCode;

  @NonNull
  public final CustomFontTextView txtOfferCondition;

  @NonNull
  public final CustomFontTextView txtOfferHeading;

  @NonNull
  public final CustomFontTextView txtTermsAndCondition;

  @NonNull
  public final CustomFontTextView txtViewDetail;

  private RowAvailableOffersBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView apply,
      @NonNull ImageView imgDiscount, @NonNull CustomFontTextView txtClickToCopy,
      @NonNull CustomFontTextView txtDiscount, @NonNull CustomFontTextView txtOfferCode,
      @NonNull CustomFontTextView txtOfferCondition, @NonNull CustomFontTextView txtOfferHeading,
      @NonNull CustomFontTextView txtTermsAndCondition, @NonNull CustomFontTextView txtViewDetail) {
    this.rootView = rootView;
    this.apply = apply;
    this.imgDiscount = imgDiscount;
    this.txtClickToCopy = txtClickToCopy;
    this.txtDiscount = txtDiscount;
    this.txtOfferCode = txtOfferCode;
    this.txtOfferCondition = txtOfferCondition;
    this.txtOfferHeading = txtOfferHeading;
    this.txtTermsAndCondition = txtTermsAndCondition;
    this.txtViewDetail = txtViewDetail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAvailableOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root rather than parent; attachment,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.row_available_offers, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAvailableOffersBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks here and keeps id pointing at that lookup for the error message.
    missingId: {
      id = R.id.apply;
      // The generic lookup casts on assignment, so a view with ID apply that is not a
      // CustomFontTextView throws ClassCastException instead of breaking out.
      CustomFontTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.img_discount;
      ImageView imgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.txt_click_to_copy;
      CustomFontTextView txtClickToCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtClickToCopy == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      CustomFontTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_offer_code;
      CustomFontTextView txtOfferCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferCode == null) {
        break missingId;
      }

      id = R.id.txt_offer_condition;
      CustomFontTextView txtOfferCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferCondition == null) {
        break missingId;
      }

      id = R.id.txt_offer_heading;
      CustomFontTextView txtOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferHeading == null) {
        break missingId;
      }

      // Example: if only txt_terms_and_condition is missing, the first seven lookups succeed, this
      // one returns null, and txt_view_detail is never searched.
      id = R.id.txt_terms_and_condition;
      CustomFontTextView txtTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.txt_view_detail;
      CustomFontTextView txtViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetail == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all nine views are found; a root of another type
      // throws ClassCastException here.
      return new RowAvailableOffersBinding((LinearLayout) rootView, apply, imgDiscount,
          txtClickToCopy, txtDiscount, txtOfferCode, txtOfferCondition, txtOfferHeading,
          txtTermsAndCondition, txtViewDetail);
    }
    // getResourceName returns the package:type/entry form, so a missing txt_offer_code gives a
    // message ending ":id/txt_offer_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
