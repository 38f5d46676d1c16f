/*
 * Binds the product categories layout and exposes its app bar, back image, feed progress bar, feed
 * list, toolbar and title text as typed fields over a CoordinatorLayout root. The inflate
 * overloads create the tree from R.layout.activity_product_categories and call bind, which can
 * also wrap a view inflated elsewhere. bind finds each child by id in a fixed order and stops at
 * the first absent one with an exception, so a binding exists only when all six children are
 * present.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityProductCategoriesBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private; the only caller is bind, once all six lookups have returned non-null views.
   */
  private ActivityProductCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull ImageView imgVwBack,
      @NonNull CustomProgressBar progBarFeed, @NonNull RecyclerView recyclerVwFeed,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.imgVwBack = imgVwBack;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; parent only provides layout
    // params, and the addView below attaches when asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that came back null.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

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

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout; by this
      // point all six children have been found.
      return new ActivityProductCategoriesBinding((CoordinatorLayout) rootView, appbarMain,
          imgVwBack, progBarFeed, recyclerVwFeed, toolbar, txtVwTitle);
    }
    // Example: if appbar_main and imgVw_back are found but progBar_feed is not, id equals
    // R.id.progBar_feed, and the message ends in id/progBar_feed; views checked later are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
