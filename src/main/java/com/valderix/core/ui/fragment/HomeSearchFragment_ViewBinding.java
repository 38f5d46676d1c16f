/*
 * Binds the views of HomeSearchFragment's layout from a root view into the fragment's fields. It
 * hooks ten of them to the fragment's single onViewClicked: the cash, notification and cart
 * controls in both the top area and the toolbar, a toolbar search icon, and the search card.
 * Binding happens entirely in the constructor, which throws IllegalStateException as soon as an id
 * is missing or a view has an unexpected type. The clickable views are also kept in private
 * fields, because unbind has to find them again to strip their listeners after it nulls every
 * fragment field. Unbind may run only once.
 */
package com.valderix.core.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

/**
 * Unbinder lets the fragment release all of these views through one unbind call on the object it
 * keeps.
 */
public class HomeSearchFragment_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until the first unbind, which clears it. A null here
   * marks the bindings as gone.
   */
  private HomeSearchFragment target;

  /**
   * These are saved only for the ten views that take clicks. Views that are only displayed, such
   * as the RecyclerView, need no entry here.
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
   * target is final because each anonymous listener below captures it. source must hold every id,
   * or construction fails at the first gap with the earlier fields of target already assigned.
   */
  public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
    this.target = target;

    // Holds each clickable view between its untyped lookup, its cast into the fragment field, and
    // the attaching of its listener.
    View view;
    // This is the first lookup. The quoted text is placed in the error message if the view is
    // missing or is not a CustomFontTextView.
    target.txt_sub_heading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txt_sub_heading'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_valderix_cash, "field 'icValderixCash' and method 'onViewClicked'");
    target.icValderixCash = Utils.castView(view, R.id.ic_valderix_cash, "field 'icValderixCash'", ImageView.class);
    icValderixCashView = view;
    // DebouncingOnClickListener lets one click through and then ignores further clicks until the
    // main thread re-enables it, so rapid taps here yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged. The fragment's handler receives this same call
        // from all ten listeners and has only this argument to tell them apart.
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
    // This count text is display-only, so it gets neither a listener nor a saved view field.
    target.txtCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_cart_item_count, "field 'txtCartItemCount'", CustomFontTextView.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", CustomFontTextView.class);
    // The toolbar repeats the cash, notification and cart controls and adds a search icon. Each is
    // a separate view with its own id and listener.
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
    // The search card is bound the same way as the icons, only cast to CardView.
    view = Utils.findRequiredView(source, R.id.cardVw_search, "field 'cardVwSearch' and method 'onViewClicked'");
    target.cardVwSearch = Utils.castView(view, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    cardVwSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // AppBarLayout comes from the Material components library, and a view of another type under
    // this id fails the cast.
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.constrainlyAppbar = Utils.findRequiredViewAsType(source, R.id.constrainly_appbar, "field 'constrainlyAppbar'", ConstraintLayout.class);
    target.txtVw_search_bar_text = Utils.findRequiredViewAsType(source, R.id.txtVw_search_bar_text, "field 'txtVw_search_bar_text'", CustomFontTextView.class);
    target.lnrLytMain = Utils.findRequiredViewAsType(source, R.id.lnrLyt_main, "field 'lnrLytMain'", LinearLayout.class);
    target.scrlVwTags = Utils.findRequiredViewAsType(source, R.id.scrlVw_tags, "field 'scrlVwTags'", HorizontalScrollView.class);
    // This view is bound as a plain View with no type check, so any view type under
    // view_tag_margin is accepted.
    target.viewTagMargin = Utils.findRequiredView(source, R.id.view_tag_margin, "field 'viewTagMargin'");
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recyclerView_items, "field 'recyclerViewItems'", RecyclerView.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
    // Only a RoundedImage or a subclass of it passes this lookup.
    target.imgVwIcon = Utils.findRequiredViewAsType(source, R.id.imgVw_icon, "field 'imgVwIcon'", RoundedImage.class);
    target.txtVwConnectDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_ConnectDescription, "field 'txtVwConnectDescription'", CustomFontTextView.class);
    target.cardVwStrip = Utils.findRequiredViewAsType(source, R.id.cardVw_strip, "field 'cardVwStrip'", CardView.class);
    target.lnrLytStickySwanAdd = Utils.findRequiredViewAsType(source, R.id.lnrLytStickySwanAdd, "field 'lnrLytStickySwanAdd'", LinearLayout.class);
    // This is the last lookup, and getting past it means the whole layout matched.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the fields can be cleared through it after this.target has been set to
    // null.
    HomeSearchFragment target = this.target;
    // Second and later calls end here, because the first call cleared this.target on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, including viewTagMargin and the other views
    // without listeners, so the fragment keeps no view references after unbinding.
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
    target.appbarMain = null;
    target.toolbar = null;
    target.constrainlyAppbar = null;
    target.txtVw_search_bar_text = null;
    target.lnrLytMain = null;
    target.scrlVwTags = null;
    target.viewTagMargin = null;
    target.recyclerViewItems = null;
    target.progBarFeed = null;
    target.layout_no_data = null;
    target.imgVwIcon = null;
    target.txtVwConnectDescription = null;
    target.cardVwStrip = null;
    target.lnrLytStickySwanAdd = null;
    target.backgroundImage = null;

    // Each clickable view loses its listener, and with it the captured fragment, and then the
    // saved view is dropped. No null checks are made, so this part assumes the constructor ran to
    // the end.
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
