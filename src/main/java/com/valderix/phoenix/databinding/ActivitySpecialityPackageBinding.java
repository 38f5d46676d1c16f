/*
 * Gives typed access to the views of the activity_speciality_package layout. The root is a
 * FrameLayout, and the fields include a LinearLayout, an included layout wrapped in
 * LayoutActionSearchResultBinding, a Toolbar, a TabLayout and a ViewPager2. inflate always ends in
 * bind. bind looks up each required id in a fixed order and returns an instance only when all are
 * present; otherwise it throws with the first id that was missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valderix.phoenix.R;

public final class ActivitySpecialityPackageBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LinearLayout, so the view at frmLyt_nux must be one for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout frmLytNux;

  /**
   * Holds a binding for the included layout rather than the raw view found under
   * layout_action_search_result.
   */
  @NonNull
  public final LayoutActionSearchResultBinding layoutActionSearchResult;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySpecialityPackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frmLytNux,
      @NonNull LayoutActionSearchResultBinding layoutActionSearchResult, @NonNull Toolbar myToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frmLytNux = frmLytNux;
    this.layoutActionSearchResult = layoutActionSearchResult;
    this.myToolbar = myToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialityPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialityPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_speciality_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialityPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing id for the message after the
    // block.
    missingId: {
      id = R.id.frmLyt_nux;
      LinearLayout frmLytNux = ViewBindings.findChildViewById(rootView, id);
      if (frmLytNux == null) {
        break missingId;
      }

      id = R.id.layout_action_search_result;
      View layoutActionSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionSearchResult == null) {
        break missingId;
      }
      // The included view is wrapped before the toolbar, tab and pager lookups run. An exception
      // from that nested bind propagates as is instead of through missingId.
      LayoutActionSearchResultBinding binding_layoutActionSearchResult = LayoutActionSearchResultBinding.bind(layoutActionSearchResult);

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException here.
      return new ActivitySpecialityPackageBinding((FrameLayout) rootView, frmLytNux,
          binding_layoutActionSearchResult, myToolbar, tabLayout, viewPager);
    }
    // A missing viewPager, for example, yields "Missing required view with ID:
    // <package>:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
