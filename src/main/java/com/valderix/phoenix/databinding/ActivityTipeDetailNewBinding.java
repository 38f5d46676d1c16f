/*
 * Connects the activity_tipe_detail_new layout to typed fields, so callers reach its app bar,
 * toolbar, feed list, progress indicators, footer texts and dividers without their own view
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by ID, wraps the lnrLyt_widget child in its own nested binding, and creates the
 * instance with one constructor call. The fields are final and set once, so a binding reflects
 * only the tree it was bound to, and a newly inflated tree needs a new binding. A missing child
 * stops bind with a NullPointerException naming the absent ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityTipeDetailNewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as coordinatorLayout,
   * because bind uses the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final ImageView cardVwSurvey;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageVwTopic;

  @NonNull
  public final ImageView imgVwMediaPlay;

  @NonNull
  public final LinearLayout lnrLytFooterCTAs;

  /**
   * Holds a nested binding rather than a view, so views inside the lnrLyt_widget subtree are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutTipDetailWidgetBinding lnrLytWidget;

  @NonNull
  public final AVLoadingIndicatorView progBarHorizontal;

  @NonNull
  public final ProgressBar progressBarLoadData;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwFirstCta;

  @NonNull
  public final CustomFontTextView txtVwSecondCta;

  @NonNull
  public final CustomFontTextView txtVwThirdCta;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final View vWFirstDivider;

  @NonNull
  public final View vWSecondDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTipeDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull ImageView cardVwSurvey,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageVwTopic,
      @NonNull ImageView imgVwMediaPlay, @NonNull LinearLayout lnrLytFooterCTAs,
      @NonNull LayoutTipDetailWidgetBinding lnrLytWidget,
      @NonNull AVLoadingIndicatorView progBarHorizontal, @NonNull ProgressBar progressBarLoadData,
      @NonNull RecyclerView recyclerVwFeed, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView txtVwFirstCta, @NonNull CustomFontTextView txtVwSecondCta,
      @NonNull CustomFontTextView txtVwThirdCta, @NonNull CustomFontTextView txtVwTitle,
      @NonNull View vWFirstDivider, @NonNull View vWSecondDivider) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cardVwSurvey = cardVwSurvey;
    this.coordinatorLayout = coordinatorLayout;
    this.imageVwTopic = imageVwTopic;
    this.imgVwMediaPlay = imgVwMediaPlay;
    this.lnrLytFooterCTAs = lnrLytFooterCTAs;
    this.lnrLytWidget = lnrLytWidget;
    this.progBarHorizontal = progBarHorizontal;
    this.progressBarLoadData = progressBarLoadData;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
    this.txtVwFirstCta = txtVwFirstCta;
    this.txtVwSecondCta = txtVwSecondCta;
    this.txtVwThirdCta = txtVwThirdCta;
    this.txtVwTitle = txtVwTitle;
    this.vWFirstDivider = vWFirstDivider;
    this.vWSecondDivider = vWSecondDivider;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, for the caller to place,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. This way inflate returns the
    // layout's own root rather than the parent, which is what bind needs, and a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tipe_detail_new, parent, false);
    // A true attachToParent requires a non-null parent, otherwise this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipeDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just searched, so
    // the code after the block reports the first missing view in lookup order.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.cardVw_survey;
      ImageView cardVwSurvey = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSurvey == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById searches only below the
      // given view. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // any later ID is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageVw_topic;
      ImageView imageVwTopic = ViewBindings.findChildViewById(rootView, id);
      if (imageVwTopic == null) {
        break missingId;
      }

      id = R.id.imgVw_mediaPlay;
      ImageView imgVwMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVwMediaPlay == null) {
        break missingId;
      }

      id = R.id.lnrLyt_footerCTAs;
      LinearLayout lnrLytFooterCTAs = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytFooterCTAs == null) {
        break missingId;
      }

      id = R.id.lnrLyt_widget;
      View lnrLytWidget = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytWidget == null) {
        break missingId;
      }
      // Wraps the found container in its own binding. The constructor stores this binding object,
      // not the raw view.
      LayoutTipDetailWidgetBinding binding_lnrLytWidget = LayoutTipDetailWidgetBinding.bind(lnrLytWidget);

      id = R.id.progBar_horizontal;
      AVLoadingIndicatorView progBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progBarHorizontal == null) {
        break missingId;
      }

      id = R.id.progressBar_loadData;
      ProgressBar progressBarLoadData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadData == null) {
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

      id = R.id.txtVw_firstCta;
      CustomFontTextView txtVwFirstCta = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFirstCta == null) {
        break missingId;
      }

      id = R.id.txtVw_secondCta;
      CustomFontTextView txtVwSecondCta = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSecondCta == null) {
        break missingId;
      }

      id = R.id.txtVw_thirdCta;
      CustomFontTextView txtVwThirdCta = ViewBindings.findChildViewById(rootView, id);
      if (txtVwThirdCta == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.vW_firstDivider;
      View vWFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (vWFirstDivider == null) {
        break missingId;
      }

      id = R.id.vW_secondDivider;
      View vWSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (vWSecondDivider == null) {
        break missingId;
      }

      // Reached only after all 16 lookups found their views. The root is cast again here and is
      // the same object already held in coordinatorLayout.
      return new ActivityTipeDetailNewBinding((CoordinatorLayout) rootView, appbarMain,
          cardVwSurvey, coordinatorLayout, imageVwTopic, imgVwMediaPlay, lnrLytFooterCTAs,
          binding_lnrLytWidget, progBarHorizontal, progressBarLoadData, recyclerVwFeed, toolbar,
          txtVwFirstCta, txtVwSecondCta, txtVwThirdCta, txtVwTitle, vWFirstDivider, vWSecondDivider);
    }
    // getResourceName turns the int ID back into its full name. For example, a missing toolbar
    // gives "Missing required view with ID: <package>:id/toolbar". An ID unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
