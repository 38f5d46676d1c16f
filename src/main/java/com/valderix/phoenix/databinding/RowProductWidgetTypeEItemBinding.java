/*
 * Holds typed references to the views of the row_product_widget_type_e_item layout, so callers can
 * reach them without repeated ID lookups. The static inflate method inflates the layout and hands
 * its root to bind. bind resolves fourteen child IDs in a fixed order. It either builds an
 * instance through the private constructor or throws on the first ID it cannot find. One of those
 * children is wrapped in a nested GoodFactorRatingItemBinding rather than kept as a plain view.
 * Every field is final and set once, so an instance keeps pointing at the view tree it was bound
 * to.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductWidgetTypeEItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CustomFontTextView brandName;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final FrameLayout fragmentImageBg;

  @NonNull
  public final GoodFactorRatingItemBinding goodFactorRatingItem;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final LinearLayout layoutPriceInfo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomFontTextView txtEOutOfStock;

  @NonNull
  public final CustomFontTextView txtMessage;

  @NonNull
  public final CustomFontTextView txtProductTimer;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * arrive in field order and none is null by then.
   */
  private RowProductWidgetTypeEItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomFontTextView brandName, @NonNull CustomFontTextView description,
      @NonNull FrameLayout fragmentImageBg,
      @NonNull GoodFactorRatingItemBinding goodFactorRatingItem, @NonNull ImageView imgVwProduct,
      @NonNull LinearLayout layoutPriceInfo, @NonNull LinearLayout linearLayout,
      @NonNull CustomFontTextView txtEOutOfStock, @NonNull CustomFontTextView txtMessage,
      @NonNull CustomFontTextView txtProductTimer, @NonNull CustomFontTextView txtVwActualPrice,
      @NonNull CustomFontTextView txtVwDiscount, @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwProductName) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.description = description;
    this.fragmentImageBg = fragmentImageBg;
    this.goodFactorRatingItem = goodFactorRatingItem;
    this.imgVwProduct = imgVwProduct;
    this.layoutPriceInfo = layoutPriceInfo;
    this.linearLayout = linearLayout;
    this.txtEOutOfStock = txtEOutOfStock;
    this.txtMessage = txtMessage;
    this.txtProductTimer = txtProductTimer;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwProductName = txtVwProductName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductWidgetTypeEItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the parent only supplies layout parameters and the
    // call returns the layout root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.row_product_widget_type_e_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductWidgetTypeEItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so on break the variable names the exact
    // view that failed; lookups after the first failure are never tried.
    missingId: {
      id = R.id.brand_name;
      CustomFontTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fragment_image_bg;
      FrameLayout fragmentImageBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageBg == null) {
        break missingId;
      }

      id = R.id.good_factor_rating_item;
      View goodFactorRatingItem = ViewBindings.findChildViewById(rootView, id);
      if (goodFactorRatingItem == null) {
        break missingId;
      }
      // The include's root is bound right away, before the remaining lookups, so a failure further
      // down discards this nested binding along with everything else.
      GoodFactorRatingItemBinding binding_goodFactorRatingItem = GoodFactorRatingItemBinding.bind(goodFactorRatingItem);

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

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_E_out_of_stock;
      CustomFontTextView txtEOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtEOutOfStock == null) {
        break missingId;
      }

      id = R.id.txt_message;
      CustomFontTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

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

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; a root of another type passed to
      // bind fails here with a ClassCastException, after all child lookups have passed.
      return new RowProductWidgetTypeEItemBinding((MaterialCardView) rootView, brandName,
          description, fragmentImageBg, binding_goodFactorRatingItem, imgVwProduct, layoutPriceInfo,
          linearLayout, txtEOutOfStock, txtMessage, txtProductTimer, txtVwActualPrice, txtVwDiscount,
          txtVwDiscountedPrice, txtVwProductName);
    }
    // Reached only via break. getResourceName yields package:type/entry, so if only txt_message
    // were absent the message would end in <package>:id/txt_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
