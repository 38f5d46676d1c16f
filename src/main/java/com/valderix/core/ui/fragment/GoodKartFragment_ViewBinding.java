/*
 * Finds the views of GoodKartFragment's layout inside a root view and stores them in the
 * fragment's fields. It also makes ten of them forward clicks to the fragment's one onViewClicked
 * method. The constructor does all the binding at once and stops with an IllegalStateException at
 * the first id that is missing or has the wrong view type. The private View fields keep the
 * clickable views so that unbind can later detach their listeners. Unbind clears every field it
 * set and works only once per binding.
 */
package com.valderix.core.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class GoodKartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. Unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private GoodKartFragment target;

  /**
   * These ten fields hold only the views that got a click listener, so that unbind can reach them
   * again to remove it.
   */
  private View icValderixCashView;

  private View txtValderixCashView;

  private View icNotificationView;

  private View icCartView;

  private View icToolbarValderixCashView;

  private View txtToolbarValderixCashView;

  private View icToolbarNotificationView;

  private View icToolbarCartView;

  private View icToolbarSearchView;

  private View cardVwSearchView;

  /**
   * source must contain every id below. Lookups run top to bottom, so a failure part way leaves
   * the fields assigned before it already set on target.
   */
  public GoodKartFragment_ViewBinding(final GoodKartFragment target, View source) {
    this.target = target;

    // Each clickable view is found untyped, cast into the fragment field, saved privately, and
    // then given a listener.
    View view;
    // Throws IllegalStateException mentioning 'txt_sub_heading' if the id is absent or the view is
    // not a CustomFontTextView.
    target.txt_sub_heading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txt_sub_heading'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_valderix_cash, "field 'icValderixCash' and method 'onViewClicked'");
    target.icValderixCash = Utils.castView(view, R.id.ic_valderix_cash, "field 'icValderixCash'", ImageView.class);
    icValderixCashView = view;
    // The listener captures the final target parameter rather than the field, so nulling
    // this.target does not release it; only clearing the listener in unbind does.
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views call this same method, so the view passed in is the only way it can
        // tell which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_valderix_cash, "field 'txtValderixCash' and method 'onViewClicked'");
    target.txtValderixCash = Utils.castView(view, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
    txtValderixCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_notification, "field 'icNotification' and method 'onViewClicked'");
    target.icNotification = Utils.castView(view, R.id.ic_notification, "field 'icNotification'", ImageView.class);
    icNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cart, "field 'icCart' and method 'onViewClicked'");
    target.icCart = Utils.castView(view, R.id.ic_cart, "field 'icCart'", ImageView.class);
    icCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound without a listener, so it has no saved view field and unbind only nulls
    // the fragment field.
    target.txtCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_cart_item_count, "field 'txtCartItemCount'", CustomFontTextView.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", CustomFontTextView.class);
    // The toolbar has its own cash, notification and cart views, separate from the ones above, and
    // they route to the same handler.
    view = Utils.findRequiredView(source, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash' and method 'onViewClicked'");
    target.icToolbarValderixCash = Utils.castView(view, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash'", ImageView.class);
    icToolbarValderixCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash' and method 'onViewClicked'");
    target.txtToolbarValderixCash = Utils.castView(view, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash'", CustomFontTextView.class);
    txtToolbarValderixCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_notification, "field 'icToolbarNotification' and method 'onViewClicked'");
    target.icToolbarNotification = Utils.castView(view, R.id.ic_toolbar_notification, "field 'icToolbarNotification'", ImageView.class);
    icToolbarNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_cart, "field 'icToolbarCart' and method 'onViewClicked'");
    target.icToolbarCart = Utils.castView(view, R.id.ic_toolbar_cart, "field 'icToolbarCart'", ImageView.class);
    icToolbarCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_search, "field 'icToolbarSearch' and method 'onViewClicked'");
    target.icToolbarSearch = Utils.castView(view, R.id.ic_toolbar_search, "field 'icToolbarSearch'", ImageView.class);
    icToolbarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtToolbarCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_cart_item_count, "field 'txtToolbarCartItemCount'", CustomFontTextView.class);
    target.txt_toolbar_tittle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_tittle, "field 'txt_toolbar_tittle'", CustomFontTextView.class);
    target.constrainlyToolbar = Utils.findRequiredViewAsType(source, R.id.constrainly_toolbar, "field 'constrainlyToolbar'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // cardVwSearch takes clicks, while cardKnowMore further down is a CardView bound as a plain
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.cardVw_search, "field 'cardVwSearch' and method 'onViewClicked'");
    target.cardVwSearch = Utils.castView(view, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    cardVwSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVwSearchBarText = Utils.findRequiredViewAsType(source, R.id.txtVw_search_bar_text, "field 'txtVwSearchBarText'", CustomFontTextView.class);
    target.constrainlyAppbar = Utils.findRequiredViewAsType(source, R.id.constrainly_appbar, "field 'constrainlyAppbar'", ConstraintLayout.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", CustomProgressBar.class);
    target.lySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.lySwipeRefresh, "field 'lySwipeRefresh'", SwipeRefreshLayout.class);
    target.cardKnowMore = Utils.findRequiredViewAsType(source, R.id.card_know_more, "field 'cardKnowMore'", CardView.class);
    // Reaching this last lookup means every earlier view was present with its expected type.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, because the field is cleared before the fragment's
    // fields are.
    GoodKartFragment target = this.target;
    // The line below nulls this.target on the first call, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field the constructor assigned, in the same order, so the fragment stops
    // referencing these views.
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
    target.toolbar = null;
    target.cardVwSearch = null;
    target.txtVwSearchBarText = null;
    target.constrainlyAppbar = null;
    target.recyclerVw = null;
    target.progBar = null;
    target.lySwipeRefresh = null;
    target.cardKnowMore = null;
    target.backgroundImage = null;

    // Removing each listener drops the reference from the view to the fragment, and then the saved
    // view is forgotten too. These lines rely on the constructor having completed, because each
    // saved field is used without a null check.
    icValderixCashView.setOnClickListener(null);
    icValderixCashView = null;
    txtValderixCashView.setOnClickListener(null);
    txtValderixCashView = null;
    icNotificationView.setOnClickListener(null);
    icNotificationView = null;
    icCartView.setOnClickListener(null);
    icCartView = null;
    icToolbarValderixCashView.setOnClickListener(null);
    icToolbarValderixCashView = null;
    txtToolbarValderixCashView.setOnClickListener(null);
    txtToolbarValderixCashView = null;
    icToolbarNotificationView.setOnClickListener(null);
    icToolbarNotificationView = null;
    icToolbarCartView.setOnClickListener(null);
    icToolbarCartView = null;
    icToolbarSearchView.setOnClickListener(null);
    icToolbarSearchView = null;
    cardVwSearchView.setOnClickListener(null);
    cardVwSearchView = null;
  }
}
