/*
 * Holds references to one recommended product cell under a LinearLayout root. The cell has a
 * product image, name, description, price and discount texts, a bought-count text and a rating
 * text inside a rating card. inflate creates the cell and passes it to bind. bind finds each child
 * by id, takes layoutRoot from the root itself, and builds the holder only when nothing is
 * missing; otherwise it throws naming the first missing id.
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

public final class RowProductRecommendationItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVwRating;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwNumberOfTimeBought;

  @NonNull
  public final CustomFontTextView txtVwProductDescription;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  @NonNull
  public final CustomFontTextView txtVwProductRating;

  /**
   * Receives the root twice, once as rootView and once as layoutRoot, since bind passes the same
   * view for both.
   */
  private RowProductRecommendationItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVwRating, @NonNull ImageView imgVwProduct,
      @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView txtVwActualPrice,
      @NonNull CustomFontTextView txtVwDiscount, @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwNumberOfTimeBought,
      @NonNull CustomFontTextView txtVwProductDescription,
      @NonNull CustomFontTextView txtVwProductName, @NonNull CustomFontTextView txtVwProductRating) {
    this.rootView = rootView;
    this.cardVwRating = cardVwRating;
    this.imgVwProduct = imgVwProduct;
    this.layoutRoot = layoutRoot;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwNumberOfTimeBought = txtVwNumberOfTimeBought;
    this.txtVwProductDescription = txtVwProductDescription;
    this.txtVwProductName = txtVwProductName;
    this.txtVwProductRating = txtVwProductRating;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching through the inflater would return the
    // parent instead of this cell, so the cell is added by hand when requested.
    View root = inflater.inflate(R.layout.row_product_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductRecommendationItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Nine ids are checked in a fixed order, and each is stored in id before its lookup. A break
    // at any step therefore leaves exactly the id that failed.
    missingId: {
      id = R.id.cardVw_rating;
      CardView cardVwRating = ViewBindings.findChildViewById(rootView, id);
      if (cardVwRating == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      // layoutRoot is the root view cast directly, not a child lookup. getRoot() and layoutRoot
      // therefore return the same LinearLayout, and a root of another type throws
      // ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The same three price ids also appear in the widget-item binding. Each lookup searches only
      // this cell's tree, so each binding finds its own views.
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

      // All nine lookups passed at this point, so every field of the new holder is non-null.
      return new RowProductRecommendationItemBinding((LinearLayout) rootView, cardVwRating,
          imgVwProduct, layoutRoot, txtVwActualPrice, txtVwDiscount, txtVwDiscountedPrice,
          txtVwNumberOfTimeBought, txtVwProductDescription, txtVwProductName, txtVwProductRating);
    }
    // The message carries the resource name of the first missing id. For example, a cell without
    // txtVw_product_rating but with all the others reports id/txtVw_product_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
