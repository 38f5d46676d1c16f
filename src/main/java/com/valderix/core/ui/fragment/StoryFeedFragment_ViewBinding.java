/*
 * Binds a StoryFeedFragment's view tree. Twenty-six views are found by id and placed in fragment
 * fields. Eight of them get debounced listeners that all call onViewClicked with the clicked view:
 * the cash icon, the cash text, the notification icon and the cart icon, each appearing once with
 * and once without the toolbar prefix in its id. Each of the eight is also kept in its own
 * viewSource field, so unbind can remove the listeners after it has nulled target and all the
 * fragment's fields. The constructor needs a source that contains every id, and unbind may run
 * only once.
 */
package com.valderix.core.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class StoryFeedFragment_ViewBinding implements Unbinder {
  private StoryFeedFragment target;

  /**
   * viewSource through viewSource7 hold the eight clickable views in constructor order; unbind
   * needs them because the matching fragment fields are already null when the listeners are
   * removed.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException naming the field. The whole binding therefore fails at construction
   * instead of leaving some fields null.
   */
  public StoryFeedFragment_ViewBinding(final StoryFeedFragment target, View source) {
    this.target = target;

    View view;
    target.txt_sub_heading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txt_sub_heading'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_valderix_cash, "field 'icValderixCash' and method 'onViewClicked'");
    target.icValderixCash = Utils.castView(view, R.id.ic_valderix_cash, "field 'icValderixCash'", ImageView.class);
    viewSource = view;
    // Debounced: once a click passes, later clicks are ignored until the main thread runs the
    // posted re-enable, so rapid taps do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, because all eight listeners share one callback and the
        // fragment needs it to tell which view was tapped.
        target.onViewClicked(clickedView);
      }
    });
    // The cash text view gets the same callback as the cash icon.
    view = Utils.findRequiredView(source, R.id.txt_valderix_cash, "field 'txtValderixCash' and method 'onViewClicked'");
    target.txtValderixCash = Utils.castView(view, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The notification icon follows the same pattern and is stored in viewSource2.
    view = Utils.findRequiredView(source, R.id.ic_notification, "field 'icNotification' and method 'onViewClicked'");
    target.icNotification = Utils.castView(view, R.id.ic_notification, "field 'icNotification'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cart, "field 'icCart' and method 'onViewClicked'");
    target.icCart = Utils.castView(view, R.id.ic_cart, "field 'icCart'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cart count text is bound without a listener, so taps on it do not reach onViewClicked.
    target.txtCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_cart_item_count, "field 'txtCartItemCount'", CustomFontTextView.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", CustomFontTextView.class);
    // The toolbar copies of the cash, notification and cart views follow the same pattern and fill
    // viewSource4 through viewSource7.
    view = Utils.findRequiredView(source, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash' and method 'onViewClicked'");
    target.icToolbarValderixCash = Utils.castView(view, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash' and method 'onViewClicked'");
    target.txtToolbarValderixCash = Utils.castView(view, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash'", CustomFontTextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_notification, "field 'icToolbarNotification' and method 'onViewClicked'");
    target.icToolbarNotification = Utils.castView(view, R.id.ic_toolbar_notification, "field 'icToolbarNotification'", ImageView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_cart, "field 'icToolbarCart' and method 'onViewClicked'");
    target.icToolbarCart = Utils.castView(view, R.id.ic_toolbar_cart, "field 'icToolbarCart'", ImageView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The toolbar search icon gets no listener here, unlike the other toolbar icons.
    target.icToolbarSearch = Utils.findRequiredViewAsType(source, R.id.ic_toolbar_search, "field 'icToolbarSearch'", ImageView.class);
    target.txtToolbarCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_cart_item_count, "field 'txtToolbarCartItemCount'", CustomFontTextView.class);
    target.txt_toolbar_tittle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_tittle, "field 'txt_toolbar_tittle'", CustomFontTextView.class);
    target.constrainlyToolbar = Utils.findRequiredViewAsType(source, R.id.constrainly_toolbar, "field 'constrainlyToolbar'", ConstraintLayout.class);
    target.cardVwSearch = Utils.findRequiredViewAsType(source, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    // Two loading indicators are bound: a platform ProgressBar here and an AVLoadingIndicatorView
    // on the next line.
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.progBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBarHorizontal'", AVLoadingIndicatorView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.constrainlyAppbar = Utils.findRequiredViewAsType(source, R.id.constrainly_appbar, "field 'constrainlyAppbar'", ConstraintLayout.class);
    target.lySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.lySwipeRefresh, "field 'lySwipeRefresh'", SwipeRefreshLayout.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    // The layout id and the field name are spelled differently; the lookup uses only the id passed
    // here.
    target.constrainlyInnerAppbar = Utils.findRequiredViewAsType(source, R.id.constainly_inner_appbar, "field 'constrainlyInnerAppbar'", ConstraintLayout.class);
  }

  /**
   * Nulling this.target before anything else means a repeated call stops at the guard instead of
   * touching the fragment again.
   */
  @Override
  public void unbind() {
    StoryFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed, so those removals must go through
    // the viewSource fields rather than the fragment.
    target.txt_sub_heading = null;
    target.icValderixCash = null;
    target.txtValderixCash = null;
    target.icNotification = null;
    target.icCart = null;
    target.txtCartItemCount = null;
    target.txt_heading = null;
    target.icToolbarValderixCash = null;
    target.txtToolbarValderixCash = null;
    target.icToolbarNotification = null;
    target.icToolbarCart = null;
    target.icToolbarSearch = null;
    target.txtToolbarCartItemCount = null;
    target.txt_toolbar_tittle = null;
    target.constrainlyToolbar = null;
    target.cardVwSearch = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progressBarLoadData = null;
    target.progBarHorizontal = null;
    target.coordinatorLayout = null;
    target.constrainlyAppbar = null;
    target.lySwipeRefresh = null;
    target.backgroundImage = null;
    target.constrainlyInnerAppbar = null;

    // Clearing each listener drops the view's reference to its anonymous class and, through it, to
    // the fragment captured as target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
  }
}
