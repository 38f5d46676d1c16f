/*
 * Keeps one reference to each required child of a single inflated row_feed_pager layout, so
 * callers can reach those views without repeated lookups. A caller gets an instance either from
 * inflate, which builds the view tree and passes it to bind, or by calling bind on a tree it
 * already has. bind finds all fourteen required children and passes them, with the root, to the
 * private constructor. Every reference is final, so an instance stays tied to the one tree it was
 * bound to.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.GenericSingleFeedView;
import com.valderix.core.control.WrappingViewPager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowFeedPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds one child found by bind, and none is null, because bind throws instead
   * of building an instance when any lookup fails.
   */
  @NonNull
  public final ImageView imgVwBookmark;

  @NonNull
  public final ImageView imgVwReportIssue;

  @NonNull
  public final ImageView imgVwThank;

  @NonNull
  public final LinearLayout lnrLyt;

  @NonNull
  public final LinearLayout lnrLytConsult;

  @NonNull
  public final LinearLayout lnrLytShare;

  @NonNull
  public final LinearLayout lnrLytThank;

  @NonNull
  public final GenericSingleFeedView lvGeneric;

  @NonNull
  public final CustomFontTextView txtVwConsult;

  @NonNull
  public final CustomFontTextView txtVwFeedType;

  @NonNull
  public final CustomFontTextView txtVwThank;

  @NonNull
  public final CustomFontTextView txtVwViewMore;

  @NonNull
  public final View vwDivider;

  @NonNull
  public final WrappingViewPager vwPagerFeed;

  /**
   * Only bind calls this private constructor, so every instance has passed all fourteen lookups;
   * it just stores the references it is given.
   */
  private RowFeedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgVwBookmark,
      @NonNull ImageView imgVwReportIssue, @NonNull ImageView imgVwThank,
      @NonNull LinearLayout lnrLyt, @NonNull LinearLayout lnrLytConsult,
      @NonNull LinearLayout lnrLytShare, @NonNull LinearLayout lnrLytThank,
      @NonNull GenericSingleFeedView lvGeneric, @NonNull CustomFontTextView txtVwConsult,
      @NonNull CustomFontTextView txtVwFeedType, @NonNull CustomFontTextView txtVwThank,
      @NonNull CustomFontTextView txtVwViewMore, @NonNull View vwDivider,
      @NonNull WrappingViewPager vwPagerFeed) {
    this.rootView = rootView;
    this.imgVwBookmark = imgVwBookmark;
    this.imgVwReportIssue = imgVwReportIssue;
    this.imgVwThank = imgVwThank;
    this.lnrLyt = lnrLyt;
    this.lnrLytConsult = lnrLytConsult;
    this.lnrLytShare = lnrLytShare;
    this.lnrLytThank = lnrLytThank;
    this.lvGeneric = lvGeneric;
    this.txtVwConsult = txtVwConsult;
    this.txtVwFeedType = txtVwFeedType;
    this.txtVwThank = txtVwThank;
    this.txtVwViewMore = txtVwViewMore;
    this.vwDivider = vwDivider;
    this.vwPagerFeed = vwPagerFeed;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when the caller wants attaching, so the
    // returned view is the layout's own root rather than parent. Passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.row_feed_pager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both creation paths end in bind, so an inflated row must pass the same required-view checks
    // as a tree bound directly.
    return bind(root);
  }

  @NonNull
  public static RowFeedPagerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that came back
    // null. For example, if lnrLyt_share is absent, id equals R.id.lnrLyt_share and the seven
    // lookups after it are skipped.
    missingId: {
      id = R.id.imgVw_bookmark;
      // findChildViewById searches below rootView. The result is assigned to a typed local, so a
      // view with a matching id but an incompatible class fails with ClassCastException rather
      // than null.
      ImageView imgVwBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBookmark == null) {
        break missingId;
      }

      id = R.id.imgVw_reportIssue;
      ImageView imgVwReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (imgVwReportIssue == null) {
        break missingId;
      }

      id = R.id.imgVw_thank;
      ImageView imgVwThank = ViewBindings.findChildViewById(rootView, id);
      if (imgVwThank == null) {
        break missingId;
      }

      id = R.id.lnrLyt;
      LinearLayout lnrLyt = ViewBindings.findChildViewById(rootView, id);
      if (lnrLyt == null) {
        break missingId;
      }

      id = R.id.lnrLyt_consult;
      LinearLayout lnrLytConsult = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytConsult == null) {
        break missingId;
      }

      id = R.id.lnrLyt_share;
      LinearLayout lnrLytShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytShare == null) {
        break missingId;
      }

      id = R.id.lnrLyt_thank;
      LinearLayout lnrLytThank = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytThank == null) {
        break missingId;
      }

      id = R.id.lv_generic;
      GenericSingleFeedView lvGeneric = ViewBindings.findChildViewById(rootView, id);
      if (lvGeneric == null) {
        break missingId;
      }

      id = R.id.txtVw_consult;
      CustomFontTextView txtVwConsult = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConsult == null) {
        break missingId;
      }

      id = R.id.txtVw_feedType;
      CustomFontTextView txtVwFeedType = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFeedType == null) {
        break missingId;
      }

      id = R.id.txtVw_thank;
      CustomFontTextView txtVwThank = ViewBindings.findChildViewById(rootView, id);
      if (txtVwThank == null) {
        break missingId;
      }

      id = R.id.txtVw_ViewMore;
      CustomFontTextView txtVwViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtVwViewMore == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vwPager_feed;
      WrappingViewPager vwPagerFeed = ViewBindings.findChildViewById(rootView, id);
      if (vwPagerFeed == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new RowFeedPagerBinding((ConstraintLayout) rootView, imgVwBookmark, imgVwReportIssue,
          imgVwThank, lnrLyt, lnrLytConsult, lnrLytShare, lnrLytThank, lvGeneric, txtVwConsult,
          txtVwFeedType, txtVwThank, txtVwViewMore, vwDivider, vwPagerFeed);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name so the message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: one missing child makes the whole bind call fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
