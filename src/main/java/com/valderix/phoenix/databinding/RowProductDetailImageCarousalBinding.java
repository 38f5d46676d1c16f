/*
 * Wraps the row_product_detail_image_carousal layout, a CardView root holding an
 * AutoScrollViewPager, a PageIndicator and a CardView behind that indicator. inflate creates the
 * tree and passes it to bind. bind resolves the three children in a fixed order and builds the
 * binding only when all are present. Callers read the pager and indicator from the fields, not
 * from view searches.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.valderix.core.control.PageIndicator;
import com.valderix.phoenix.R;

public final class RowProductDetailImageCarousalBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested CardView, separate from rootView even though both share the type; getRoot returns the
   * outer one.
   */
  @NonNull
  public final CardView bgPageIndicator;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final AutoScrollViewPager viewpager;

  private RowProductDetailImageCarousalBinding(@NonNull CardView rootView,
      @NonNull CardView bgPageIndicator, @NonNull PageIndicator pageIndicator,
      @NonNull AutoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bgPageIndicator = bgPageIndicator;
    this.pageIndicator = pageIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDetailImageCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row's own root because attachToRoot is false. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_product_detail_image_carousal, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDetailImageCarousalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Search order is bg_page_indicator, pageIndicator, viewpager. If the first two are both
      // absent, the message names bg_page_indicator, and pageIndicator is never looked up.
      id = R.id.bg_page_indicator;
      CardView bgPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bgPageIndicator == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast assumes the root is a CardView, distinct from the
      // nested bgPageIndicator card.
      return new RowProductDetailImageCarousalBinding((CardView) rootView, bgPageIndicator,
          pageIndicator, viewpager);
    }
    // Turns the failing numeric ID into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
