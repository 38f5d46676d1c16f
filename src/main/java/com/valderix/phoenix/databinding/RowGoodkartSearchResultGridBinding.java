/*
 * Holds typed references to the views of one grid-style search result row whose root is a
 * CardView, so callers reach its children through fields instead of repeated id lookups. A binding
 * comes either from inflate, which creates the row and then delegates to bind, or from bind alone
 * on a view that is already inflated. bind resolves each required child by id, wraps one child in
 * its own GoodFactorItemBinding, and passes everything to the private constructor, so every field
 * is set once and is final. A missing child stops construction with a NullPointerException naming
 * that child's resource id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowGoodkartSearchResultGridBinding {
  /**
   * The row's top-level view, returned by getRoot; bind stores the same object in layoutRoot as
   * well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardVwRating;

  @NonNull
  public final FrameLayout goodFactorCard;

  /**
   * A nested binding rather than a plain view, so the children of that inner layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final GoodFactorItemBinding goodFactorItemLayout;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final LinearLayout layoutPriceInfo;

  /**
   * Not found by lookup: bind casts the root itself into this field, so it and getRoot return the
   * same CardView.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final CustomFontTextView txtProductTimer;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwGoldExclusive;

  @NonNull
  public final CustomFontTextView txtVwNumberOfTimeBought;

  @NonNull
  public final CustomFontTextView txtVwProductDescription;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  @NonNull
  public final CustomFontTextView txtVwProductRating;

  @NonNull
  public final View viewApha;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private RowGoodkartSearchResultGridBinding(@NonNull CardView rootView,
      @NonNull CardView cardVwRating, @NonNull FrameLayout goodFactorCard,
      @NonNull GoodFactorItemBinding goodFactorItemLayout, @NonNull ImageView imgVwProduct,
      @NonNull LinearLayout layoutPriceInfo, @NonNull CardView layoutRoot,
      @NonNull CustomFontTextView txtProductTimer, @NonNull CustomFontTextView txtVwActualPrice,
      @NonNull CustomFontTextView txtVwDiscount, @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwGoldExclusive,
      @NonNull CustomFontTextView txtVwNumberOfTimeBought,
      @NonNull CustomFontTextView txtVwProductDescription,
      @NonNull CustomFontTextView txtVwProductName, @NonNull CustomFontTextView txtVwProductRating,
      @NonNull View viewApha) {
    this.rootView = rootView;
    this.cardVwRating = cardVwRating;
    this.goodFactorCard = goodFactorCard;
    this.goodFactorItemLayout = goodFactorItemLayout;
    this.imgVwProduct = imgVwProduct;
    this.layoutPriceInfo = layoutPriceInfo;
    this.layoutRoot = layoutRoot;
    this.txtProductTimer = txtProductTimer;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwGoldExclusive = txtVwGoldExclusive;
    this.txtVwNumberOfTimeBought = txtVwNumberOfTimeBought;
    this.txtVwProductDescription = txtVwProductDescription;
    this.txtVwProductName = txtVwProductName;
    this.txtVwProductRating = txtVwProductRating;
    this.viewApha = viewApha;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartSearchResultGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent from the layout's attributes while leaving the view detached; attaching, when asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.row_goodkart_search_result_grid, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodkartSearchResultGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, with id still
    // holding the id that was being sought; reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      id = R.id.cardVw_rating;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant carries the id.
      CardView cardVwRating = ViewBindings.findChildViewById(rootView, id);
      if (cardVwRating == null) {
        break missingId;
      }

      id = R.id.good_factor_card;
      FrameLayout goodFactorCard = ViewBindings.findChildViewById(rootView, id);
      if (goodFactorCard == null) {
        break missingId;
      }

      id = R.id.good_factor_item_layout;
      View goodFactorItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodFactorItemLayout == null) {
        break missingId;
      }
      // The found view is handed to GoodFactorItemBinding.bind, which resolves the inner layout's
      // own children; the resulting binding, not the raw view, is what gets stored.
      GoodFactorItemBinding binding_goodFactorItemLayout = GoodFactorItemBinding.bind(goodFactorItemLayout);

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.layout_price_info;
      LinearLayout layoutPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfo == null) {
        break missingId;
      }

      // The root fills layoutRoot directly, so this step needs no lookup and no null check; a root
      // that is not a CardView throws ClassCastException here.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.txt_product_timer;
      CustomFontTextView txtProductTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTimer == null) {
        break missingId;
      }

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

      id = R.id.txtVw_gold_exclusive;
      CustomFontTextView txtVwGoldExclusive = ViewBindings.findChildViewById(rootView, id);
      if (txtVwGoldExclusive == null) {
        break missingId;
      }

      id = R.id.txtVw_number_of_time_bought;
      CustomFontTextView txtVwNumberOfTimeBought = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNumberOfTimeBought == null) {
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

      id = R.id.txtVw_product_rating;
      CustomFontTextView txtVwProductRating = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductRating == null) {
        break missingId;
      }

      // Last lookup in the chain, so its id is reported only when every earlier child was found.
      id = R.id.view_apha;
      View viewApha = ViewBindings.findChildViewById(rootView, id);
      if (viewApha == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and layoutRoot end up as the
      // same CardView.
      return new RowGoodkartSearchResultGridBinding((CardView) rootView, cardVwRating,
          goodFactorCard, binding_goodFactorItemLayout, imgVwProduct, layoutPriceInfo, layoutRoot,
          txtProductTimer, txtVwActualPrice, txtVwDiscount, txtVwDiscountedPrice,
          txtVwGoldExclusive, txtVwNumberOfTimeBought, txtVwProductDescription, txtVwProductName,
          txtVwProductRating, viewApha);
    }
    // Reached only through a break. Example: if cardVw_rating is found but good_factor_card is
    // not, the second check breaks with id still set to R.id.good_factor_card, and getResourceName
    // turns that into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
