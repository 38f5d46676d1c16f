/*
 * Binds the views of R.layout.fragment_goodkart to typed public fields, so callers can use them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind finds
 * each required child by id, wraps the two included header views in their own binding classes, and
 * only then calls the private constructor, so a binding exists only when every lookup has
 * succeeded. The root must be a CoordinatorLayout; it is returned by getRoot and also stored as
 * goodCartRootLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class FragmentGoodkartBinding {
  /**
   * Private so callers reach the root through getRoot; it is the same object as
   * goodCartRootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  /**
   * Holds the binding built from the included header view rather than the view itself, so its
   * inner views are reached through that binding.
   */
  @NonNull
  public final HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar;

  @NonNull
  public final HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar;

  @NonNull
  public final CoordinatorLayout goodCartRootLayout;

  @NonNull
  public final SwipeRefreshLayout lySwipeRefresh;

  @NonNull
  public final CustomProgressBar progBar;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGoodkartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain,
      @NonNull HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar,
      @NonNull HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar,
      @NonNull CoordinatorLayout goodCartRootLayout,
      @NonNull SwipeRefreshLayout lySwipeRefresh, @NonNull CustomProgressBar progBar,
      @NonNull RecyclerView recyclerVw, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.constrainlyAppbar = constrainlyAppbar;
    this.constrainlyToolbar = constrainlyToolbar;
    this.goodCartRootLayout = goodCartRootLayout;
    this.lySwipeRefresh = lySwipeRefresh;
    this.progBar = progBar;
    this.recyclerVw = recyclerVw;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodkartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout params, and the
    // attach step below is done by hand. If attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_goodkart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodkartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first missing view in check order. For example, if appbar_main is found but
    // constrainly_appbar is absent, the exception names constrainly_appbar.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.constrainly_appbar;
      View constrainlyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyAppbar == null) {
        break missingId;
      }
      HomeScreenHeaderAppbarLayoutBinding binding_constrainlyAppbar = HomeScreenHeaderAppbarLayoutBinding.bind(constrainlyAppbar);

      id = R.id.constrainly_toolbar;
      View constrainlyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyToolbar == null) {
        break missingId;
      }
      HomeScreenHeaderToolbarLayoutBinding binding_constrainlyToolbar = HomeScreenHeaderToolbarLayoutBinding.bind(constrainlyToolbar);

      // The root is cast instead of looked up because findChildViewById searches only the root's
      // descendants. A root of any other type throws ClassCastException here.
      CoordinatorLayout goodCartRootLayout = (CoordinatorLayout) rootView;

      id = R.id.lySwipeRefresh;
      SwipeRefreshLayout lySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.progBar;
      CustomProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentGoodkartBinding((CoordinatorLayout) rootView, appbarMain,
          binding_constrainlyAppbar, binding_constrainlyToolbar, goodCartRootLayout, lySwipeRefresh,
          progBar, recyclerVw, toolbar);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
