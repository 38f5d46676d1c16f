/*
 * Binds the views of R.layout.fragment_home_search to typed public fields: app bar and toolbar,
 * two included header layouts, a swipe-refresh container with a progress bar and item list, a
 * horizontal tag strip, and an empty-state block with icon and texts. inflate creates the tree and
 * passes its root to bind. bind resolves twenty children in a fixed order and builds the binding
 * only after all of them are found. Otherwise it throws, naming the first id it could not find.
 * The root must be a CoordinatorLayout and is exposed both through getRoot and as
 * homeSearchRootLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

public final class FragmentHomeSearchBinding {
  /**
   * Private and reached through getRoot; it is the same object as homeSearchRootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final CardView cardVwStrip;

  /**
   * Holds the included header's binding, built by that class's bind from the view found under this
   * id, not the raw view.
   */
  @NonNull
  public final HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar;

  @NonNull
  public final HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout homeSearchRootLayout;

  @NonNull
  public final ImageView imgVwArrow;

  @NonNull
  public final ImageView imgVwEmptyScreenIcon;

  @NonNull
  public final RoundedImage imgVwIcon;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout lnrLytMain;

  @NonNull
  public final LinearLayout lnrLytStickySwanAdd;

  @NonNull
  public final SwipeRefreshLayout lySwipeRefresh;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final HorizontalScrollView scrlVwTags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwConnectDescription;

  @NonNull
  public final CustomFontTextView txtVwEmptyScreenTittle;

  @NonNull
  public final CustomFontTextView txtvwEmptyScreenSubtittle;

  /**
   * Typed as plain View, so whatever view class the layout places under view_tag_margin is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewTagMargin;

  /**
   * Reached only from bind after every lookup has succeeded, which is why all parameters can be
   * marked non-null.
   */
  private FragmentHomeSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CardView cardVwStrip,
      @NonNull HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar,
      @NonNull HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar,
      @NonNull CoordinatorLayout homeSearchRootLayout, @NonNull ImageView imgVwArrow,
      @NonNull ImageView imgVwEmptyScreenIcon, @NonNull RoundedImage imgVwIcon,
      @NonNull LinearLayout layoutNoData, @NonNull LinearLayout lnrLytMain,
      @NonNull LinearLayout lnrLytStickySwanAdd, @NonNull SwipeRefreshLayout lySwipeRefresh,
      @NonNull CustomProgressBar progBarFeed, @NonNull RecyclerView recyclerViewItems,
      @NonNull HorizontalScrollView scrlVwTags, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView txtVwConnectDescription,
      @NonNull CustomFontTextView txtVwEmptyScreenTittle,
      @NonNull CustomFontTextView txtvwEmptyScreenSubtittle, @NonNull View viewTagMargin) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cardVwStrip = cardVwStrip;
    this.constrainlyAppbar = constrainlyAppbar;
    this.constrainlyToolbar = constrainlyToolbar;
    this.homeSearchRootLayout = homeSearchRootLayout;
    this.imgVwArrow = imgVwArrow;
    this.imgVwEmptyScreenIcon = imgVwEmptyScreenIcon;
    this.imgVwIcon = imgVwIcon;
    this.layoutNoData = layoutNoData;
    this.lnrLytMain = lnrLytMain;
    this.lnrLytStickySwanAdd = lnrLytStickySwanAdd;
    this.lySwipeRefresh = lySwipeRefresh;
    this.progBarFeed = progBarFeed;
    this.recyclerViewItems = recyclerViewItems;
    this.scrlVwTags = scrlVwTags;
    this.toolbar = toolbar;
    this.txtVwConnectDescription = txtVwConnectDescription;
    this.txtVwEmptyScreenTittle = txtVwEmptyScreenTittle;
    this.txtvwEmptyScreenSubtittle = txtvwEmptyScreenSubtittle;
    this.viewTagMargin = viewTagMargin;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here because attach is false; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_home_search, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked for, so a break leaves id pointing at
    // that view for the message below. Checks run in the order written. For example, if imgVw_icon
    // and toolbar are both missing, the exception names imgVw_icon because it is checked first.
    missingId: {
      id = R.id.appbar_main;
      // findChildViewById is generic and takes its type from this variable. If the view under this
      // id is of a different class, the assignment throws ClassCastException rather than returning
      // null.
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.cardVw_strip;
      CardView cardVwStrip = ViewBindings.findChildViewById(rootView, id);
      if (cardVwStrip == null) {
        break missingId;
      }

      id = R.id.constrainly_appbar;
      View constrainlyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyAppbar == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, and that binding, not the view, is
      // passed to the constructor.
      HomeScreenHeaderAppbarLayoutBinding binding_constrainlyAppbar = HomeScreenHeaderAppbarLayoutBinding.bind(constrainlyAppbar);

      id = R.id.constrainly_toolbar;
      View constrainlyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyToolbar == null) {
        break missingId;
      }
      HomeScreenHeaderToolbarLayoutBinding binding_constrainlyToolbar = HomeScreenHeaderToolbarLayoutBinding.bind(constrainlyToolbar);

      // Taken by cast because findChildViewById searches only the root's descendants. A root of
      // another type throws ClassCastException here.
      CoordinatorLayout homeSearchRootLayout = (CoordinatorLayout) rootView;

      id = R.id.imgVw_arrow;
      ImageView imgVwArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVwArrow == null) {
        break missingId;
      }

      id = R.id.imgVw_empty_screen_icon;
      ImageView imgVwEmptyScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVwEmptyScreenIcon == null) {
        break missingId;
      }

      id = R.id.imgVw_icon;
      // Assigned to RoundedImage, so the layout must declare that class under imgVw_icon or the
      // assignment fails.
      RoundedImage imgVwIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVwIcon == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.lnrLyt_main;
      LinearLayout lnrLytMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytMain == null) {
        break missingId;
      }

      id = R.id.lnrLytStickySwanAdd;
      LinearLayout lnrLytStickySwanAdd = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytStickySwanAdd == null) {
        break missingId;
      }

      id = R.id.lySwipeRefresh;
      SwipeRefreshLayout lySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerView_items;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.scrlVw_tags;
      HorizontalScrollView scrlVwTags = ViewBindings.findChildViewById(rootView, id);
      if (scrlVwTags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVw_ConnectDescription;
      CustomFontTextView txtVwConnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConnectDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_empty_screen_tittle;
      CustomFontTextView txtVwEmptyScreenTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwEmptyScreenTittle == null) {
        break missingId;
      }

      id = R.id.txtvw_empty_screen_subtittle;
      CustomFontTextView txtvwEmptyScreenSubtittle = ViewBindings.findChildViewById(rootView, id);
      if (txtvwEmptyScreenSubtittle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty required children were found.
      id = R.id.view_tag_margin;
      View viewTagMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTagMargin == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as homeSearchRootLayout, so both refer
      // to the same object.
      return new FragmentHomeSearchBinding((CoordinatorLayout) rootView, appbarMain, cardVwStrip,
          binding_constrainlyAppbar, binding_constrainlyToolbar, homeSearchRootLayout, imgVwArrow,
          imgVwEmptyScreenIcon, imgVwIcon, layoutNoData, lnrLytMain, lnrLytStickySwanAdd,
          lySwipeRefresh, progBarFeed, recyclerViewItems, scrlVwTags, toolbar, txtVwConnectDescription,
          txtVwEmptyScreenTittle, txtvwEmptyScreenSubtittle, viewTagMargin);
    }
    // Reached only by a break. getResourceName turns the stored int id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
