/*
 * Binds the profile screen's layout to typed view references, so callers get each required child
 * view without repeated lookups by ID. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind searches that root for each required child by ID in a fixed order.
 * It wraps two included sub-layouts in their own binding objects and passes the results to the
 * private constructor, which stores them in final fields. If any lookup returns null, bind stops
 * at once and throws, naming the missing resource. The instance holds references only and keeps no
 * other state after construction.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Instances come only from bind, directly or through inflate, so each non-null field refers to a
 * view that was found in the bound tree.
 */
public final class FragmentMyprofileBinding {
  /**
   * Holds the view passed to bind, cast to CoordinatorLayout, and is returned by getRoot; when
   * built by bind it is the same object as myProfileFragmentRootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final ConstraintLayout clValderixCash;

  /**
   * Binding for an included sub-layout, built by that binding's own bind from the view carrying
   * this ID, so its members come from that subtree only.
   */
  @NonNull
  public final HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar;

  /**
   * Binding for the second included sub-layout, built the same way as constrainlyAppbar from the
   * view found under its own ID.
   */
  @NonNull
  public final HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar;

  @NonNull
  public final FrameLayout frmLytCart;

  @NonNull
  public final FrameLayout frmLytNotifications;

  @NonNull
  public final ImageView imageGoldBanner;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgVwValderixCash;

  @NonNull
  public final ImageView imgVwValderixLogo;

  @NonNull
  public final ImageView imgVwSwan;

  @NonNull
  public final LinearLayout layoutPaidPlan;

  @NonNull
  public final CardView lnrLytHeader;

  /**
   * Not found by ID: bind fills it with the root view itself, so it duplicates rootView rather
   * than naming a separate child.
   */
  @NonNull
  public final CoordinatorLayout myProfileFragmentRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvValderixCash;

  @NonNull
  public final CustomFontTextView txtVwAppMade;

  @NonNull
  public final CustomFontTextView txtVwCartCount;

  @NonNull
  public final CustomFontTextView txtVwDeactivateAccount;

  @NonNull
  public final CustomFontTextView txtVwNotificationCount;

  @NonNull
  public final CustomFontTextView txtVwPoweredBy;

  @NonNull
  public final CustomFontTextView txtVwProfileLogout;

  @NonNull
  public final CustomFontTextView txtVwVersion;

  @NonNull
  public final CustomFontTextView txtvwHeader;

  /**
   * Only assigns references and performs no null checks; bind does those checks first. The
   * parameter order must match the argument order in bind's constructor call, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentMyprofileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull ConstraintLayout clValderixCash,
      @NonNull HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar,
      @NonNull HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar,
      @NonNull FrameLayout frmLytCart, @NonNull FrameLayout frmLytNotifications,
      @NonNull ImageView imageGoldBanner, @NonNull ImageView imgBookmark,
      @NonNull ImageView imgVwValderixCash, @NonNull ImageView imgVwValderixLogo,
      @NonNull ImageView imgVwSwan, @NonNull LinearLayout layoutPaidPlan,
      @NonNull CardView lnrLytHeader, @NonNull CoordinatorLayout myProfileFragmentRootLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvValderixCash,
      @NonNull CustomFontTextView txtVwAppMade, @NonNull CustomFontTextView txtVwCartCount,
      @NonNull CustomFontTextView txtVwDeactivateAccount,
      @NonNull CustomFontTextView txtVwNotificationCount,
      @NonNull CustomFontTextView txtVwPoweredBy,
      @NonNull CustomFontTextView txtVwProfileLogout, @NonNull CustomFontTextView txtVwVersion,
      @NonNull CustomFontTextView txtvwHeader) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.clValderixCash = clValderixCash;
    this.constrainlyAppbar = constrainlyAppbar;
    this.constrainlyToolbar = constrainlyToolbar;
    this.frmLytCart = frmLytCart;
    this.frmLytNotifications = frmLytNotifications;
    this.imageGoldBanner = imageGoldBanner;
    this.imgBookmark = imgBookmark;
    this.imgVwValderixCash = imgVwValderixCash;
    this.imgVwValderixLogo = imgVwValderixLogo;
    this.imgVwSwan = imgVwSwan;
    this.layoutPaidPlan = layoutPaidPlan;
    this.lnrLytHeader = lnrLytHeader;
    this.myProfileFragmentRootLayout = myProfileFragmentRootLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvValderixCash = tvValderixCash;
    this.txtVwAppMade = txtVwAppMade;
    this.txtVwCartCount = txtVwCartCount;
    this.txtVwDeactivateAccount = txtVwDeactivateAccount;
    this.txtVwNotificationCount = txtVwNotificationCount;
    this.txtVwPoweredBy = txtVwPoweredBy;
    this.txtVwProfileLogout = txtVwProfileLogout;
    this.txtVwVersion = txtVwVersion;
    this.txtvwHeader = txtvwHeader;
  }

  /**
   * Returns the root given to bind, which is the top of the inflated layout even when inflate
   * added it to a parent.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach set to false makes LayoutInflater return the layout's own root rather
   * than the parent. Adding it afterwards when attachToParent is true keeps that root as the value
   * passed to bind.
   */
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprofileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed and the error
    // path can name it.
    int id;
    // Any null lookup breaks out of this labelled block, while full success returns from inside
    // it. The statements after the block therefore run only when a required view is missing.
    missingId: {
      id = R.id.appbar_main;
      // findChildViewById searches the descendants of rootView. The cast assumes the view with
      // this ID has the declared type, and a mismatch throws ClassCastException instead of taking
      // the missing-ID path.
      AppBarLayout appbarMain = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.clValderixCash;
      ConstraintLayout clValderixCash = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clValderixCash == null) {
        break missingId;
      }

