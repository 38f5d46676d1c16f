/*
 * Wires CartActivity's cart screen views into its fields and routes three clicks to its handlers:
 * the back image to onViewClicked, the shop-now button to onShopNowClick and the checkout text to
 * onProceedToCheckoutClick. The constructor does every lookup against the source view in one pass,
 * so any missing id or wrong view type stops binding with an exception that names the field. Each
 * clickable view is also kept in a private field so unbind can remove its listener. Unbind must
 * follow the constructor and may be called only once.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CartActivity target;

  /**
   * Holds the back image view so unbind can detach its click listener. The two fields below do the
   * same for the shop-now button and the checkout text.
   */
  private View view7f0a030c;

  private View view7f0a0108;

  private View view7f0a09ff;

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener. The description string is what appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    view7f0a030c = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so the handler does not fire twice for
    // one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutEmptyCart = Utils.findRequiredViewAsType(source, R.id.layout_empty_cart, "field 'layoutEmptyCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_now, "field 'btnShopNow' and method 'onShopNowClick'");
    target.btnShopNow = Utils.castView(view, R.id.btn_shop_now, "field 'btnShopNow'", Button.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShopNowClick();
      }
    });
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", ConstraintLayout.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", CustomFontTextView.class);
    target.txtVwTotalItems = Utils.findRequiredViewAsType(source, R.id.txtVw_total_items, "field 'txtVwTotalItems'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_proceed_to_checkout, "field 'txtProceedToCheckout' and method 'onProceedToCheckoutClick'");
    target.txtProceedToCheckout = Utils.castView(view, R.id.txt_proceed_to_checkout, "field 'txtProceedToCheckout'", CustomFontTextView.class);
    view7f0a09ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProceedToCheckoutClick();
      }
    });
    target.txtValderixCash = Utils.findRequiredViewAsType(source, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to the views after unbind.
    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progBarFeed = null;
    target.coordinatorLayout = null;
    target.layoutEmptyCart = null;
    target.btnShopNow = null;
    target.layoutTotal = null;
    target.txtTotalPrice = null;
    target.txtVwTotalItems = null;
    target.txtProceedToCheckout = null;
    target.txtValderixCash = null;

    // Listeners are removed from the held views. Each anonymous listener captures target, so a
    // listener left in place would keep the activity reachable through its view.
    view7f0a030c.setOnClickListener(null);
    view7f0a030c = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a09ff.setOnClickListener(null);
    view7f0a09ff = null;
  }
}
