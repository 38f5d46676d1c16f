/*
 * Gives typed access to the nine child views of the row_product_widget_type_g_item layout, rooted
 * at a ConstraintLayout. inflate creates the tree without attaching it and delegates to bind. bind
 * checks each ID in declaration order and wraps the good_factor_item subtree in a
 * GoodFactorItemBinding. It constructs the instance only when all nine are present. A missing view
 * ends binding with an exception naming its resource, and nothing is cached between calls, so each
 * bind call builds a fresh object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductWidgetTypeGItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout goodFactorCard;

  /**
   * Nested binding for the included good_factor_item subtree, created inside bind from the view
   * found under that ID.
   */
  @NonNull
  public final GoodFactorItemBinding goodFactorItem;

  @NonNull
  public final ImageView imgProd;

  @NonNull
  public final CustomFontTextView txtGOutOfStock;

  @NonNull
  public final CustomFontTextView txtNewPrice;

  @NonNull
  public final CustomFontTextView txtOff;

  @NonNull
  public final CustomFontTextView txtOldPrice;

  @NonNull
  public final CustomFontTextView txtProdDescription;

  @NonNull
  public final CustomFontTextView txtProdName;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private RowProductWidgetTypeGItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout goodFactorCard, @NonNull GoodFactorItemBinding goodFactorItem,
      @NonNull ImageView imgProd, @NonNull CustomFontTextView txtGOutOfStock,
      @NonNull CustomFontTextView txtNewPrice, @NonNull CustomFontTextView txtOff,
      @NonNull CustomFontTextView txtOldPrice, @NonNull CustomFontTextView txtProdDescription,
      @NonNull CustomFontTextView txtProdName) {
    this.rootView = rootView;
    this.goodFactorCard = goodFactorCard;
    this.goodFactorItem = goodFactorItem;
    this.imgProd = imgProd;
    this.txtGOutOfStock = txtGOutOfStock;
    this.txtNewPrice = txtNewPrice;
    this.txtOff = txtOff;
    this.txtOldPrice = txtOldPrice;
    this.txtProdDescription = txtProdDescription;
    this.txtProdName = txtProdName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductWidgetTypeGItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.row_product_widget_type_g_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductWidgetTypeGItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so the throw below reports the one that failed; for
    // example, if the first five views exist but txt_off does not, the message names id/txt_off
    // and the last three lookups are skipped.
    missingId: {
      id = R.id.good_factor_card;
      FrameLayout goodFactorCard = ViewBindings.findChildViewById(rootView, id);
      if (goodFactorCard == null) {
        break missingId;
      }

      id = R.id.good_factor_item;
      View goodFactorItem = ViewBindings.findChildViewById(rootView, id);
      if (goodFactorItem == null) {
        break missingId;
      }
      GoodFactorItemBinding binding_goodFactorItem = GoodFactorItemBinding.bind(goodFactorItem);

      id = R.id.img_prod;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.txt_G_outOfStock;
      CustomFontTextView txtGOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtGOutOfStock == null) {
        break missingId;
      }

      id = R.id.txt_new_price;
      CustomFontTextView txtNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPrice == null) {
        break missingId;
      }

      id = R.id.txt_off;
      CustomFontTextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      id = R.id.txt_old_price;
      CustomFontTextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txt_prod_description;
      CustomFontTextView txtProdDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProdDescription == null) {
        break missingId;
      }

      id = R.id.txt_prod_name;
      CustomFontTextView txtProdName = ViewBindings.findChildViewById(rootView, id);
      if (txtProdName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws a ClassCastException here.
      return new RowProductWidgetTypeGItemBinding((ConstraintLayout) rootView, goodFactorCard,
          binding_goodFactorItem, imgProd, txtGOutOfStock, txtNewPrice, txtOff, txtOldPrice,
          txtProdDescription, txtProdName);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
