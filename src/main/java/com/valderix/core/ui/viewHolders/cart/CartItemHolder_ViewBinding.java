/*
 * Binds the views of a cart item row into a CartItemHolder: product image, name, prices, quantity
 * spinner, out-of-stock text and gold-member block. Three views also forward taps through
 * debounced listeners. Remove goes to onProductRemoved, the detail block to onProductDetailClick
 * and the become-member text to onBecomeGoldMemberClick. Every lookup is required, so a layout
 * missing any of the twelve ids fails at construction. unbind must be called once, after which the
 * holder's fields are null and the listeners are gone.
 */
package com.valderix.core.ui.viewHolders.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class CartItemHolder_ViewBinding implements Unbinder {
  private CartItemHolder target;

  /**
   * Saved copies of the three clickable views. The shared local view is overwritten after each
   * one, so these fields are the only way unbind reaches them.
   */
  private View btnRemoveProductView;

  private View layoutProductDetailView;

  private View becomeGoldMemberView;

  public CartItemHolder_ViewBinding(final CartItemHolder target, View source) {
    this.target = target;

    View view;
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
    target.txtVwDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_discounted_price, "field 'txtVwDiscountedPrice'", CustomFontTextView.class);
    target.txtVwActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_actual_price, "field 'txtVwActualPrice'", CustomFontTextView.class);
    // The spinner gets no listener here, so quantity changes are not routed to the holder by this
    // binding.
    target.spinnerItemCount = Utils.findRequiredViewAsType(source, R.id.spinner_item_count, "field 'spinnerItemCount'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_remove_product, "field 'btnRemoveProduct' and method 'onProductRemoved'");
    target.btnRemoveProduct = Utils.castView(view, R.id.btn_remove_product, "field 'btnRemoveProduct'", Button.class);
    btnRemoveProductView = view;
    // The debounced listener ignores further taps until the main thread re-enables it, so a quick
    // double tap on remove calls onProductRemoved once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductRemoved();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_product_detail, "field 'layoutProductDetail' and method 'onProductDetailClick'");
    target.layoutProductDetail = Utils.castView(view, R.id.layout_product_detail, "field 'layoutProductDetail'", LinearLayout.class);
    layoutProductDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductDetailClick();
      }
    });
    target.txtVw_out_of_stock = Utils.findRequiredViewAsType(source, R.id.txtVw_out_of_stock, "field 'txtVw_out_of_stock'", CustomFontTextView.class);
    // The gold-member layout has no click handler; only the become-member text below forwards
    // taps.
    target.layoutGoldMember = Utils.findRequiredViewAsType(source, R.id.layout_gold_member, "field 'layoutGoldMember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtVw_become_gold_member, "field 'txtVwBecomeGoldMember' and method 'onBecomeGoldMemberClick'");
    target.txtVwBecomeGoldMember = Utils.castView(view, R.id.txtVw_become_gold_member, "field 'txtVwBecomeGoldMember'", CustomFontTextView.class);
    becomeGoldMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBecomeGoldMemberClick();
      }
    });
    target.txtOfferPrice = Utils.findRequiredViewAsType(source, R.id.txt_offer_price, "field 'txtOfferPrice'", CustomFontTextView.class);
    target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    CartItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwProduct = null;
    target.txtVwProductName = null;
    target.txtVwDiscountedPrice = null;
    target.txtVwActualPrice = null;
    target.spinnerItemCount = null;
    target.btnRemoveProduct = null;
    target.layoutProductDetail = null;
    target.txtVw_out_of_stock = null;
    target.layoutGoldMember = null;
    target.txtVwBecomeGoldMember = null;
    target.txtOfferPrice = null;
    target.txtSubHeading = null;

    // Clearing listeners on the saved views releases the anonymous listeners, each of which holds
    // the holder as its target.
    btnRemoveProductView.setOnClickListener(null);
    btnRemoveProductView = null;
    layoutProductDetailView.setOnClickListener(null);
    layoutProductDetailView = null;
    becomeGoldMemberView.setOnClickListener(null);
    becomeGoldMemberView = null;
  }
}
