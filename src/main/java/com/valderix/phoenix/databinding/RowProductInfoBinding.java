/*
 * Wraps the row_product_info layout: a CardView root and sixteen children that must all be
 * present. These are a rating CardView, a FrameLayout, and fourteen CustomFontTextViews for brand,
 * name, description, prices, discount, expiry, rating and related labels. inflate creates the tree
 * and passes it to bind. bind looks up every child in a fixed sequence and calls the private
 * constructor only when all sixteen were found. A caller filling the row therefore never needs to
 * null-check a field, but a layout lacking any one of these IDs cannot be bound at all.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductInfoBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView brandName;

  /**
   * A nested CardView, separate from the outer CardView returned by getRoot.
   */
  @NonNull
  public final CardView cardVwRating;

  /**
   * The one FrameLayout child; its text is held separately in goodFactorText.
   */
  @NonNull
  public final FrameLayout goodFactorCard;

  @NonNull
  public final CustomFontTextView goodFactorText;

  @NonNull
  public final CustomFontTextView label;

  /**
   * Two separate views: txtProductExpiry and txtShowProductExpiry have different IDs and are both
   * required.
   */
  @NonNull
  public final CustomFontTextView txtProductExpiry;

  @NonNull
  public final CustomFontTextView txtShowProductExpiry;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwGoldExclusive;

  @NonNull
  public final CustomFontTextView txtVwGoldTimer;

  @NonNull
  public final CustomFontTextView txtVwValderixCashUsed;

  @NonNull
  public final CustomFontTextView txtVwProductDescription;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  @NonNull
  public final CustomFontTextView txtVwProductRating;

  /**
   * Parameters follow the order in which bind finds the views. Adding a child means extending the
   * field list, this signature and the call in bind together.
   */
  private RowProductInfoBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView brandName, @NonNull CardView cardVwRating,
      @NonNull FrameLayout goodFactorCard, @NonNull CustomFontTextView goodFactorText,
      @NonNull CustomFontTextView label, @NonNull CustomFontTextView txtProductExpiry,
      @NonNull CustomFontTextView txtShowProductExpiry,
      @NonNull CustomFontTextView txtVwActualPrice, @NonNull CustomFontTextView txtVwDiscount,
      @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwGoldExclusive, @NonNull CustomFontTextView txtVwGoldTimer,
      @NonNull CustomFontTextView txtVwValderixCashUsed,
      @NonNull CustomFontTextView txtVwProductDescription,
      @NonNull CustomFontTextView txtVwProductName,
      @NonNull CustomFontTextView txtVwProductRating) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.cardVwRating = cardVwRating;
    this.goodFactorCard = goodFactorCard;
    this.goodFactorText = goodFactorText;
    this.label = label;
    this.txtProductExpiry = txtProductExpiry;
    this.txtShowProductExpiry = txtShowProductExpiry;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwGoldExclusive = txtVwGoldExclusive;
    this.txtVwGoldTimer = txtVwGoldTimer;
    this.txtVwValderixCashUsed = txtVwValderixCashUsed;
    this.txtVwProductDescription = txtVwProductDescription;
    this.txtVwProductName = txtVwProductName;
    this.txtVwProductRating = txtVwProductRating;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the CardView root, which bind needs to search;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.row_product_info, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The search stops at the first null. For example, if label and txtVw_gold_timer are both
      // missing, the fifth lookup breaks, the message names label, and the later lookups never
      // run.
      id = R.id.brand_name;
      CustomFontTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // Found by ID only, so its type must match the declared CardView or the assignment fails
      // with ClassCastException.
      id = R.id.cardVw_rating;
      CardView cardVwRating = ViewBindings.findChildViewById(rootView, id);
      if (cardVwRating == null) {
        break missingId;
      }

      // Requires a FrameLayout under this ID; the text inside it is looked up separately below.
      id = R.id.good_factor_card;
      FrameLayout goodFactorCard = ViewBindings.findChildViewById(rootView, id);
      if (goodFactorCard == null) {
        break missingId;
      }

      id = R.id.good_factor_text;
      CustomFontTextView goodFactorText = ViewBindings.findChildViewById(rootView, id);
      if (goodFactorText == null) {
        break missingId;
      }

      id = R.id.label;
      CustomFontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The two expiry IDs differ only in their show_ part, and each is checked on its own.
      id = R.id.txt_product_expiry;
      CustomFontTextView txtProductExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtProductExpiry == null) {
        break missingId;
      }

      id = R.id.txt_show_product_expiry;
      CustomFontTextView txtShowProductExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtShowProductExpiry == null) {
        break missingId;
      }

      // The four price and discount text views are required like every other child. A layout that
      // drops one fails to bind rather than leaving the field null.
      id = R.id.txtVw_actual_price;
      CustomFontTextView txtVwActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_discount;
      CustomFontTextView txtVwDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscount == null) {
        break missingId;
      }

      id = R.id.txtVw_discounted_price;
      CustomFontTextView txtVwDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscountedPrice == null) {
        break missingId;
      }

      // The two gold views are looked up one after the other; a missing txtVw_gold_exclusive is
      // reported before txtVw_gold_timer is checked.
      id = R.id.txtVw_gold_exclusive;
      CustomFontTextView txtVwGoldExclusive = ViewBindings.findChildViewById(rootView, id);
      if (txtVwGoldExclusive == null) {
        break missingId;
      }

      id = R.id.txtVw_gold_timer;
      CustomFontTextView txtVwGoldTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwGoldTimer == null) {
        break missingId;
      }

      id = R.id.txtVw_valderix_cash_used;
      CustomFontTextView txtVwValderixCashUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtVwValderixCashUsed == null) {
        break missingId;
      }

      id = R.id.txtVw_product_description;
      CustomFontTextView txtVwProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      // Last of the sixteen lookups. Reaching the constructor below means no break was taken.
      id = R.id.txtVw_product_rating;
      CustomFontTextView txtVwProductRating = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductRating == null) {
        break missingId;
      }

      // The root is cast to CardView. Arguments are passed in the constructor's parameter order,
      // and several share the CustomFontTextView type, so a swapped pair would still compile.
      return new RowProductInfoBinding((CardView) rootView, brandName, cardVwRating, goodFactorCard,
          goodFactorText, label, txtProductExpiry, txtShowProductExpiry, txtVwActualPrice,
          txtVwDiscount, txtVwDiscountedPrice, txtVwGoldExclusive, txtVwGoldTimer,
          txtVwValderixCashUsed, txtVwProductDescription, txtVwProductName, txtVwProductRating);
    }
    // id names the lookup that failed; with sixteen checks, it shows exactly which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
