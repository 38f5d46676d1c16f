/*
 * Binds the filter result screen, whose root is a CoordinatorLayout. inflate builds the tree from
 * R.layout.activity_goodkart_filter_result, and bind looks up the app bar, toolbar, back image,
 * title text, feed list, progress bar, the clear and apply texts, and five ConstraintLayouts with
 * matching label and count texts for brand, category, discount, offer and price. Only when every
 * lookup succeeds does the private constructor receive them, so each public field is non-null for
 * the object's lifetime. The root is stored twice, as rootView and as coordinatorLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityGoodkartFilterResultBinding {
  /**
   * Returned by getRoot; the coordinatorLayout field holds this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final ConstraintLayout cnsLayoutTxtBrand;

  @NonNull
  public final ConstraintLayout cnsLayoutTxtCategory;

  @NonNull
  public final ConstraintLayout cnsLayoutTxtDiscount;

  @NonNull
  public final ConstraintLayout cnsLayoutTxtOffer;

  @NonNull
  public final ConstraintLayout cnsLayoutTxtPrice;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtApply;

  @NonNull
  public final CustomFontTextView txtBrandCount;

  @NonNull
  public final CustomFontTextView txtCategoryCount;

  @NonNull
  public final CustomFontTextView txtDiscountCount;

  @NonNull
  public final CustomFontTextView txtOfferCount;

  @NonNull
  public final CustomFontTextView txtPriceCount;

  @NonNull
  public final CustomFontTextView txtVwBrand;

  @NonNull
  public final CustomFontTextView txtVwCategory;

  @NonNull
  public final CustomFontTextView txtVwClearFilter;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwOffer;

  @NonNull
  public final CustomFontTextView txtVwPrice;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private so that only bind constructs instances, and only after all lookups have passed. The
   * argument order must match the call in bind: many parameters share the type CustomFontTextView,
   * so a swap would compile but bind the wrong views.
   */
  private ActivityGoodkartFilterResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull ConstraintLayout cnsLayoutTxtBrand,
      @NonNull ConstraintLayout cnsLayoutTxtCategory, @NonNull ConstraintLayout cnsLayoutTxtDiscount,
      @NonNull ConstraintLayout cnsLayoutTxtOffer, @NonNull ConstraintLayout cnsLayoutTxtPrice,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgVwBack,
      @NonNull CustomProgressBar progBarFeed, @NonNull RecyclerView recyclerVwFeed,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtApply,
      @NonNull CustomFontTextView txtBrandCount, @NonNull CustomFontTextView txtCategoryCount,
      @NonNull CustomFontTextView txtDiscountCount, @NonNull CustomFontTextView txtOfferCount,
      @NonNull CustomFontTextView txtPriceCount, @NonNull CustomFontTextView txtVwBrand,
      @NonNull CustomFontTextView txtVwCategory, @NonNull CustomFontTextView txtVwClearFilter,
      @NonNull CustomFontTextView txtVwDiscount, @NonNull CustomFontTextView txtVwOffer,
      @NonNull CustomFontTextView txtVwPrice, @NonNull CustomFontTextView txtVwTitle) {
    // Plain assignment; bind has already ensured every reference is non-null.
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cnsLayoutTxtBrand = cnsLayoutTxtBrand;
    this.cnsLayoutTxtCategory = cnsLayoutTxtCategory;
    this.cnsLayoutTxtDiscount = cnsLayoutTxtDiscount;
    this.cnsLayoutTxtOffer = cnsLayoutTxtOffer;
    this.cnsLayoutTxtPrice = cnsLayoutTxtPrice;
    this.coordinatorLayout = coordinatorLayout;
    this.imgVwBack = imgVwBack;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
    this.txtApply = txtApply;
    this.txtBrandCount = txtBrandCount;
    this.txtCategoryCount = txtCategoryCount;
    this.txtDiscountCount = txtDiscountCount;
    this.txtOfferCount = txtOfferCount;
    this.txtPriceCount = txtPriceCount;
    this.txtVwBrand = txtVwBrand;
    this.txtVwCategory = txtVwCategory;
    this.txtVwClearFilter = txtVwClearFilter;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwOffer = txtVwOffer;
    this.txtVwPrice = txtVwPrice;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodkartFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodkartFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goodkart_filter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodkartFilterResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field-name order, not layout order, and the first null breaks out with id
    // still holding that lookup's value. If cns_layout_txt_offer and txtVw_title were both absent,
    // only cns_layout_txt_offer would be reported.
    missingId: {
      id = R.id.appbar_main;
      // findChildViewById returns null rather than throwing when the id is absent, which the null
      // checks rely on.
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.cns_layout_txt_brand;
      ConstraintLayout cnsLayoutTxtBrand = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayoutTxtBrand == null) {
        break missingId;
      }

      id = R.id.cns_layout_txt_category;
      ConstraintLayout cnsLayoutTxtCategory = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayoutTxtCategory == null) {
        break missingId;
      }

      id = R.id.cns_layout_txt_discount;
      ConstraintLayout cnsLayoutTxtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayoutTxtDiscount == null) {
        break missingId;
      }

      id = R.id.cns_layout_txt_offer;
      ConstraintLayout cnsLayoutTxtOffer = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayoutTxtOffer == null) {
        break missingId;
      }

      id = R.id.cns_layout_txt_price;
      ConstraintLayout cnsLayoutTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayoutTxtPrice == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of another ViewGroup type throws ClassCastException
      // here only after the five cns_layout lookups before it have succeeded; a missing
      // appbar_main would still be reported first as a missing view.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view of another type carried one of these ids, the
      // unchecked result would fail with ClassCastException at this assignment rather than with
      // the missing-view message.
      id = R.id.txt_apply;
      CustomFontTextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_brand_count;
      CustomFontTextView txtBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandCount == null) {
        break missingId;
      }

      id = R.id.txt_category_count;
      CustomFontTextView txtCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryCount == null) {
        break missingId;
      }

      id = R.id.txt_discount_count;
      CustomFontTextView txtDiscountCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCount == null) {
        break missingId;
      }

      id = R.id.txt_offer_count;
      CustomFontTextView txtOfferCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferCount == null) {
        break missingId;
      }

      id = R.id.txt_price_count;
      CustomFontTextView txtPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceCount == null) {
        break missingId;
      }

      id = R.id.txtVw_brand;
      CustomFontTextView txtVwBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBrand == null) {
        break missingId;
      }

      id = R.id.txtVw_category;
      CustomFontTextView txtVwCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCategory == null) {
        break missingId;
      }

      id = R.id.txtVw_clear_filter;
      CustomFontTextView txtVwClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClearFilter == null) {
        break missingId;
      }

      id = R.id.txtVw_discount;
      CustomFontTextView txtVwDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscount == null) {
        break missingId;
      }

      id = R.id.txtVw_offer;
      CustomFontTextView txtVwOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOffer == null) {
        break missingId;
      }

      id = R.id.txtVw_price;
      CustomFontTextView txtVwPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPrice == null) {
        break missingId;
      }

      // This is the last of 23 lookups. Reaching the return below means every looked-up view, plus
      // the root, is available.
      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as coordinatorLayout; the earlier
      // cast already guarantees this one succeeds.
      return new ActivityGoodkartFilterResultBinding((CoordinatorLayout) rootView, appbarMain,
          cnsLayoutTxtBrand, cnsLayoutTxtCategory, cnsLayoutTxtDiscount, cnsLayoutTxtOffer,
          cnsLayoutTxtPrice, coordinatorLayout, imgVwBack, progBarFeed, recyclerVwFeed, toolbar,
          txtApply, txtBrandCount, txtCategoryCount, txtDiscountCount, txtOfferCount, txtPriceCount,
          txtVwBrand, txtVwCategory, txtVwClearFilter, txtVwDiscount, txtVwOffer, txtVwPrice,
          txtVwTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the view; a missing price count text, for
    // example, yields a name ending in id/txt_price_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
