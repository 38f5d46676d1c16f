/*
 * Holds typed references to every view the activity_goodkart_seach_result layout must contain, so
 * callers can reach them without repeated lookups. Instances come only from bind: either a caller
 * passes it an inflated tree directly, or one of the inflate overloads builds the layout and then
 * calls it. bind checks every required id in a fixed order. It either returns a binding with all
 * twenty-two public view fields set, or it throws, naming the first id it could not find. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityGoodkartSeachResultBinding {
  /**
   * Top of the bound tree, reachable from outside only through getRoot. bind casts the root to
   * CoordinatorLayout, so the layout's outermost element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final CardView cardFilterAndSort;

  /**
   * Same object as rootView. bind takes it from the root cast rather than from an id lookup, so it
   * is never a separate child view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frmLytCart;

  @NonNull
  public final ImageView icToolbarCart;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgGridView;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final ImageView imgVwSearch;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutGridView;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final CustomFontTextView textViewGridLayout;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtNoResult;

  @NonNull
  public final CustomFontTextView txtVwCartCount;

  @NonNull
  public final CustomFontTextView txtVwFilterCount;

  @NonNull
  public final CustomFontTextView txtVwGridView;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private so that bind is the only way to build a binding. The constructor stores each reference
   * as given and checks nothing, relying on bind to have already rejected every null.
   */
  private ActivityGoodkartSeachResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CardView cardFilterAndSort,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frmLytCart,
      @NonNull ImageView icToolbarCart, @NonNull ImageView imgFilter,
      @NonNull ImageView imgGridView, @NonNull ImageView imgVwBack, @NonNull ImageView imgVwSearch,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutGridView,
      @NonNull LinearLayout layoutSort, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed, @NonNull CustomFontTextView textViewGridLayout,
      @NonNull TextView textViewNoInternet, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView txtNoResult, @NonNull CustomFontTextView txtVwCartCount,
      @NonNull CustomFontTextView txtVwFilterCount, @NonNull CustomFontTextView txtVwGridView,
      @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cardFilterAndSort = cardFilterAndSort;
    this.coordinatorLayout = coordinatorLayout;
    this.frmLytCart = frmLytCart;
    this.icToolbarCart = icToolbarCart;
    this.imgFilter = imgFilter;
    this.imgGridView = imgGridView;
    this.imgVwBack = imgVwBack;
    this.imgVwSearch = imgVwSearch;
    this.layoutFilter = layoutFilter;
    this.layoutGridView = layoutGridView;
    this.layoutSort = layoutSort;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.textViewGridLayout = textViewGridLayout;
    this.textViewNoInternet = textViewNoInternet;
    this.toolbar = toolbar;
    this.txtNoResult = txtNoResult;
    this.txtVwCartCount = txtVwCartCount;
    this.txtVwFilterCount = txtVwFilterCount;
    this.txtVwGridView = txtVwGridView;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object as the coordinatorLayout field, the outermost view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityGoodkartSeachResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodkartSeachResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent, and that root is what bind needs. Passing parent still lets the
    // inflater give the root layout params that suit the parent's type.
    View root = inflater.inflate(R.layout.activity_goodkart_seach_result, parent, false);
    // parent must be non-null whenever attachToParent is true. The add happens before bind, so if
    // an id is missing, the exception comes after the view is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree inflated from this layout. The lookup order decides which id gets reported: if
   * both img_filter and toolbar are absent, the message names img_filter because that id is
   * checked first.
   */
  @NonNull
  public static ActivityGoodkartSeachResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.appbar_main;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id, which triggers the break. If a view with the id exists but has a different class, the
      // assignment throws ClassCastException instead.
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.card_filter_and_sort;
      CardView cardFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (cardFilterAndSort == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing appbar_main or card_filter_and_sort is reported
      // as a missing id. Any later id is checked only if the root really is a CoordinatorLayout;
      // otherwise a ClassCastException ends the method here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frmLyt_cart;
      FrameLayout frmLytCart = ViewBindings.findChildViewById(rootView, id);
      if (frmLytCart == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_cart;
      ImageView icToolbarCart = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarCart == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_grid_view;
      ImageView imgGridView = ViewBindings.findChildViewById(rootView, id);
      if (imgGridView == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.imgVw_search;
      ImageView imgVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSearch == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_grid_view;
      LinearLayout layoutGridView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridView == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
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

      id = R.id.text_view_grid_layout;
      CustomFontTextView textViewGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewGridLayout == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_no_result;
      CustomFontTextView txtNoResult = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResult == null) {
        break missingId;
      }

      id = R.id.txtVw_cart_count;
      CustomFontTextView txtVwCartCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCartCount == null) {
        break missingId;
      }

      id = R.id.txtVw_filter_count;
      CustomFontTextView txtVwFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFilterCount == null) {
        break missingId;
      }

      id = R.id.txtVw_grid_view;
      CustomFontTextView txtVwGridView = ViewBindings.findChildViewById(rootView, id);
      if (txtVwGridView == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. The root is cast
      // again here for the private field.
      return new ActivityGoodkartSeachResultBinding((CoordinatorLayout) rootView, appbarMain,
          cardFilterAndSort, coordinatorLayout, frmLytCart, icToolbarCart, imgFilter, imgGridView,
          imgVwBack, imgVwSearch, layoutFilter, layoutGridView, layoutSort, progBarFeed,
          recyclerVwFeed, textViewGridLayout, textViewNoInternet, toolbar, txtNoResult,
          txtVwCartCount, txtVwFilterCount, txtVwGridView, txtVwTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. getResourceName
    // turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, so a caller that
    // wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
