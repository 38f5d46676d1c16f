/*
 * Looks up the home screen's views under a given root view, stores them in HomeScreenActivity's
 * fields, and connects seven of them to the activity's click handlers. The constructor does every
 * lookup at once. Each lookup is required, so the first missing id or wrong view type throws
 * IllegalStateException and leaves the remaining fields unset. Each clickable view is also kept in
 * a field of its own, because unbind() must reach it again to drop the listener. unbind() undoes
 * both halves and may run only once per instance.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class HomeScreenActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(). unbind() sets it to null and uses that null to
   * detect a repeated call.
   */
  private HomeScreenActivity target;

  /**
   * This field and the six click-target fields after it exist so that unbind() can remove each
   * listener. The constructor's local view cannot serve that purpose, because it is overwritten
   * for every clickable view.
   */
  private View notificationsClickTarget;

  private View feedSubscriptionClickTarget;

  private View searchClickTarget;

  private View swanClickTarget;

  private View locationClickTarget;

  private View homePopupClickTarget;

  private View transBgClickTarget;

  /**
   * source is the root searched for every id. target must declare each field assigned below with a
   * type that accepts the class passed for it.
   */
  public HomeScreenActivity_ViewBinding(final HomeScreenActivity target, View source) {
    this.target = target;

    // For each clickable view, this reference is found once with findRequiredView and then cast
    // with castView. The same view therefore fills the field and receives the listener.
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.prgrsBar_homeScreen = Utils.findRequiredViewAsType(source, R.id.prgrsBar_homeScreen, "field 'prgrsBar_homeScreen'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.frmLyt_notifications, "field 'frmLyt_notifications' and method 'startNotificationActivity'");
    target.frmLyt_notifications = Utils.castView(view, R.id.frmLyt_notifications, "field 'frmLyt_notifications'", FrameLayout.class);
    notificationsClickTarget = view;
    // The anonymous listener captures target, so the view refers to the activity until unbind()
    // replaces the listener with null. DebouncingOnClickListener drops any click that arrives
    // before its posted re-enable runs, so two taps in one frame call startNotificationActivity
    // once. The flag it checks is shared by all such listeners, so a tap on the search icon in
    // that same window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startNotificationActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_feedSubscription, "field 'fab_feedSubscription' and method 'customizeSubscribedTopics'");
    target.fab_feedSubscription = Utils.castView(view, R.id.fab_feedSubscription, "field 'fab_feedSubscription'", ImageView.class);
    feedSubscriptionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customizeSubscribedTopics();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_search, "field 'imgVw_search' and method 'startSearchActivity'");
    target.imgVw_search = Utils.castView(view, R.id.imgVw_search, "field 'imgVw_search'", ImageView.class);
    searchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSearchActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_swan, "field 'imgVw_swan' and method 'OPenAppOpenInventoryDialog'");
    target.imgVw_swan = Utils.castView(view, R.id.imgVw_swan, "field 'imgVw_swan'", ImageView.class);
    swanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OPenAppOpenInventoryDialog();
      }
    });
    // These three text views, and the radio group and buttons below, get no listener and no
    // click-target field. unbind() only nulls them.
    target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
    target.txtVw_notificationCount = Utils.findRequiredViewAsType(source, R.id.txtVw_notificationCount, "field 'txtVw_notificationCount'", CustomFontTextView.class);
    target.txtVwLocationName = Utils.findRequiredViewAsType(source, R.id.txtVw_locationName, "field 'txtVwLocationName'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relLyt_location, "field 'relLytLocation' and method 'onLocationTapped'");
    target.relLytLocation = Utils.castView(view, R.id.relLyt_location, "field 'relLytLocation'", LinearLayout.class);
    locationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationTapped();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomTabLayout, "field 'bottomLayout'", RadioGroup.class);
    target.btnHealthFeedHome = Utils.findRequiredViewAsType(source, R.id.btnHealthFeedHome, "field 'btnHealthFeedHome'", AppCompatRadioButton.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatRadioButton.class);
    target.btnAccount = Utils.findRequiredViewAsType(source, R.id.btnAccount, "field 'btnAccount'", AppCompatRadioButton.class);
    target.btnGoodKart = Utils.findRequiredViewAsType(source, R.id.btnGoodKart, "field 'btnGoodKart'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnHomePopup, "field 'btnHomePopup' and method 'onPlusSignClick'");
    target.btnHomePopup = Utils.castView(view, R.id.btnHomePopup, "field 'btnHomePopup'", AppCompatButton.class);
    homePopupClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusSignClick();
      }
    });
    target.cardHomePopup = Utils.findRequiredViewAsType(source, R.id.card_home_popup, "field 'cardHomePopup'", CardView.class);
    target.layoutHomePopupContainer = Utils.findRequiredViewAsType(source, R.id.layout_home_popup_container, "field 'layoutHomePopupContainer'", FrameLayout.class);
    // trans_bg is stored as a plain View, so there is no castView step and any view type at that
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.trans_bg, "field 'transBg' and method 'onTransBGClick'");
    target.transBg = view;
    transBgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransBGClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local so it can be cleared before the rest of the teardown. A
    // second call then finds null and throws.
    HomeScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any read of these fields
    // after unbind() yields null.
    target.mTabLayout = null;
    target.mPager = null;
    target.prgrsBar_homeScreen = null;
    target.frmLyt_notifications = null;
    target.fab_feedSubscription = null;
    target.imgVw_search = null;
    target.imgVw_swan = null;
    target.txtVw_title = null;
    target.txtVw_notificationCount = null;
    target.txtVwLocationName = null;
    target.relLytLocation = null;
    target.bottomLayout = null;
    target.btnHealthFeedHome = null;
    target.btnSearch = null;
    target.btnAccount = null;
    target.btnGoodKart = null;
    target.btnHomePopup = null;
    target.cardHomePopup = null;
    target.layoutHomePopupContainer = null;
    target.transBg = null;

    // Setting each listener to null breaks the path from the view back to the activity through the
    // captured target. The click-target field is then cleared as well.
    notificationsClickTarget.setOnClickListener(null);
    notificationsClickTarget = null;
    feedSubscriptionClickTarget.setOnClickListener(null);
    feedSubscriptionClickTarget = null;
    searchClickTarget.setOnClickListener(null);
    searchClickTarget = null;
    swanClickTarget.setOnClickListener(null);
    swanClickTarget = null;
    locationClickTarget.setOnClickListener(null);
    locationClickTarget = null;
    homePopupClickTarget.setOnClickListener(null);
    homePopupClickTarget = null;
    transBgClickTarget.setOnClickListener(null);
    transBgClickTarget = null;
  }
}
