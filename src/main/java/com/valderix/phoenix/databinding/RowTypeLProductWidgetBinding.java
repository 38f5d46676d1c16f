/*
 * Holds typed references to the row_type_l_product_widget layout: a card root, background and
 * product images, a nested header, price and product containers, and text views for name, prices,
 * discount, timer, message and stock state. inflate produces the root and delegates to bind. bind
 * checks twelve child IDs in field-name order, binds the header subtree through its own class, and
 * builds the object through the private constructor only if every check passes.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowTypeLProductWidgetBinding {
  private final CardView rootView;

  public final ImageView backgroundImage;

  public final ImageView imgVwProduct;

  public final LinearLayout layoutPriceInfo;

  public final LayoutProductWidgetHeaderBinding layoutProductWidgetHeader;

  /**
   * Same object as rootView, taken from a cast of the root rather than a lookup, so it needs no
   * entry in the layout's child IDs.
   */
  public final CardView layoutRoot;

  public final LinearLayout lnrLytProduct;

  public final CustomFontTextView txtIOutOfStock;

  public final CustomFontTextView txtMessage;

  public final CustomFontTextView txtProductTimer;

  public final CustomFontTextView txtVwActualPrice;

  public final CustomFontTextView txtVwDiscount;

  public final CustomFontTextView txtVwDiscountedPrice;

  public final CustomFontTextView txtVwProductName;

  private RowTypeLProductWidgetBinding(CardView rootView, ImageView backgroundImage,
      ImageView imgVwProduct, LinearLayout layoutPriceInfo,
      LayoutProductWidgetHeaderBinding layoutProductWidgetHeader, CardView layoutRoot,
      LinearLayout lnrLytProduct, CustomFontTextView txtIOutOfStock, CustomFontTextView txtMessage,
      CustomFontTextView txtProductTimer, CustomFontTextView txtVwActualPrice,
      CustomFontTextView txtVwDiscount, CustomFontTextView txtVwDiscountedPrice,
      CustomFontTextView txtVwProductName) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.imgVwProduct = imgVwProduct;
    this.layoutPriceInfo = layoutPriceInfo;
    this.layoutProductWidgetHeader = layoutProductWidgetHeader;
    this.layoutRoot = layoutRoot;
    this.lnrLytProduct = lnrLytProduct;
    this.txtIOutOfStock = txtIOutOfStock;
    this.txtMessage = txtMessage;
    this.txtProductTimer = txtProductTimer;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwProductName = txtVwProductName;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RowTypeLProductWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params and leaves
    // the inflated root as the view passed to bind.
    View root = inflater.inflate(R.layout.row_type_l_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowTypeLProductWidgetBinding bind(View rootView) {
    int id;
    // id always holds the ID most recently searched, so a break names the first absent view. If
    // txt_message and txtVw_discount are both absent, only txt_message is reported, because it
    // comes earlier in the sequence.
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

      id = R.id.layout_price_info;
      LinearLayout layoutPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfo == null) {
        break missingId;
      }

      id = R.id.layout_product_widget_header;
      View layoutProductWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductWidgetHeader == null) {
        break missingId;
      }
      // The header's own required children are checked at this point. Any exception from that bind
      // stops this one before the remaining eight lookups run.
      LayoutProductWidgetHeaderBinding binding_layoutProductWidgetHeader = LayoutProductWidgetHeaderBinding.bind(layoutProductWidgetHeader);

      // This cast sits between the lookups. A root that is not a CardView, but has the first four
      // children, fails here with ClassCastException before the later views are checked.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.lnrLyt_product;
      LinearLayout lnrLytProduct = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProduct == null) {
        break missingId;
      }

      // Like every lookup here, the declared type is enforced by a cast on assignment, so a view
      // of another class under this ID throws ClassCastException.
      id = R.id.txt_I_outOfStock;
      CustomFontTextView txtIOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtIOutOfStock == null) {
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

      // The root is cast again for the rootView argument. It always succeeds, because the same
      // object already passed the cast at layoutRoot.
      return new RowTypeLProductWidgetBinding((CardView) rootView, backgroundImage, imgVwProduct,
          layoutPriceInfo, binding_layoutProductWidgetHeader, layoutRoot, lnrLytProduct,
          txtIOutOfStock, txtMessage, txtProductTimer, txtVwActualPrice, txtVwDiscount,
          txtVwDiscountedPrice, txtVwProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
