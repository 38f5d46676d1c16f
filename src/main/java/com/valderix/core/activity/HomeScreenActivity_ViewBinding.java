/*
 * Connects the views of a HomeScreenActivity layout to the activity's fields, sends taps on five
 * of them to activity methods, and later undoes all of this. The constructor finds each required
 * view under the given source view and casts it to the field's type. For each clickable view it
 * also keeps the View in a private field and attaches a debouncing click listener that calls the
 * target. unbind needs those kept views to remove the listeners, clears every field it set on the
 * target, and then drops the target, so it works only once after construction.
 */
package com.valderix.core.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class HomeScreenActivity_ViewBinding<T extends HomeScreenActivity> implements Unbinder {
  /**
   * This field and the four View fields below keep the clickable views untyped, so unbind can
   * detach their listeners without going through the target.
   */
  private View notificationsView;

  private View feedSubscriptionView;

  private View searchView;

  private View askFreeQuestionView;

  private View locationView;

  /**
   * The activity whose fields are filled in. It is null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Each Utils lookup throws if the id is absent or the view has the wrong type, and the quoted
   * text names the field and method in that error. Lookups run in order, so a failure partway
   * through leaves the earlier fields already set.
   */
  public HomeScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.prgrsBar_homeScreen = Utils.findRequiredViewAsType(source, R.id.prgrsBar_homeScreen, "field 'prgrsBar_homeScreen'", ProgressBar.class);
    View view;
    // Clickable views are found and cast in two steps, because the same View is kept untyped here
    // and also stored typed on the target.
    view = Utils.findRequiredView(source, R.id.frmLyt_notifications, "field 'frmLyt_notifications' and method 'startNotificationActivity'");
    target.frmLyt_notifications = Utils.castView(view, R.id.frmLyt_notifications, "field 'frmLyt_notifications'", FrameLayout.class);
    notificationsView = view;
    // The debouncing listener suppresses taps arriving in quick succession, so
    // startNotificationActivity runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNotificationActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_feedSubscription, "field 'fab_feedSubscription' and method 'customizeSubscribedTopics'");
    target.fab_feedSubscription = Utils.castView(view, R.id.fab_feedSubscription, "field 'fab_feedSubscription'", ImageView.class);
    feedSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customizeSubscribedTopics();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_search, "field 'imgVw_search' and method 'startSearchActivity'");
    target.imgVw_search = Utils.castView(view, R.id.imgVw_search, "field 'imgVw_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearchActivity();
      }
    });
    target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
    target.txtVw_notificationCount = Utils.findRequiredViewAsType(source, R.id.txtVw_notificationCount, "field 'txtVw_notificationCount'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_askFreeQuestion, "field 'txtVw_askFreeQuestion' and method 'askFreeQuestion'");
    target.txtVw_askFreeQuestion = Utils.castView(view, R.id.txtVw_askFreeQuestion, "field 'txtVw_askFreeQuestion'", CustomFontTextView.class);
    askFreeQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askFreeQuestion();
      }
    });
    target.txtVwLocationName = Utils.findRequiredViewAsType(source, R.id.txtVwLocationName, "field 'txtVwLocationName'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relLytLocation, "field 'relLytLocation' and method 'onLocationTapped'");
    target.relLytLocation = Utils.castView(view, R.id.relLytLocation, "field 'relLytLocation'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // With target null, a repeated unbind fails here before it can touch the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mPager = null;
    target.prgrsBar_homeScreen = null;
    target.frmLyt_notifications = null;
    target.fab_feedSubscription = null;
    target.imgVw_search = null;
    target.txtVw_title = null;
    target.txtVw_notificationCount = null;
    target.txtVw_askFreeQuestion = null;
    target.txtVwLocationName = null;
    target.relLytLocation = null;

    // Each anonymous listener captures target, so clearing listeners stops these views from
    // holding the activity.
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    feedSubscriptionView.setOnClickListener(null);
    feedSubscriptionView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    askFreeQuestionView.setOnClickListener(null);
    askFreeQuestionView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    // This is cleared last so the null check above catches any later call.
    this.target = null;
  }
}
