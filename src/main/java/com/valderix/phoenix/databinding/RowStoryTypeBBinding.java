/*
 * Binds the row_story_type_b layout to typed view references. inflate builds the view tree from
 * that layout and hands it to bind, which looks up twenty required descendants by ID in a fixed
 * order. It then passes them, with the root cast to ConstraintLayout, to a private constructor.
 * The first ID that is not found aborts binding with a NullPointerException naming that ID, so a
 * partly filled object is never returned.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowStoryTypeBBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the view handed to bind itself,
   * not one found by a lookup.
   */
  private final ConstraintLayout rootView;

  public final CardView cardVwBuy;

  public final ConstraintLayout clProduct;

  public final PlayerView exoplayer;

  public final ImageView imgMute;

  public final ImageView imgProd;

  public final ImageView imgVwStory;

  /**
   * A MaterialCardView found among the root's descendants by R.id.layout_root; it is a separate
   * view from rootView, which is the outer ConstraintLayout.
   */
  public final MaterialCardView layoutRoot;

  public final LinearLayout lnrLytHeading;

  public final ProgressBar progBar;

  public final CustomFontTextView txtBuyNow;

  public final CustomFontTextView txtHeading;

  public final CustomFontTextView txtNewPrice;

  public final CustomFontTextView txtOff;

  public final CustomFontTextView txtOldPrice;

  public final CustomFontTextView txtPreHeading;

  public final CustomFontTextView txtProdDescription;

  public final CustomFontTextView txtProdName;

  public final CustomFontTextView txtSubHeading;

  public final CustomFontTextView txtSubHeading2;

  public final View viewDummy;

  /**
   * Private, so bind is the only way to build an instance; bind reaches this call only after every
   * lookup succeeded, so none of the public fields is ever null.
   */
  private RowStoryTypeBBinding(ConstraintLayout rootView, CardView cardVwBuy,
      ConstraintLayout clProduct, PlayerView exoplayer,
      ImageView imgMute, ImageView imgProd, ImageView imgVwStory,
      MaterialCardView layoutRoot, LinearLayout lnrLytHeading,
      ProgressBar progBar, CustomFontTextView txtBuyNow,
      CustomFontTextView txtHeading, CustomFontTextView txtNewPrice,
      CustomFontTextView txtOff, CustomFontTextView txtOldPrice,
      CustomFontTextView txtPreHeading, CustomFontTextView txtProdDescription,
      CustomFontTextView txtProdName, CustomFontTextView txtSubHeading,
      CustomFontTextView txtSubHeading2, View viewDummy) {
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

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates row_story_type_b and binds it; when attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  public static RowStoryTypeBBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params built by that
    // parent without adding it; with a null parent the root gets none.
    View root = inflater.inflate(R.layout.row_story_type_b, parent, false);
    // Adding after inflation keeps the returned root the row itself in both cases, whereas
    // inflating with attach true would make the inflater return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowStoryTypeBBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup below assigns id first and breaks out of this block on null, so execution
    // reaches the return at the end only when all twenty views were found.
    missingId: {
      id = R.id.cardVw_buy;
      // ViewBindings.findChildViewById searches the root's descendants, so an ID carried only by
      // the root view itself would not be matched here.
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
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; a root of another
      // type fails here with ClassCastException rather than the missing-ID exception.
      return new RowStoryTypeBBinding((ConstraintLayout) rootView, cardVwBuy, clProduct, exoplayer,
          imgMute, imgProd, imgVwStory, layoutRoot, lnrLytHeading, progBar, txtBuyNow, txtHeading,
          txtNewPrice, txtOff, txtOldPrice, txtPreHeading, txtProdDescription, txtProdName,
          txtSubHeading, txtSubHeading2, viewDummy);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, of the form
    // package:id/entry, so that a missing R.id.txt_off is reported by the entry name txt_off
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked exception, and only the first missing view in lookup order
    // is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
