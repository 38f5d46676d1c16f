/*
 * Binds the row_goodkart_search_result layout, whose root is a CardView, to the fifteen views
 * found under it and to the root itself. inflate builds the layout, may add it to parent, and
 * calls bind. bind walks the ids in a fixed order and stores the root by cast as layoutRoot
 * between the third and fourth lookups. Only when every lookup succeeds does it call the private
 * constructor, so a returned binding has no null fields; otherwise the first missing id ends in a
 * NullPointerException that carries that id's resource name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowGoodkartSearchResultBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same CardView here and as
   * layoutRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardVwRating;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final LinearLayout layoutPriceInfo;

  /**
   * Not looked up by id, so it can never be the view named in a missing-view error.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final CustomFontTextView txtProductTimer;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwBrandName;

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
  public final CustomFontTextView txtVwRating;

  @NonNull
  public final View viewApha;

  /**
   * Private and called only from bind after all lookups have passed; it stores the references
   * without checking them.
   */
  private RowGoodkartSearchResultBinding(@NonNull CardView rootView,
      @NonNull CardView cardVwRating, @NonNull ImageView imgVwProduct,
      @NonNull LinearLayout layoutPriceInfo, @NonNull CardView layoutRoot,
      @NonNull CustomFontTextView txtProductTimer, @NonNull CustomFontTextView txtVwActualPrice,
      @NonNull CustomFontTextView txtVwBrandName, @NonNull CustomFontTextView txtVwDiscount,
      @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwGoldExclusive,
      @NonNull CustomFontTextView txtVwNumberOfTimeBought,
      @NonNull CustomFontTextView txtVwProductDescription,
      @NonNull CustomFontTextView txtVwProductName, @NonNull CustomFontTextView txtVwProductRating,
      @NonNull CustomFontTextView txtVwRating, @NonNull View viewApha) {
    this.rootView = rootView;
    this.cardVwRating = cardVwRating;
    this.imgVwProduct = imgVwProduct;
    this.layoutPriceInfo = layoutPriceInfo;
    this.layoutRoot = layoutRoot;
    this.txtProductTimer = txtProductTimer;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwBrandName = txtVwBrandName;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwGoldExclusive = txtVwGoldExclusive;
    this.txtVwNumberOfTimeBought = txtVwNumberOfTimeBought;
    this.txtVwProductDescription = txtVwProductDescription;
    this.txtVwProductName = txtVwProductName;
    this.txtVwProductRating = txtVwProductRating;
    this.txtVwRating = txtVwRating;
    this.viewApha = viewApha;
  }

  @NonNull
  public CardView getRoot() {
    // Returns the root already typed as CardView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RowGoodkartSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself is returned; a parent, if given, still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.row_goodkart_search_result, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodkartSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cardVw_rating;
      // findChildViewById returns null when no descendant of rootView has the id, which sends
      // control straight to the break with id still set.
      CardView cardVwRating = ViewBindings.findChildViewById(rootView, id);
      if (cardVwRating == null) {
        break missingId;
      }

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

      // This is a cast, not a lookup, so id still holds R.id.layout_price_info; if the root is not
      // a CardView, a ClassCastException is thrown here instead of the missing-view error.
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

      id = R.id.txtVw_brand_name;
      CustomFontTextView txtVwBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBrandName == null) {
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

      // Example: if txtVw_product_name is the first id absent, the eight lookups after the cast
      // pass and id becomes R.id.txtVw_product_name. The break fires and the message names that
      // id; txtVw_product_rating and the later ids are never looked up.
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

      id = R.id.txtVw_rating;
      CustomFontTextView txtVwRating = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRating == null) {
        break missingId;
      }

      id = R.id.view_apha;
      View viewApha = ViewBindings.findChildViewById(rootView, id);
      if (viewApha == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is passed twice, as rootView and
      // as layoutRoot.
      return new RowGoodkartSearchResultBinding((CardView) rootView, cardVwRating, imgVwProduct,
          layoutPriceInfo, layoutRoot, txtProductTimer, txtVwActualPrice, txtVwBrandName,
          txtVwDiscount, txtVwDiscountedPrice, txtVwGoldExclusive, txtVwNumberOfTimeBought,
          txtVwProductDescription, txtVwProductName, txtVwProductRating, txtVwRating, viewApha);
    }
    // Reachable only through a break, so id names the view that failed; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
