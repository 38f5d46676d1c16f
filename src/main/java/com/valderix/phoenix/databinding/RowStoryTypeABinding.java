/*
 * Binds the type-A story row layout, a ConstraintLayout root holding twenty required descendants:
 * four containers, a PlayerView, three ImageViews, a ProgressBar, ten CustomFontTextViews and a
 * plain View. inflate creates the tree and hands it to bind, which looks up every child by id in a
 * fixed order. bind returns a binding holding all of them, or throws NullPointerException naming
 * the first id absent. None of the fields is optional, so the layout must declare every id checked
 * here with a compatible view class.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowStoryTypeABinding {
  /**
   * Private root of the tree. The public layoutRoot is a different view, a MaterialCardView found
   * among the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardVwBuy;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgProd;

  @NonNull
  public final ImageView imgVwStory;

  /**
   * Unlike the doctor-info binding, where layoutRoot is the root itself, this one is looked up by
   * the id layout_root.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final LinearLayout lnrLytHeading;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final CustomFontTextView txtBuyNow;

  @NonNull
  public final CustomFontTextView txtHeading;

  @NonNull
  public final CustomFontTextView txtNewPrice;

  @NonNull
  public final CustomFontTextView txtOff;

  @NonNull
  public final CustomFontTextView txtOldPrice;

  @NonNull
  public final CustomFontTextView txtPreHeading;

  @NonNull
  public final CustomFontTextView txtProdDescription;

  @NonNull
  public final CustomFontTextView txtProdName;

  @NonNull
  public final CustomFontTextView txtSubHeading;

  @NonNull
  public final CustomFontTextView txtSubHeading2;

  @NonNull
  public final View viewDummy;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * before calling it.
   */
  private RowStoryTypeABinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardVwBuy,
      @NonNull ConstraintLayout clProduct, @NonNull PlayerView exoplayer,
      @NonNull ImageView imgMute, @NonNull ImageView imgProd, @NonNull ImageView imgVwStory,
      @NonNull MaterialCardView layoutRoot, @NonNull LinearLayout lnrLytHeading,
      @NonNull ProgressBar progBar, @NonNull CustomFontTextView txtBuyNow,
      @NonNull CustomFontTextView txtHeading, @NonNull CustomFontTextView txtNewPrice,
      @NonNull CustomFontTextView txtOff, @NonNull CustomFontTextView txtOldPrice,
      @NonNull CustomFontTextView txtPreHeading, @NonNull CustomFontTextView txtProdDescription,
      @NonNull CustomFontTextView txtProdName, @NonNull CustomFontTextView txtSubHeading,
      @NonNull CustomFontTextView txtSubHeading2, @NonNull View viewDummy) {
    this.rootView = rootView;
    this.cardVwBuy = cardVwBuy;
    this.clProduct = clProduct;
    this.exoplayer = exoplayer;
    this.imgMute = imgMute;
    this.imgProd = imgProd;
    this.imgVwStory = imgVwStory;
    this.layoutRoot = layoutRoot;
    this.lnrLytHeading = lnrLytHeading;
    this.progBar = progBar;
    this.txtBuyNow = txtBuyNow;
    this.txtHeading = txtHeading;
    this.txtNewPrice = txtNewPrice;
    this.txtOff = txtOff;
    this.txtOldPrice = txtOldPrice;
    this.txtPreHeading = txtPreHeading;
    this.txtProdDescription = txtProdDescription;
    this.txtProdName = txtProdName;
    this.txtSubHeading = txtSubHeading;
    this.txtSubHeading2 = txtSubHeading2;
    this.viewDummy = viewDummy;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoryTypeABinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater give the root layout parameters
    // for that parent type.
    View root = inflater.inflate(R.layout.row_story_type_a, parent, false);
    // The add happens before bind, so a missing child still throws after the root has joined
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoryTypeABinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Each break jumps past the return to the throw at the end, with id holding the failed lookup.
    // The generic lookup also casts to the declared type, so a child whose id matches but whose
    // class differs fails with ClassCastException rather than the missing-view message.
    missingId: {
      id = R.id.cardVw_buy;
      CardView cardVwBuy = ViewBindings.findChildViewById(rootView, id);
      if (cardVwBuy == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      // Only locates the PlayerView; no player is created or attached to it here.
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_prod;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.imgVw_story;
      ImageView imgVwStory = ViewBindings.findChildViewById(rootView, id);
      if (imgVwStory == null) {
        break missingId;
      }

      id = R.id.layout_root;
      // Searched like any other child, so it must be a descendant carrying layout_root, not the
      // ConstraintLayout root itself.
      MaterialCardView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.lnrLyt_heading;
      LinearLayout lnrLytHeading = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytHeading == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.txt_buy_now;
      CustomFontTextView txtBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyNow == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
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

      id = R.id.txt_pre_heading;
      CustomFontTextView txtPreHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtPreHeading == null) {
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

      id = R.id.txt_sub_heading;
      CustomFontTextView txtSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading == null) {
        break missingId;
      }

      id = R.id.txt_sub_heading_2;
      CustomFontTextView txtSubHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading2 == null) {
        break missingId;
      }

      id = R.id.view_dummy;
      // Declared as a plain View, so any view class carrying view_dummy satisfies this check.
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException after all twenty lookups have succeeded.
      return new RowStoryTypeABinding((ConstraintLayout) rootView, cardVwBuy, clProduct, exoplayer,
          imgMute, imgProd, imgVwStory, layoutRoot, lnrLytHeading, progBar, txtBuyNow, txtHeading,
          txtNewPrice, txtOff, txtOldPrice, txtPreHeading, txtProdDescription, txtProdName,
          txtSubHeading, txtSubHeading2, viewDummy);
    }
    // id is the last value assigned before the break. For example, if txt_off and txt_old_price
    // are both absent, the message names txt_off, because every earlier lookup succeeded and
    // txt_off is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
