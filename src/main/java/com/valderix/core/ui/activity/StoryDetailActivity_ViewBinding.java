/*
 * Binds StoryDetailActivity's screen to its layout. That covers the story image and headings,
 * toolbar, feed list, two loading indicators, a bottom heading block, and a doctor card with
 * avatar, name, title and rating texts. It also covers a video PlayerView with a mute icon and the
 * story card. Taps on the doctor card call onViewClicked and taps on the mute icon call
 * onMuteVideoButtonClick. unbind can succeed only once; it nulls all twenty-six fields and removes
 * both listeners.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class StoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding was already released.
   */
  private StoryDetailActivity target;

  /**
   * Holds the doctor card view so unbind can detach its listener after the activity's field is
   * nulled.
   */
  private View layoutDoctorCardView;

  /**
   * Holds the mute icon view for the same reason.
   */
  private View imgMuteView;

  @UiThread
  public StoryDetailActivity_ViewBinding(final StoryDetailActivity target, View source) {
    this.target = target;

    // Reused for both clickable lookups; each one is saved to its own field before the variable is
    // overwritten.
    View view;
    target.imgVwStory = Utils.findRequiredViewAsType(source, R.id.imgVw_story, "field 'imgVwStory'", ImageView.class);
    target.txtPreHeading = Utils.findRequiredViewAsType(source, R.id.txt_pre_heading, "field 'txtPreHeading'", CustomFontTextView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.lnrLytHeading = Utils.findRequiredViewAsType(source, R.id.lnrLyt_heading, "field 'lnrLytHeading'", LinearLayout.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    // Two separate indicators are bound: a plain ProgressBar here and an AVLoadingIndicatorView on
    // the next line.
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.progBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBarHorizontal'", AVLoadingIndicatorView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // imgCancel is bound only as a field, with no click handler attached here.
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    target.txtBottomPreHeading = Utils.findRequiredViewAsType(source, R.id.txt_bottom_pre_heading, "field 'txtBottomPreHeading'", CustomFontTextView.class);
    target.txtBottomHeading = Utils.findRequiredViewAsType(source, R.id.txt_bottom_heading, "field 'txtBottomHeading'", CustomFontTextView.class);
    target.lnrLytBottomHeading = Utils.findRequiredViewAsType(source, R.id.lnrLyt_bottom_heading, "field 'lnrLytBottomHeading'", LinearLayout.class);
    // The doctor picture field is an AvatarView, and the lookup throws if the layout holds another
    // type.
    target.imgVwDoctor = Utils.findRequiredViewAsType(source, R.id.imgVw_doctor, "field 'imgVwDoctor'", AvatarView.class);
    target.txtVwDoctorName = Utils.findRequiredViewAsType(source, R.id.txtVw_doctor_name, "field 'txtVwDoctorName'", CustomFontTextView.class);
    target.txtVwDoctorTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_doctor_title, "field 'txtVwDoctorTitle'", CustomFontTextView.class);
    target.txtVwRatingsCount = Utils.findRequiredViewAsType(source, R.id.txtVw_ratingsCount, "field 'txtVwRatingsCount'", CustomFontTextView.class);
    target.txtVwRatingNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_rating_number, "field 'txtVwRatingNumber'", CustomFontTextView.class);
    // The description names both the field and onViewClicked, so a missing id is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.layout_doctor_card, "field 'layoutDoctorCard' and method 'onViewClicked'");
    target.layoutDoctorCard = Utils.castView(view, R.id.layout_doctor_card, "field 'layoutDoctorCard'", LinearLayout.class);
    layoutDoctorCardView = view;
    // Debounced, so a quick double tap on the doctor card calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // PlayerView from ExoPlayer, bound like any other view. The mute icon below calls
    // onMuteVideoButtonClick.
    target.exoPlayer = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'exoPlayer'", PlayerView.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
    target.cardStory = Utils.findRequiredViewAsType(source, R.id.card_story, "field 'cardStory'", CardView.class);
    view = Utils.findRequiredView(source, R.id.img_mute, "field 'imgMute' and method 'onMuteVideoButtonClick'");
    target.imgMute = Utils.castView(view, R.id.img_mute, "field 'imgMute'", ImageView.class);
    imgMuteView = view;
    // Debounced like the doctor card listener, so one burst of taps toggles mute once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteVideoButtonClick();
      }
    });
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.viewDummy = Utils.findRequiredView(source, R.id.view_dummy, "field 'viewDummy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryDetailActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwStory = null;
    target.txtPreHeading = null;
    target.txtHeading = null;
    target.lnrLytHeading = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progressBarLoadData = null;
    target.progBarHorizontal = null;
    target.coordinatorLayout = null;
    target.imgCancel = null;
    target.txtBottomPreHeading = null;
    target.txtBottomHeading = null;
    target.lnrLytBottomHeading = null;
    target.imgVwDoctor = null;
    target.txtVwDoctorName = null;
    target.txtVwDoctorTitle = null;
    target.txtVwRatingsCount = null;
    target.txtVwRatingNumber = null;
    target.layoutDoctorCard = null;
    target.exoPlayer = null;
    target.progBar = null;
    target.cardStory = null;
    target.imgMute = null;
    target.viewDummy = null;

    // Listeners are removed through the stored views, because the activity's fields for them were
    // nulled above.
    layoutDoctorCardView.setOnClickListener(null);
    layoutDoctorCardView = null;
    imgMuteView.setOnClickListener(null);
    imgMuteView = null;
  }
}
