/*
 * Binds the home screen layout to typed view fields so callers reach its views without repeated
 * lookups. inflate builds the tree from R.layout.activity_home_screen and hands it to bind, which
 * finds each required child by id in a fixed order and stops at the first one that is absent. When
 * every lookup succeeds, bind passes the views to the private constructor, so an instance exists
 * only with all fields filled. Otherwise bind throws a NullPointerException naming the missing id.
 * The header include is exposed as its own LayoutHomeScreenHeaderBinding rather than as a bare
 * view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valderix.phoenix.R;

public final class ActivityHomeScreenBinding {
  /**
   * Returned by getRoot, and the same object as rootHomeLayout, because bind fills both from
   * rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioGroup bottomTabLayout;

  @NonNull
  public final AppCompatRadioButton btnAccount;

  @NonNull
  public final AppCompatRadioButton btnGold;

  @NonNull
  public final AppCompatRadioButton btnGoodKart;

  @NonNull
  public final AppCompatRadioButton btnHealthFeedHome;

  @NonNull
  public final AppCompatButton btnHomePopup;

  @NonNull
  public final AppCompatRadioButton btnSearch;

  @NonNull
  public final CardView cardHomePopup;

  @NonNull
  public final ImageView fabFeedSubscription;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final FrameLayout layoutHomePopupContainer;

  /**
   * A nested binding built on the included header view, so that view's children are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final LayoutHomeScreenHeaderBinding layoutHomeScreenHeader;

  @NonNull
  public final ProgressBar prgrsBarHomeScreen;

  /**
   * Not a looked-up child: bind fills it by casting rootView, so it duplicates getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootHomeLayout;

  @NonNull
  public final CardView tabBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final View transBg;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field is
   * set once and holds a view for the object's whole life.
   */
  private ActivityHomeScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup bottomTabLayout, @NonNull AppCompatRadioButton btnAccount,
      @NonNull AppCompatRadioButton btnGold, @NonNull AppCompatRadioButton btnGoodKart,
      @NonNull AppCompatRadioButton btnHealthFeedHome, @NonNull AppCompatButton btnHomePopup,
      @NonNull AppCompatRadioButton btnSearch, @NonNull CardView cardHomePopup,
      @NonNull ImageView fabFeedSubscription, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ViewPager2 homeViewPager, @NonNull FrameLayout layoutHomePopupContainer,
      @NonNull LayoutHomeScreenHeaderBinding layoutHomeScreenHeader,
      @NonNull ProgressBar prgrsBarHomeScreen, @NonNull CoordinatorLayout rootHomeLayout,
      @NonNull CardView tabBar, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewNoInternet, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull View transBg) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.btnAccount = btnAccount;
    this.btnGold = btnGold;
    this.btnGoodKart = btnGoodKart;
    this.btnHealthFeedHome = btnHealthFeedHome;
    this.btnHomePopup = btnHomePopup;
    this.btnSearch = btnSearch;
    this.cardHomePopup = cardHomePopup;
    this.fabFeedSubscription = fabFeedSubscription;
    this.fragmentContainer = fragmentContainer;
    this.homeViewPager = homeViewPager;
    this.layoutHomePopupContainer = layoutHomePopupContainer;
    this.layoutHomeScreenHeader = layoutHomeScreenHeader;
    this.prgrsBarHomeScreen = prgrsBarHomeScreen;
    this.rootHomeLayout = rootHomeLayout;
    this.tabBar = tabBar;
    this.tabLayout = tabLayout;
    this.textViewNoInternet = textViewNoInternet;
    this.toolbar = toolbar;
    this.transBg = transBg;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the returned root is not attached and gets
   * no layout params from a container.
   */
  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterward. parent therefore only
   * shapes layout params during inflation, and bind always receives the layout's own top view.
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding every listed id among its descendants. Example:
   * if btnGold is absent, bottomTabLayout and btnAccount resolve, id becomes R.id.btnGold, that
   * lookup returns null, and the exception names btnGold's resource entry.
   */
  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break skips the return and lands on the error lines below, so those lines are the
    // single failure path. The later local String missingId shares this label's name, which Java
    // allows because labels and variables are separate namespaces.
    missingId: {
      id = R.id.bottomTabLayout;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // so an id set on the root would never be found this way.
      RadioGroup bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.btnAccount;
      AppCompatRadioButton btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btnGold;
      AppCompatRadioButton btnGold = ViewBindings.findChildViewById(rootView, id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.btnGoodKart;
      AppCompatRadioButton btnGoodKart = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodKart == null) {
        break missingId;
      }

      id = R.id.btnHealthFeedHome;
      AppCompatRadioButton btnHealthFeedHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthFeedHome == null) {
        break missingId;
      }

      id = R.id.btnHomePopup;
      AppCompatButton btnHomePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePopup == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatRadioButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_home_popup;
      CardView cardHomePopup = ViewBindings.findChildViewById(rootView, id);
      if (cardHomePopup == null) {
        break missingId;
      }

      id = R.id.fab_feedSubscription;
      ImageView fabFeedSubscription = ViewBindings.findChildViewById(rootView, id);
      if (fabFeedSubscription == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.layout_home_popup_container;
      FrameLayout layoutHomePopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomePopupContainer == null) {
        break missingId;
      }

      id = R.id.layout_home_screen_header;
      View layoutHomeScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeScreenHeader == null) {
        break missingId;
      }
      // Binds the include using the found header view as its root, so its lookups are scoped to
      // that subtree. Any exception it raises surfaces before the later ids are checked.
      LayoutHomeScreenHeaderBinding binding_layoutHomeScreenHeader = LayoutHomeScreenHeaderBinding.bind(layoutHomeScreenHeader);

      id = R.id.prgrsBar_homeScreen;
      ProgressBar prgrsBarHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (prgrsBarHomeScreen == null) {
        break missingId;
      }

      // No id is assigned for this step, so a root that is not a CoordinatorLayout fails here with
      // a ClassCastException rather than the named missing-view error. That happens only after all
      // earlier lookups have succeeded.
      CoordinatorLayout rootHomeLayout = (CoordinatorLayout) rootView;

      id = R.id.tabBar;
      CardView tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trans_bg;
      View transBg = ViewBindings.findChildViewById(rootView, id);
      if (transBg == null) {
        break missingId;
      }

      // This cast repeats the one made for rootHomeLayout, so it cannot fail by now.
      return new ActivityHomeScreenBinding((CoordinatorLayout) rootView, bottomTabLayout,
          btnAccount, btnGold, btnGoodKart, btnHealthFeedHome, btnHomePopup, btnSearch,
          cardHomePopup, fabFeedSubscription, fragmentContainer, homeViewPager,
          layoutHomePopupContainer, binding_layoutHomeScreenHeader, prgrsBarHomeScreen,
          rootHomeLayout, tabBar, tabLayout, textViewNoInternet, toolbar, transBg);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
