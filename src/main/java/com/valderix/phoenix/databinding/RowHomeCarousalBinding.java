/*
 * Binds a carousel row with a FrameLayout root. A page indicator and an auto-scrolling view pager
 * are looked up as children, and the root itself doubles as frmLytBanners. inflate builds the
 * layout and then calls bind, which throws a NullPointerException naming the first missing child.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.valderix.core.control.PageIndicator;
import com.valderix.phoenix.R;

public final class RowHomeCarousalBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout frmLytBanners;

  @NonNull
  public final PageIndicator pagerIndicatorBanners;

  @NonNull
  public final AutoScrollViewPager vwPagerBanners;

  private RowHomeCarousalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frmLytBanners, @NonNull PageIndicator pagerIndicatorBanners,
      @NonNull AutoScrollViewPager vwPagerBanners) {
    this.rootView = rootView;
    this.frmLytBanners = frmLytBanners;
    this.pagerIndicatorBanners = pagerIndicatorBanners;
    this.vwPagerBanners = vwPagerBanners;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_home_carousal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeCarousalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Assigned by cast before any id is set, because findChildViewById searches only descendants
      // and would never match the root; a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout frmLytBanners = (FrameLayout) rootView;

      id = R.id.pagerIndicator_banners;
      PageIndicator pagerIndicatorBanners = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorBanners == null) {
        break missingId;
      }

      // Checked after the indicator, so a row that has the indicator but no pager breaks with id
      // set to vwPager_banners, and that name goes into the exception.
      id = R.id.vwPager_banners;
      AutoScrollViewPager vwPagerBanners = ViewBindings.findChildViewById(rootView, id);
      if (vwPagerBanners == null) {
        break missingId;
      }

      return new RowHomeCarousalBinding((FrameLayout) rootView, frmLytBanners, pagerIndicatorBanners,
          vwPagerBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
