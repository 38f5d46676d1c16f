/*
 * Ties the activity_story_detail layout to typed, final references to its views, so callers reach
 * them without their own lookups. Callers either inflate, which builds the view tree from the
 * layout resource and hands it to bind, or call bind directly on a tree they already have. bind
 * resolves every required id in a fixed order and passes the results to the private constructor,
 * so a returned instance holds a non-null value in each field. If any required view is absent, no
 * instance is returned and bind throws instead.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class ActivityStoryDetailBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind gets it by casting the View it was
   * given, so that View must itself be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final CardView cardStory;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final AvatarView imgVwDoctor;

  @NonNull
  public final ImageView imgVwStory;

  @NonNull
  public final LinearLayout layoutDoctorCard;

  @NonNull
  public final LinearLayout lnrLytBottomHeading;

  @NonNull
  public final LinearLayout lnrLytHeading;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final AVLoadingIndicatorView progBarHorizontal;

  @NonNull
  public final ProgressBar progressBarLoadData;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtBottomHeading;

  @NonNull
  public final CustomFontTextView txtBottomPreHeading;

  @NonNull
  public final CustomFontTextView txtHeading;

  @NonNull
  public final CustomFontTextView txtPreHeading;

  @NonNull
  public final CustomFontTextView txtVwDoctorName;

  @NonNull
  public final CustomFontTextView txtVwDoctorTitle;

  @NonNull
  public final CustomFontTextView txtVwRatingNumber;

  @NonNull
  public final CustomFontTextView txtVwRatingsCount;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final View viewDummy;

  /**
   * Private, so bind is the only way to obtain an instance; each argument is stored as given, and
   * bind calls this only after every looked-up view has been found.
   */
  private ActivityStoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CardView cardStory,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull PlayerView exoplayer,
      @NonNull FloatingActionButton fabClose, @NonNull ImageView imgMute,
      @NonNull AvatarView imgVwDoctor, @NonNull ImageView imgVwStory,
      @NonNull LinearLayout layoutDoctorCard, @NonNull LinearLayout lnrLytBottomHeading,
      @NonNull LinearLayout lnrLytHeading, @NonNull ProgressBar progBar,
      @NonNull AVLoadingIndicatorView progBarHorizontal, @NonNull ProgressBar progressBarLoadData,
      @NonNull RecyclerView recyclerVwFeed, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView txtBottomHeading, @NonNull CustomFontTextView txtBottomPreHeading,
      @NonNull CustomFontTextView txtHeading, @NonNull CustomFontTextView txtPreHeading,
      @NonNull CustomFontTextView txtVwDoctorName, @NonNull CustomFontTextView txtVwDoctorTitle,
      @NonNull CustomFontTextView txtVwRatingNumber, @NonNull CustomFontTextView txtVwRatingsCount,
      @NonNull CustomFontTextView txtVwTitle, @NonNull View viewDummy) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cardStory = cardStory;
    this.coordinatorLayout = coordinatorLayout;
    this.exoplayer = exoplayer;
    this.fabClose = fabClose;
    this.imgMute = imgMute;
    this.imgVwDoctor = imgVwDoctor;
    this.imgVwStory = imgVwStory;
    this.layoutDoctorCard = layoutDoctorCard;
    this.lnrLytBottomHeading = lnrLytBottomHeading;
    this.lnrLytHeading = lnrLytHeading;
    this.progBar = progBar;
    this.progBarHorizontal = progBarHorizontal;
    this.progressBarLoadData = progressBarLoadData;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
    this.txtBottomHeading = txtBottomHeading;
    this.txtBottomPreHeading = txtBottomPreHeading;
    this.txtHeading = txtHeading;
    this.txtPreHeading = txtPreHeading;
    this.txtVwDoctorName = txtVwDoctorName;
    this.txtVwDoctorTitle = txtVwDoctorTitle;
    this.txtVwRatingNumber = txtVwRatingNumber;
    this.txtVwRatingsCount = txtVwRatingsCount;
    this.txtVwTitle = txtVwTitle;
    this.viewDummy = viewDummy;
  }

  /**
   * Returns the same View that was passed to bind, typed as the CoordinatorLayout it was cast to
   * there.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attachment, so the returned root has no
   * parent and gets no layout params from a container.
   */
  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params for
    // the root; attaching is done separately below, so root stays the layout's own top view rather
    // than becoming the parent.
    View root = inflater.inflate(R.layout.activity_story_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view is reported only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Entry point for a view tree that already exists; the tree must contain every id looked up
   * below, or a NullPointerException follows.
   */
  @NonNull
  public static ActivityStoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first absent id is reported; with appbar_main
      // and toolbar both missing, the message names appbar_main only.
      id = R.id.appbar_main;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the result is cast to the declared type, so a view of another class with this id
      // raises a ClassCastException instead.
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.card_story;
      CardView cardStory = ViewBindings.findChildViewById(rootView, id);
      if (cardStory == null) {
        break missingId;
      }

      // The root is reused as this field, and this cast throws a ClassCastException if the root is
      // not a CoordinatorLayout; it runs after the first two lookups, so a missing appbar_main or
      // card_story is reported before a wrong root type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgVw_doctor;
      AvatarView imgVwDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDoctor == null) {
        break missingId;
      }

      id = R.id.imgVw_story;
      ImageView imgVwStory = ViewBindings.findChildViewById(rootView, id);
      if (imgVwStory == null) {
        break missingId;
      }

      id = R.id.layout_doctor_card;
      LinearLayout layoutDoctorCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoctorCard == null) {
        break missingId;
      }

      id = R.id.lnrLyt_bottom_heading;
      LinearLayout lnrLytBottomHeading = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytBottomHeading == null) {
        break missingId;
      }

      id = R.id.lnrLyt_heading;
      LinearLayout lnrLytHeading = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytHeading == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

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

      id = R.id.txt_bottom_heading;
      CustomFontTextView txtBottomHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomHeading == null) {
        break missingId;
      }

      id = R.id.txt_bottom_pre_heading;
      CustomFontTextView txtBottomPreHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomPreHeading == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_pre_heading;
      CustomFontTextView txtPreHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtPreHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_doctor_name;
      CustomFontTextView txtVwDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorName == null) {
        break missingId;
      }

      id = R.id.txtVw_doctor_title;
      CustomFontTextView txtVwDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_rating_number;
      CustomFontTextView txtVwRatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingNumber == null) {
        break missingId;
      }

      id = R.id.txtVw_ratingsCount;
      CustomFontTextView txtVwRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingsCount == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 25 looked-up views were found.
      id = R.id.view_dummy;
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the nine CustomFontTextView ones,
      // so swapping two would still compile; keep this list in the constructor's order.
      return new ActivityStoryDetailBinding((CoordinatorLayout) rootView, appbarMain, cardStory,
          coordinatorLayout, exoplayer, fabClose, imgMute, imgVwDoctor, imgVwStory,
          layoutDoctorCard, lnrLytBottomHeading, lnrLytHeading, progBar, progBarHorizontal,
          progressBarLoadData, recyclerVwFeed, toolbar, txtBottomHeading, txtBottomPreHeading,
          txtHeading, txtPreHeading, txtVwDoctorName, txtVwDoctorTitle, txtVwRatingNumber,
          txtVwRatingsCount, txtVwTitle, viewDummy);
    }
    // getResourceName turns the id left by the break into its full name, of the form
    // package:id/entry, for example ending in id/toolbar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException rather than as a null field; the
    // message ends with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