      id = R.id.constrainly_appbar;
      View constrainlyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyAppbar == null) {
        break missingId;
      }
      // The included view is checked for null before its own bind runs, so a missing include is
      // reported here under its own ID.
      HomeScreenHeaderAppbarLayoutBinding binding_constrainlyAppbar = HomeScreenHeaderAppbarLayoutBinding.bind(constrainlyAppbar);

      id = R.id.constrainly_toolbar;
      View constrainlyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyToolbar == null) {
        break missingId;
      }
      // Built in the same way as the appbar include, and again only after its container view has
      // been found.
      HomeScreenHeaderToolbarLayoutBinding binding_constrainlyToolbar = HomeScreenHeaderToolbarLayoutBinding.bind(constrainlyToolbar);

      id = R.id.frmLyt_cart;
      FrameLayout frmLytCart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmLytCart == null) {
        break missingId;
      }

      id = R.id.frmLyt_notifications;
      FrameLayout frmLytNotifications = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmLytNotifications == null) {
        break missingId;
      }

      id = R.id.image_gold_banner;
      ImageView imageGoldBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageGoldBanner == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      ImageView imgBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.imgVw_valderix_cash;
      ImageView imgVwValderixCash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVwValderixCash == null) {
        break missingId;
      }

      id = R.id.imgVw_valderixLogo;
      ImageView imgVwValderixLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVwValderixLogo == null) {
        break missingId;
      }

      id = R.id.imgVw_swan;
      ImageView imgVwSwan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVwSwan == null) {
        break missingId;
      }

      id = R.id.layout_paid_plan;
      LinearLayout layoutPaidPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPaidPlan == null) {
        break missingId;
      }

      id = R.id.lnrLyt_header;
      CardView lnrLytHeader = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (lnrLytHeader == null) {
        break missingId;
      }

      // The root is cast instead of searched, so this step cannot break out. A root that is not a
      // CoordinatorLayout throws ClassCastException here, with id still holding the header's ID.
      CoordinatorLayout myProfileFragmentRootLayout = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvValderixCash;
      CustomFontTextView tvValderixCash = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValderixCash == null) {
        break missingId;
      }

      id = R.id.txtVw_appMade;
      CustomFontTextView txtVwAppMade = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVwAppMade == null) {
        break missingId;
      }

      id = R.id.txtVw_cart_count;
      CustomFontTextView txtVwCartCount = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVwCartCount == null) {
        break missingId;
      }

      id = R.id.txtVw_deactivateAccount;
      CustomFontTextView txtVwDeactivateAccount = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVwDeactivateAccount == null) {
        break missingId;
      }

      id = R.id.txtVw_notificationCount;
      CustomFontTextView txtVwNotificationCount = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVwNotificationCount == null) {
        break missingId;
      }

      id = R.id.txtVw_poweredBy;
      CustomFontTextView txtVwPoweredBy = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVwPoweredBy == null) {
        break missingId;
      }

      id = R.id.txtVw_profile_logout;
      CustomFontTextView txtVwProfileLogout = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVwProfileLogout == null) {
        break missingId;
      }

      id = R.id.txtVw_version;
      CustomFontTextView txtVwVersion = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVwVersion == null) {
        break missingId;
      }

      id = R.id.txtvw_header;
      CustomFontTextView txtvwHeader = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvwHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again here, so
      // the root field and myProfileFragmentRootLayout get the same object.
      return new FragmentMyprofileBinding((CoordinatorLayout) rootView, appbarMain, clValderixCash,
          binding_constrainlyAppbar, binding_constrainlyToolbar, frmLytCart, frmLytNotifications,
          imageGoldBanner, imgBookmark, imgVwValderixCash, imgVwValderixLogo, imgVwSwan,
          layoutPaidPlan, lnrLytHeader, myProfileFragmentRootLayout, recyclerView, scrollView,
          toolbar, tvValderixCash, txtVwAppMade, txtVwCartCount, txtVwDeactivateAccount,
          txtVwNotificationCount, txtVwPoweredBy, txtVwProfileLogout, txtVwVersion, txtvwHeader);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if the
    // toolbar lookup returned null, id holds R.id.toolbar and the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers receive either a complete binding or an
    // exception that names the missing resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
