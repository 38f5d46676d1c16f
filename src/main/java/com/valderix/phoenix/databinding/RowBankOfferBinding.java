/*
 * Binds the row_bank_offer layout. inflate creates the views and passes the root to bind, which
 * resolves one ImageView and five CustomFontTextView children below a LinearLayout root. The IDs
 * also appear in row_available_offers, but each bind searches only below the root it is given, so
 * the two bindings resolve separate views. If any child is missing, bind throws and no binding is
 * made.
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

public final class RowBankOfferBinding {
  /**
   * Private root, the same object passed to bind, exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDiscount;

  @NonNull
  public final CustomFontTextView txtDiscount;

  @NonNull
  public final CustomFontTextView txtOfferCondition;

  @NonNull
  public final CustomFontTextView txtOfferHeading;

  @NonNull
  public final CustomFontTextView txtTermsAndCondition;

  @NonNull
  public final CustomFontTextView txtViewDetail;

  private RowBankOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDiscount,
      @NonNull CustomFontTextView txtDiscount, @NonNull CustomFontTextView txtOfferCondition,
      @NonNull CustomFontTextView txtOfferHeading,
      @NonNull CustomFontTextView txtTermsAndCondition,
      @NonNull CustomFontTextView txtViewDetail) {
    this.rootView = rootView;
    this.imgDiscount = imgDiscount;
    this.txtDiscount = txtDiscount;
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
  public static RowBankOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind casts; parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.row_bank_offer, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBankOfferBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips construction with id still set to the lookup that
    // returned null.
    missingId: {
      id = R.id.img_discount;
      // The generic result is cast on assignment, so an img_discount view that is not an ImageView
      // throws ClassCastException.
      ImageView imgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      CustomFontTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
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

      // The root is cast to LinearLayout only after all six lookups pass; another root type throws
      // ClassCastException here.
      return new RowBankOfferBinding((LinearLayout) rootView, imgDiscount, txtDiscount,
          txtOfferCondition, txtOfferHeading, txtTermsAndCondition, txtViewDetail);
    }
    // Example: if txt_offer_heading is missing, three lookups succeed first, and the message ends
    // ":id/txt_offer_heading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
