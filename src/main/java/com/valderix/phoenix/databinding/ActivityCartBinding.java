/*
 * Holds typed references into the layout from R.layout.activity_cart, whose root is a
 * CoordinatorLayout. inflate builds the view tree and delegates to bind, which resolves thirteen
 * child ids in a fixed order and builds the binding only when every one is present. One field,
 * coordinatorLayout, is not looked up but is the root itself, so it and getRoot return the same
 * object. The references are final and shared with whoever holds the binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class ActivityCartBinding {
  /**
   * Returned by getRoot and also stored as coordinatorLayout; both fields point at the one root
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final Button btnShopNow;

  /**
   * Not a child lookup: bind assigns the root itself here, so using this field or getRoot gives
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final LinearLayout layoutEmptyCart;

  @NonNull
  public final ConstraintLayout layoutTotal;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtValderixCash;

  @NonNull
  public final CustomFontTextView txtProceedToCheckout;

  @NonNull
  public final CustomFontTextView txtTotalPrice;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final CustomFontTextView txtVwTotalItems;

  private ActivityCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull Button btnShopNow,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgVwBack,
      @NonNull LinearLayout layoutEmptyCart, @NonNull ConstraintLayout layoutTotal,
      @NonNull CustomProgressBar progBarFeed, @NonNull RecyclerView recyclerVwFeed,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtValderixCash,
      @NonNull CustomFontTextView txtProceedToCheckout, @NonNull CustomFontTextView txtTotalPrice,
      @NonNull CustomFontTextView txtVwTitle, @NonNull CustomFontTextView txtVwTotalItems) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.btnShopNow = btnShopNow;
    this.coordinatorLayout = coordinatorLayout;
    this.imgVwBack = imgVwBack;
    this.layoutEmptyCart = layoutEmptyCart;
    this.layoutTotal = layoutTotal;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
    this.txtValderixCash = txtValderixCash;
    this.txtProceedToCheckout = txtProceedToCheckout;
    this.txtTotalPrice = txtTotalPrice;
    this.txtVwTitle = txtVwTitle;
    this.txtVwTotalItems = txtVwTotalItems;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only uses parent for layout params; attaching is left
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout that contains all thirteen ids; it is cast to that type
   * partway through the lookups, not at the end.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below, which reports its resource name.
    int id;
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.btn_shop_now;
      Button btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      // The cast happens here, after appbar_main and btn_shop_now have been checked but before
      // imgVw_back and the ids after it. A root of another type therefore throws
      // ClassCastException even if later children are absent too.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.layout_empty_cart;
      LinearLayout layoutEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCart == null) {
        break missingId;
      }

      id = R.id.layout_total;
      ConstraintLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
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

      id = R.id.txt_valderix_cash;
      CustomFontTextView txtValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtValderixCash == null) {
        break missingId;
      }

      id = R.id.txt_proceed_to_checkout;
      CustomFontTextView txtProceedToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (txtProceedToCheckout == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      CustomFontTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_total_items;
      CustomFontTextView txtVwTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTotalItems == null) {
        break missingId;
      }

      // The root is cast again here. Both casts refer to the same object, so rootView and
      // coordinatorLayout end up identical.
      return new ActivityCartBinding((CoordinatorLayout) rootView, appbarMain, btnShopNow,
          coordinatorLayout, imgVwBack, layoutEmptyCart, layoutTotal, progBarFeed, recyclerVwFeed,
          toolbar, txtValderixCash, txtProceedToCheckout, txtTotalPrice, txtVwTitle,
          txtVwTotalItems);
    }
    // For example, if txt_total_price is absent, the eleven lookups before it succeed, id still
    // holds R.id.txt_total_price, and the message ends with the full resource name for
    // txt_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view; the message carries the resource name, not the
    // raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
