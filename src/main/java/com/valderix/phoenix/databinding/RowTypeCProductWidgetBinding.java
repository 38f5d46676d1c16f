/*
 * Holds direct, final references to the views of a card row showing a single product: background
 * and product images, container, price row, out-of-stock label, description, actual price,
 * discount, discounted price and name, plus a header with its own binding. inflate builds the tree
 * from row_type_c_product_widget and hands its root to bind. bind finds each child by id in a
 * fixed order and builds an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

/**
 * Constructed only from bind, since the constructor is private, so every reference in an instance
 * is non-null and comes from one tree.
 */
public final class RowTypeCProductWidgetBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final LayoutProductWidgetHeaderBinding layoutProductWidgetHeader;

  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final LinearLayout lnrLytProduct;

  /**
   * Its id is price_discription, spelled the same way; bind looks it up by that id, not by the
   * field name.
   */
  @NonNull
  public final LinearLayout priceDiscription;

  @NonNull
  public final CustomFontTextView txtCOutOfStock;

  @NonNull
  public final CustomFontTextView txtProductDescription;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  /**
   * Only stores its arguments. The call in bind must keep this parameter order, as most parameters
   * are CustomFontTextView and a swap would compile unnoticed.
   */
  private RowTypeCProductWidgetBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView imgVwProduct,
      @NonNull LayoutProductWidgetHeaderBinding layoutProductWidgetHeader,
      @NonNull CardView layoutRoot, @NonNull LinearLayout lnrLytProduct,
      @NonNull LinearLayout priceDiscription, @NonNull CustomFontTextView txtCOutOfStock,
      @NonNull CustomFontTextView txtProductDescription,
      @NonNull CustomFontTextView txtVwActualPrice, @NonNull CustomFontTextView txtVwDiscount,
      @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwProductName) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.imgVwProduct = imgVwProduct;
    this.layoutProductWidgetHeader = layoutProductWidgetHeader;
    this.layoutRoot = layoutRoot;
    this.lnrLytProduct = lnrLytProduct;
    this.priceDiscription = priceDiscription;
    this.txtCOutOfStock = txtCOutOfStock;
    this.txtProductDescription = txtProductDescription;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwProductName = txtVwProductName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true, which then
   * needs a non-null parent. bind runs last, so a missing child throws after the root may already
   * be attached.
   */
  @NonNull
  public static RowTypeCProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_c_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeCProductWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Any break jumps past the return with id holding the id just tried; only a complete run of
    // lookups reaches the return.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.layout_product_widget_header;
      View layoutProductWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductWidgetHeader == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested bind never sees null and runs before the
      // remaining lookups.
      LayoutProductWidgetHeaderBinding binding_layoutProductWidgetHeader = LayoutProductWidgetHeaderBinding.bind(layoutProductWidgetHeader);

      // The root itself becomes layoutRoot; the cast throws ClassCastException, not the
      // missing-view exception, if the root is not a CardView.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.lnrLyt_product;
      LinearLayout lnrLytProduct = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProduct == null) {
        break missingId;
      }

      id = R.id.price_discription;
      LinearLayout priceDiscription = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscription == null) {
        break missingId;
      }

      id = R.id.txt_C_outOfStock;
      CustomFontTextView txtCOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtCOutOfStock == null) {
        break missingId;
      }

      id = R.id.txt_product_description;
      CustomFontTextView txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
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

      // Lookup order sets which id is reported: with both txt_C_outOfStock and txtVw_product_name
      // absent, the search stops at txt_C_outOfStock and only that name appears.
      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      return new RowTypeCProductWidgetBinding((CardView) rootView, backgroundImage, imgVwProduct,
          binding_layoutProductWidgetHeader, layoutRoot, lnrLytProduct, priceDiscription,
          txtCOutOfStock, txtProductDescription, txtVwActualPrice, txtVwDiscount,
          txtVwDiscountedPrice, txtVwProductName);
    }
    // Converts the failed id to its full resource name, e.g. one ending in id/txtVw_discount when
    // that view was absent, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
