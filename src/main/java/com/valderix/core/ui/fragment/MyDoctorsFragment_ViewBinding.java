/*
 * Binds MyDoctorsFragment's annotated fields to views under a given root and wires the eight
 * clickable ones to onViewClicked. The constructor looks up each id under source, casts the view
 * to the field's type and assigns it straight to the fragment's package-visible field, so a
 * missing id or a wrong type fails at that point with a message naming the field. It keeps its own
 * references to the eight click targets so unbind can detach their listeners. unbind may run only
 * once: it clears every bound field on the fragment, removes the listeners and drops its own
 * references.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * One instance serves one bound view tree; it is the object unbind is called on to release that
 * tree.
 */
public class MyDoctorsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is how a second unbind is
   * detected.
   */
  private MyDoctorsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the seven fields below serve the
   * same purpose for the other click targets.
   */
  private View icValderixCashView;

  private View txtValderixCashView;

  private View icNotificationView;

  private View icCartView;

  private View icToolbarValderixCashView;

  private View txtToolbarValderixCashView;

  private View icToolbarNotificationView;

  private View icToolbarCartView;

  /**
   * Fields are assigned in declaration order, and each clickable id takes three steps: a required
   * lookup whose message names both the field and the method, a cast to the field's type, and a
   * click listener.
   */
  public MyDoctorsFragment_ViewBinding(final MyDoctorsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is saved to the matching field before the
    // next lookup replaces it.
    View view;
    target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
    // The description string is used only in the exception thrown when the id is absent under
    // source.
    view = Utils.findRequiredView(source, R.id.ic_valderix_cash, "field 'icValderixCash' and method 'onViewClicked'");
    target.icValderixCash = Utils.castView(view, R.id.ic_valderix_cash, "field 'icValderixCash'", ImageView.class);
    icValderixCashView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable callback has run
    // on the main thread, and this state is shared by all such listeners, so a quick double tap
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, because onViewClicked chooses its action from that
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_valderix_cash, "field 'txtValderixCash' and method 'onViewClicked'");
    target.txtValderixCash = Utils.castView(view, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
    txtValderixCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_notification, "field 'icNotification' and method 'onViewClicked'");
    target.icNotification = Utils.castView(view, R.id.ic_notification, "field 'icNotification'", ImageView.class);
    icNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cart, "field 'icCart' and method 'onViewClicked'");
    target.icCart = Utils.castView(view, R.id.ic_cart, "field 'icCart'", ImageView.class);
    icCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler need only the typed lookup, and no extra reference to them is
    // kept here.
    target.txtCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_cart_item_count, "field 'txtCartItemCount'", CustomFontTextView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.cardKnowMore = Utils.findRequiredViewAsType(source, R.id.card_know_more, "field 'cardKnowMore'", CardView.class);
    target.txtVwSearchBarText = Utils.findRequiredViewAsType(source, R.id.txtVw_search_bar_text, "field 'txtVwSearchBarText'", CustomFontTextView.class);
    target.cardVwSearch = Utils.findRequiredViewAsType(source, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    target.constrainlyAppbar = Utils.findRequiredViewAsType(source, R.id.constrainly_appbar, "field 'constrainlyAppbar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash' and method 'onViewClicked'");
    target.icToolbarValderixCash = Utils.castView(view, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash'", ImageView.class);
    icToolbarValderixCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash' and method 'onViewClicked'");
    target.txtToolbarValderixCash = Utils.castView(view, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash'", CustomFontTextView.class);
    txtToolbarValderixCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_notification, "field 'icToolbarNotification' and method 'onViewClicked'");
    target.icToolbarNotification = Utils.castView(view, R.id.ic_toolbar_notification, "field 'icToolbarNotification'", ImageView.class);
    icToolbarNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_cart, "field 'icToolbarCart' and method 'onViewClicked'");
    target.icToolbarCart = Utils.castView(view, R.id.ic_toolbar_cart, "field 'icToolbarCart'", ImageView.class);
    icToolbarCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search icon is bound because setUpUiElements hides it, even though it has no click
    // handler.
    target.icToolbarSearch = Utils.findRequiredViewAsType(source, R.id.ic_toolbar_search, "field 'icToolbarSearch'", ImageView.class);
    target.txtToolbarCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_cart_item_count, "field 'txtToolbarCartItemCount'", CustomFontTextView.class);
    target.txtToolbarTittle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_tittle, "field 'txtToolbarTittle'", CustomFontTextView.class);
    target.constrainlyToolbar = Utils.findRequiredViewAsType(source, R.id.constrainly_toolbar, "field 'constrainlyToolbar'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.constainlyInnerAppbar = Utils.findRequiredViewAsType(source, R.id.constainly_inner_appbar, "field 'constainlyInnerAppbar'", ConstraintLayout.class);
  }

  /**
   * May be called only once; after it returns, the fragment's bound fields are null and reading
   * them fails.
   */
  @Override
  public void unbind() {
    MyDoctorsFragment target = this.target;
    // A second call throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws, a repeat call still reports the
    // bindings as already cleared.
    this.target = null;

    // Nulls every bound field so the fragment holds no view references once its view is gone.
    target.txtSubHeading = null;
    target.icValderixCash = null;
    target.txtValderixCash = null;
    target.icNotification = null;
    target.icCart = null;
    target.txtCartItemCount = null;
    target.txtHeading = null;
    target.cardKnowMore = null;
    target.txtVwSearchBarText = null;
    target.cardVwSearch = null;
    target.constrainlyAppbar = null;
    target.icToolbarValderixCash = null;
    target.txtToolbarValderixCash = null;
    target.icToolbarNotification = null;
    target.icToolbarCart = null;
    target.icToolbarSearch = null;
    target.txtToolbarCartItemCount = null;
    target.txtToolbarTittle = null;
    target.constrainlyToolbar = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progressBarLoadData = null;
    target.coordinatorLayout = null;
    target.backgroundImage = null;
    target.constainlyInnerAppbar = null;

    // Each listener is removed before the reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the fragment, reachable.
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
  }
}
