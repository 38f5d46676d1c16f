/*
 * Binds the row_offer_manual_promo_code layout: a LinearLayout root with an apply text view, an
 * error-message text view and an EditText for the promo code. Callers get the tree from inflate or
 * pass an existing one to bind. bind resolves all three children by ID and returns the binding
 * only if every one is present, throwing otherwise.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOfferManualPromoCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView apply;

  @NonNull
  public final CustomFontTextView errorMessage;

  /**
   * Editable input field; the other two children are CustomFontTextView instances.
   */
  @NonNull
  public final EditText promoCode;

  private RowOfferManualPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView apply, @NonNull CustomFontTextView errorMessage,
      @NonNull EditText promoCode) {
    this.rootView = rootView;
    this.apply = apply;
    this.errorMessage = errorMessage;
    this.promoCode = promoCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfferManualPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only provides layout params; the conditional addView
    // attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_offer_manual_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfferManualPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run apply, errorMessage, promoCode; id is assigned before each one, so a break
    // leaves it on the first view that is absent.
    missingId: {
      id = R.id.apply;
      CustomFontTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      CustomFontTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.promoCode;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      return new RowOfferManualPromoCodeBinding((LinearLayout) rootView, apply, errorMessage,
          promoCode);
    }
    // Converts the missing ID to its resource name, so a layout without promoCode yields a message
    // ending in id/promoCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
