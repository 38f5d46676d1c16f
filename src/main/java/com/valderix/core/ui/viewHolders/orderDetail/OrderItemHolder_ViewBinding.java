/*
 * Finds the nine views of an order item row, assigns them to an OrderItemHolder and gives each one
 * a click listener. Every listener calls the same onViewClicked(View) method and passes the tapped
 * view, so the holder tells the taps apart by that argument. Each view is also kept in a field of
 * this class because unbind nulls the holder's fields first and then uses these fields to remove
 * all nine listeners. unbind runs once.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderItemHolder_ViewBinding implements Unbinder {
  private OrderItemHolder target;

  /**
   * One field per clickable view, each matching a holder field. Adding a click target means adding
   * a field here, a registration in the constructor and a removal in unbind.
   */
  private View imgProdView;

  private View txtBrandView;

  private View txtProductNameView;

  private View txtOrderDateView;

  private View priceView;

  private View txtPriceView;

  private View txtQuantityView;

  private View txtCancelView;

  private View txtReorderView;

  /**
   * Lookups run in order, so if an id is missing, any views before it are already assigned and
   * carry listeners when the exception is thrown.
   */
  public OrderItemHolder_ViewBinding(final OrderItemHolder target, View source) {
    this.target = target;

    View view;
    // The image is cast to ImageView and all the other views to CustomFontTextView, so a type
    // change in the layout makes the cast throw.
    view = Utils.findRequiredView(source, R.id.img_prod, "field 'imgProd' and method 'onViewClicked'");
    target.imgProd = Utils.castView(view, R.id.img_prod, "field 'imgProd'", ImageView.class);
    imgProdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The argument v is the tapped view, so the holder can compare it with imgProd, txtBrand
        // and the rest to decide what to do.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_brand, "field 'txtBrand' and method 'onViewClicked'");
    target.txtBrand = Utils.castView(view, R.id.txt_brand, "field 'txtBrand'", CustomFontTextView.class);
    txtBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_name, "field 'txtProductName' and method 'onViewClicked'");
    target.txtProductName = Utils.castView(view, R.id.txt_product_name, "field 'txtProductName'", CustomFontTextView.class);
    txtProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_date, "field 'txtOrderDate' and method 'onViewClicked'");
    target.txtOrderDate = Utils.castView(view, R.id.txt_order_date, "field 'txtOrderDate'", CustomFontTextView.class);
    txtOrderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // price and txtPrice use different ids and are separate views, and each gets its own listener.
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", CustomFontTextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_price, "field 'txtPrice' and method 'onViewClicked'");
    target.txtPrice = Utils.castView(view, R.id.txt_price, "field 'txtPrice'", CustomFontTextView.class);
    txtPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quantity, "field 'txtQuantity' and method 'onViewClicked'");
    target.txtQuantity = Utils.castView(view, R.id.txt_quantity, "field 'txtQuantity'", CustomFontTextView.class);
    txtQuantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and reorder taps go through the same debounced handler as the other views, so the
    // holder's onViewClicked decides what each one does.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", CustomFontTextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reorder, "field 'txtReorder' and method 'onViewClicked'");
    target.txtReorder = Utils.castView(view, R.id.txt_reorder, "field 'txtReorder'", CustomFontTextView.class);
    txtReorderView = view;
    // The last registration; after it, all nine views point back to the holder through their
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderItemHolder target = this.target;
    // A second unbind call throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProd = null;
    target.txtBrand = null;
    target.txtProductName = null;
    target.txtOrderDate = null;
    target.price = null;
    target.txtPrice = null;
    target.txtQuantity = null;
    target.txtCancel = null;
    target.txtReorder = null;

    // Each listener captured target, so all nine must be removed for the views to stop referencing
    // the holder.
    imgProdView.setOnClickListener(null);
    imgProdView = null;
    txtBrandView.setOnClickListener(null);
    txtBrandView = null;
    txtProductNameView.setOnClickListener(null);
    txtProductNameView = null;
    txtOrderDateView.setOnClickListener(null);
    txtOrderDateView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    txtPriceView.setOnClickListener(null);
    txtPriceView = null;
    txtQuantityView.setOnClickListener(null);
    txtQuantityView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtReorderView.setOnClickListener(null);
    txtReorderView = null;
  }
}
