/*
 * Binds the search-results screen. Taps on back, cart, sort, filter and the search icon each go to
 * their own handler on the activity. The toolbar, list, progress bar, no-result text, cart and
 * filter count labels are stored as plain references. Every lookup is required, so a layout
 * missing any id or using another widget type stops the binding. unbind clears the activity's
 * fields and then removes the five click listeners through the view references kept here.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class GoodkartSearchResultActivity_ViewBinding implements Unbinder {
  private GoodkartSearchResultActivity target;

  /**
   * These five fields hold the clickable views separately from the activity's fields. unbind needs
   * them after it has set those fields to null.
   */
  private View viewImgVwBack;

  private View viewFrmLytCart;

  private View viewLayoutSort;

  private View viewLayoutFilter;

  private View viewImgVwSearch;

  public GoodkartSearchResultActivity_ViewBinding(final GoodkartSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image tap goes to onViewClicked. If the id is missing, the exception message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    viewImgVwBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwCartCount = Utils.findRequiredViewAsType(source, R.id.txtVw_cart_count, "field 'txtVwCartCount'", CustomFontTextView.class);
    // The FrameLayout itself is the tap target for onCartIconClick. icToolbarCart and
    // txtVwCartCount are bound separately, without listeners.
    view = Utils.findRequiredView(source, R.id.frmLyt_cart, "field 'frmLytCart' and method 'onCartIconClick'");
    target.frmLytCart = Utils.castView(view, R.id.frmLyt_cart, "field 'frmLytCart'", FrameLayout.class);
    viewFrmLytCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartIconClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVw'", RecyclerView.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The sort and filter rows must be LinearLayouts. castView throws if the layout gives them
    // another type.
    view = Utils.findRequiredView(source, R.id.layout_sort, "field 'layoutSort' and method 'onSortResultClick'");
    target.layoutSort = Utils.castView(view, R.id.layout_sort, "field 'layoutSort'", LinearLayout.class);
    viewLayoutSort = view;
    // Sort and filter use debounced listeners that share one guard. A tap on one briefly blocks
    // taps on the other and on every other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortResultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onFilterResultClick'");
    target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    viewLayoutFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterResultClick();
      }
    });
    target.cardFilterAndSort = Utils.findRequiredViewAsType(source, R.id.card_filter_and_sort, "field 'cardFilterAndSort'", CardView.class);
    target.txtNoResult = Utils.findRequiredViewAsType(source, R.id.txt_no_result, "field 'txtNoResult'", CustomFontTextView.class);
    // The field imgVw_search is written with an underscore. The assignment and the description
    // must match the activity's field exactly.
    view = Utils.findRequiredView(source, R.id.imgVw_search, "field 'imgVw_search' and method 'onSearchIconClick'");
    target.imgVw_search = Utils.castView(view, R.id.imgVw_search, "field 'imgVw_search'", ImageView.class);
    viewImgVwSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchIconClick();
      }
    });
    target.icToolbarCart = Utils.findRequiredViewAsType(source, R.id.ic_toolbar_cart, "field 'icToolbarCart'", ImageView.class);
    // The filter count label is bound last. Binding order does not matter, because each lookup
    // depends only on source.
    target.txtVw_filter_count = Utils.findRequiredViewAsType(source, R.id.txtVw_filter_count, "field 'txtVw_filter_count'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    GoodkartSearchResultActivity target = this.target;
    // The target is read into a local and then cleared. A repeated call throws here instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.txtVwCartCount = null;
    target.frmLytCart = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVw = null;
    target.progBarFeed = null;
    target.coordinatorLayout = null;
    target.layoutSort = null;
    target.layoutFilter = null;
    target.cardFilterAndSort = null;
    target.txtNoResult = null;
    target.imgVw_search = null;
    target.icToolbarCart = null;
    target.txtVw_filter_count = null;

    // Each clickable view drops its listener. These listeners capture the activity, so they could
    // otherwise keep it alive through the views.
    viewImgVwBack.setOnClickListener(null);
    viewImgVwBack = null;
    viewFrmLytCart.setOnClickListener(null);
    viewFrmLytCart = null;
    viewLayoutSort.setOnClickListener(null);
    viewLayoutSort = null;
    viewLayoutFilter.setOnClickListener(null);
    viewLayoutFilter = null;
    viewImgVwSearch.setOnClickListener(null);
    viewImgVwSearch = null;
  }
}
