/*
 * Wires the product detail screen's views into its activity. The constructor finds each view by
 * resource id under source, casts it to the declared type and stores it in a field of target. Five
 * of these views also get a debounced click listener that calls a handler on target. Those five
 * views are also kept in private fields, because unbind clears target's fields before it removes
 * the listeners. Construct this once the layout exists, and call unbind exactly once when the
 * screen is torn down, since a second call throws.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private ProductDetailActivity target;

  /**
   * This and the next four fields hold the same objects as the clickable fields on target, so
   * unbind can still detach their listeners after those target fields are nulled.
   */
  private View imgVwBackView;

  private View btnAddToCartOrGoToCartView;

  private View btnBuyNowView;

  private View frmLytCartView;

  private View imgVwSearchView;

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. findRequiredView throws
    // IllegalStateException, with the description string in its message, if source has no view
    // with that id. castView throws the same way if the found view is not of the given class.
    View view;
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onBackPress'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    // The listener captures target, which is why the parameter is final, and forwards each click
    // to target. The debouncing base class uses a shared flag that ignores further clicks on any
    // bound view until it re-enables on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    // Views without a handler need only findRequiredViewAsType, which does the lookup and cast in
    // one call and fails the same way when the id is missing or the type differs.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVw'", RecyclerView.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutCta = Utils.findRequiredViewAsType(source, R.id.layout_cta, "field 'layoutCta'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart_or_go_to_cart, "field 'btnAddToCartOrGoToCart' and method 'onAddToCartOrGoToCartClick'");
    target.btnAddToCartOrGoToCart = Utils.castView(view, R.id.btn_add_to_cart_or_go_to_cart, "field 'btnAddToCartOrGoToCart'", Button.class);
    btnAddToCartOrGoToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToCartOrGoToCartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onBuyNowClick'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyNowClick();
      }
    });
    target.btnOutOfStock = Utils.findRequiredViewAsType(source, R.id.btn_out_of_stock, "field 'btnOutOfStock'", Button.class);
    view = Utils.findRequiredView(source, R.id.frmLyt_cart, "field 'frmLyt_cart' and method 'onCartIconClick'");
    target.frmLyt_cart = Utils.castView(view, R.id.frmLyt_cart, "field 'frmLyt_cart'", FrameLayout.class);
    frmLytCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCartIconClick();
      }
    });
    target.txtVw_cart_count = Utils.findRequiredViewAsType(source, R.id.txtVw_cart_count, "field 'txtVw_cart_count'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.imgVw_search, "field 'imgVw_search' and method 'onSearchIconClick'");
    target.imgVw_search = Utils.castView(view, R.id.imgVw_search, "field 'imgVw_search'", ImageView.class);
    imgVwSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchIconClick();
      }
    });
    target.icToolbarCart = Utils.findRequiredViewAsType(source, R.id.ic_toolbar_cart, "field 'icToolbarCart'", ImageView.class);
  }

  /**
   * Detaches this binding from the activity, and may be called only once per binding.
   */
  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // this.target is cleared just below, so a repeat call finds null here and throws instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree, so those views
    // can be garbage-collected once nothing else holds them.
    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVw = null;
    target.progBarFeed = null;
    target.coordinatorLayout = null;
    target.layoutCta = null;
    target.btnAddToCartOrGoToCart = null;
    target.btnBuyNow = null;
    target.btnOutOfStock = null;
    target.frmLyt_cart = null;
    target.txtVw_cart_count = null;
    target.imgVw_search = null;
    target.icToolbarCart = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds through its captured target.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
    btnAddToCartOrGoToCartView.setOnClickListener(null);
    btnAddToCartOrGoToCartView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    frmLytCartView.setOnClickListener(null);
    frmLytCartView = null;
    imgVwSearchView.setOnClickListener(null);
    imgVwSearchView = null;
  }
}
