/*
 * Ties the activity_swan_feed layout, whose root must be a CoordinatorLayout, to typed references
 * for five required child views. The inflate overloads build the tree from the layout resource and
 * hand it to bind. bind checks each id in a fixed order and either returns an instance with every
 * field set or throws a NullPointerException naming the first absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valderix.phoenix.R;

public final class ActivitySwanFeedBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final ProgressBar progressBarLoadData;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the androidx ViewPager2 class, distinct from the older ViewPager; the type in the
   * layout must match, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySwanFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull ProgressBar progressBarLoadData,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.progressBarLoadData = progressBarLoadData;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwanFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwanFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_swan_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwanFeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups stop at the first null; with both tabLayout and viewPager absent, only tabLayout
      // is reported because it is checked first.
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.progressBar_loadData;
      ProgressBar progressBarLoadData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadData == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a wrong root type surfaces as a
      // ClassCastException only when every child was found.
      return new ActivitySwanFeedBinding((CoordinatorLayout) rootView, appbarMain,
          progressBarLoadData, tabLayout, toolbar, viewPager);
    }
    // The name of the id set just before the break becomes the message suffix, for example one
    // ending in id/viewPager when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
