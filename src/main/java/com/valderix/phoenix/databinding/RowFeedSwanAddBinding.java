/*
 * Holds typed references to the views of the row_feed_swan_add layout, whose root is a
 * LinearLayout. inflate creates that layout and passes it to bind, and bind can also be called on
 * a view inflated elsewhere. bind finds nineteen descendants by ID in a fixed order and reuses the
 * root itself as rootLayoutSwan. It then either builds the instance or throws, naming the first ID
 * it could not find. rootView and rootLayoutSwan receive the same object, so changes made through
 * either affect one view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.WrappingViewAutoScrollPager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowFeedSwanAddBinding {
  /**
   * The layout root, reached through getRoot. bind casts it to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bgPageIndicator;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgVwThank;

  @NonNull
  public final ConstraintLayout layoutPersonInfo;

  @NonNull
  public final LinearLayout lnrLytConsult;

  @NonNull
  public final LinearLayout lnrLytShare;

  @NonNull
  public final LinearLayout lnrLytThank;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * The same LinearLayout as rootView, exposed as a public field. bind assigns it by cast rather
   * than by lookup.
   */
  @NonNull
  public final LinearLayout rootLayoutSwan;

  @NonNull
  public final CustomFontTextView txtVwBody;

  @NonNull
  public final CustomFontTextView txtVwConsult;

  @NonNull
  public final CustomFontTextView txtVwDescription;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwFeedType;

  @NonNull
  public final CustomFontTextView txtVwThank;

  @NonNull
  public final WrappingViewAutoScrollPager viewPager;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwTopDivider;

  /**
   * Private, so every instance comes from bind after all nineteen lookups succeeded. Arguments are
   * stored unchanged.
   */
  private RowFeedSwanAddBinding(@NonNull LinearLayout rootView, @NonNull CardView bgPageIndicator,
      @NonNull CardView cardView, @NonNull AvatarView imageVwProfile, @NonNull ImageView imgVwThank,
      @NonNull ConstraintLayout layoutPersonInfo, @NonNull LinearLayout lnrLytConsult,
      @NonNull LinearLayout lnrLytShare, @NonNull LinearLayout lnrLytThank,
      @NonNull PageIndicator pageIndicator, @NonNull LinearLayout rootLayoutSwan,
      @NonNull CustomFontTextView txtVwBody, @NonNull CustomFontTextView txtVwConsult,
      @NonNull CustomFontTextView txtVwDescription, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName, @NonNull CustomFontTextView txtVwFeedType,
      @NonNull CustomFontTextView txtVwThank, @NonNull WrappingViewAutoScrollPager viewPager,
      @NonNull View vwDivider, @NonNull View vwTopDivider) {
    this.rootView = rootView;
    this.bgPageIndicator = bgPageIndicator;
    this.cardView = cardView;
    this.imageVwProfile = imageVwProfile;
    this.imgVwThank = imgVwThank;
    this.layoutPersonInfo = layoutPersonInfo;
    this.lnrLytConsult = lnrLytConsult;
    this.lnrLytShare = lnrLytShare;
    this.lnrLytThank = lnrLytThank;
    this.pageIndicator = pageIndicator;
    this.rootLayoutSwan = rootLayoutSwan;
    this.txtVwBody = txtVwBody;
    this.txtVwConsult = txtVwConsult;
    this.txtVwDescription = txtVwDescription;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwFeedType = txtVwFeedType;
    this.txtVwThank = txtVwThank;
    this.viewPager = viewPager;
    this.vwDivider = vwDivider;
    this.vwTopDivider = vwTopDivider;
  }

  /**
   * Returns the same object as rootLayoutSwan.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new view tree and a new binding for it.
   */
  @NonNull
  public static RowFeedSwanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the new row. Giving parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.row_feed_swan_add, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, its ID is written to id. A failed lookup then leaves that ID in place for
   * the error message. Lookups stop at the first miss, so at most one missing view is reported per
   * call.
   */
  @NonNull
  public static RowFeedSwanAddBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block with break skips the return and reaches the throw below. Running it to the
    // end always returns a binding.
    missingId: {
      id = R.id.bg_page_indicator;
      // findChildViewById checks only descendants of rootView and returns null when none has the
      // ID.
      CardView bgPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bgPageIndicator == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.imgVw_thank;
      ImageView imgVwThank = ViewBindings.findChildViewById(rootView, id);
      if (imgVwThank == null) {
        break missingId;
      }

      id = R.id.layout_person_info;
      ConstraintLayout layoutPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonInfo == null) {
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

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root is not among its own descendants, so findChildViewById could never return it. The
      // cast takes rootView directly and needs no null check, since rootView is required to be
      // non-null.
      LinearLayout rootLayoutSwan = (LinearLayout) rootView;

      id = R.id.txtVw_body;
      CustomFontTextView txtVwBody = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBody == null) {
        break missingId;
      }

      id = R.id.txtVw_consult;
      CustomFontTextView txtVwConsult = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConsult == null) {
        break missingId;
      }

      id = R.id.txtVw_description;
      CustomFontTextView txtVwDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_docEducation;
      CustomFontTextView txtVwDocEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocEducation == null) {
        break missingId;
      }

      id = R.id.txtVw_docName;
      CustomFontTextView txtVwDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocName == null) {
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

      id = R.id.viewPager;
      WrappingViewAutoScrollPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vw_topDivider;
      View vwTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwTopDivider == null) {
        break missingId;
      }

      // rootLayoutSwan fills both the rootView and rootLayoutSwan parameters, so getRoot() and the
      // public field return the same object.
      return new RowFeedSwanAddBinding(rootLayoutSwan, bgPageIndicator, cardView,
          imageVwProfile, imgVwThank, layoutPersonInfo, lnrLytConsult, lnrLytShare, lnrLytThank,
          pageIndicator, rootLayoutSwan, txtVwBody, txtVwConsult, txtVwDescription,
          txtVwDocEducation, txtVwDocName, txtVwFeedType, txtVwThank, viewPager, vwDivider,
          vwTopDivider);
    }
    // Example: if the first nine lookups succeed but txtVwBody is missing, id is R.id.txtVw_body
    // when the block is left. The message then ends with a name of the form package:id/txtVw_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals failure as a NullPointerException; no instance is built for a layout missing any
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
