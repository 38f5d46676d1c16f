/*
 * Binds the coupon_code_item layout, a LinearLayout root with two CustomFontTextView children, to
 * typed fields. It has only the three-argument inflate, so every caller states a parent and
 * whether to attach.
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

public final class CouponCodeItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView apply;

  @NonNull
  public final CustomFontTextView txtOfferCode;

  /**
   * Private: only bind creates instances, once both text views have been found.
   */
  private CouponCodeItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView apply,
      @NonNull CustomFontTextView txtOfferCode) {
    this.rootView = rootView;
    this.apply = apply;
    this.txtOfferCode = txtOfferCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.coupon_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // R.id.apply is checked before R.id.txt_offer_code, so when both are missing the exception
    // names apply.
    missingId: {
      id = R.id.apply;
      CustomFontTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.txt_offer_code;
      CustomFontTextView txtOfferCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new CouponCodeItemBinding((LinearLayout) rootView, apply, txtOfferCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
