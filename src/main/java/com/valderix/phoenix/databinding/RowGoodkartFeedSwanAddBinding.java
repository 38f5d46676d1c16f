/*
 * Holds typed references to the views of the row_goodkart_feed_swan_add layout, so callers can
 * reach them without their own id lookups. Callers either use inflate, which builds the layout,
 * may add it to a parent and then passes the new root to bind, or they call bind on a root they
 * already have. bind looks up nineteen descendants by id, takes the root itself as the twentieth
 * view, and only then calls the private constructor. If any lookup fails, no binding is returned
 * and a NullPointerException naming the missing id is thrown instead.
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

/**
 * Every field is final and set once, so a binding keeps the view references it was built with for
 * its whole life.
 */
public final class RowGoodkartFeedSwanAddBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same LinearLayout here and to
   * rootLayoutSwan.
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
   * Filled by casting the root rather than by an id lookup, so this view can never cause the
   * missing-view exception.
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

  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwTopDivider;

  /**
   * Private and unchecked: only bind calls it, and only after every lookup has returned a view.
   */
  private RowGoodkartFeedSwanAddBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bgPageIndicator, @NonNull CardView cardView,
      @NonNull AvatarView imageVwProfile, @NonNull ImageView imgVwThank,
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartFeedSwanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the row's own root is returned rather than the parent; a
    // parent, if given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.row_goodkart_feed_swan_add, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws while the row is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RowGoodkartFeedSwanAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.bg_page_indicator;
      // findChildViewById returns null when no descendant of rootView has the id, and that null
      // sends control to the break.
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

      // This is a cast, not a lookup, so id keeps R.id.pageIndicator; a root of another type
      // throws ClassCastException here, before the later lookups run.
      LinearLayout rootLayoutSwan = (LinearLayout) rootView;

      // Example: if every earlier view is present but txtVw_body is absent, id becomes
      // R.id.txtVw_body and the break fires. The message then ends with that id's resource name,
      // and the nine lookups after it never run.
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

      // Reached only when all nineteen lookups succeeded, so no field of the new binding is null.
      return new RowGoodkartFeedSwanAddBinding((LinearLayout) rootView, bgPageIndicator, cardView,
          imageVwProfile, imgVwThank, layoutPersonInfo, lnrLytConsult, lnrLytShare, lnrLytThank,
          pageIndicator, rootLayoutSwan, txtVwBody, txtVwConsult, txtVwDescription,
          txtVwDocEducation, txtVwDocName, txtVwFeedType, txtVwThank, viewPager, vwDivider,
          vwTopDivider);
    }
    // Reachable only through a break, so id holds the id that failed; getResourceName turns it
    // into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
