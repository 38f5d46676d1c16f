/*
 * Binds the views of an AboutActivity layout to its fields and attaches click handlers to three of
 * them. The back icon calls onBackPress, while the transparent background and the quick-search
 * card both call onViewClicked with the clicked view. Lookups throw if a view is missing or of
 * another type. unbind clears the fields and the listeners, and it may only be called once.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Clickable views, saved so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View imgVwBackClickView;
  private View transBgClickView;
  private View cardQuickSearchClickView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.imageVwTopic = Utils.findRequiredViewAsType(source, R.id.imageVw_topic, "field 'imageVwTopic'", ImageView.class);
    // The back icon's handler takes no argument, so it does not depend on which view was clicked.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onBackPress'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPress();
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // trans_bg is stored as a plain View without a cast, so any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.trans_bg, "field 'trans_bg' and method 'onViewClicked'");
    target.trans_bg = view;
    transBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The quick-search card shares onViewClicked with trans_bg, so the handler must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.card_quick_search, "field 'card_quick_search' and method 'onViewClicked'");
    target.card_quick_search = Utils.castView(view, R.id.card_quick_search, "field 'card_quick_search'", CardView.class);
    cardQuickSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The quick menu card and its content layout are bound without listeners.
    target.card_quick_layout = Utils.findRequiredViewAsType(source, R.id.card_quick_layout, "field 'card_quick_layout'", CardView.class);
    target.lnrLytQuickMenuContent = Utils.findRequiredViewAsType(source, R.id.lnrLyt_quick_menu_content, "field 'lnrLytQuickMenuContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwTopic = null;
    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progBarFeed = null;
    target.coordinatorLayout = null;
    target.trans_bg = null;
    target.card_quick_search = null;
    target.card_quick_layout = null;
    target.lnrLytQuickMenuContent = null;

    // Listeners are removed through the saved views, because the activity's fields for them are
    // already null.
    imgVwBackClickView.setOnClickListener(null);
    imgVwBackClickView = null;
    transBgClickView.setOnClickListener(null);
    transBgClickView = null;
    cardQuickSearchClickView.setOnClickListener(null);
    cardQuickSearchClickView = null;
  }
}
