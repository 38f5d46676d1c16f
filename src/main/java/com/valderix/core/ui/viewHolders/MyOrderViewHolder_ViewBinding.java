/*
 * Binds an order row's views onto a MyOrderViewHolder and wires four of them to click handlers on
 * that holder. Plain fields are found and cast in one step. Clickable views are found first, cast
 * into the holder's field, and also kept in this binding's own fields, so unbind() can still reach
 * them after the holder's fields are nulled. Every listener is a DebouncingOnClickListener, which
 * swallows a burst of rapid repeat taps, so a double tap on reorder or payment fires its handler
 * once. unbind() clears the holder's fields first and then detaches each stored listener.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class MyOrderViewHolder_ViewBinding implements Unbinder {
  private MyOrderViewHolder target;

  /**
   * These four fields exist only so unbind() can remove the listeners; they point to the same
   * views as the holder's matching fields.
   */
  private View txtPaymentPending;

  private View txtViewDetail;

  private View layoutRoot;

  private View reorder;

  public MyOrderViewHolder_ViewBinding(final MyOrderViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the uncast View so the listener can be set on it
    // after the typed copy goes to the holder.
    View view;
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.imgVwTint = Utils.findRequiredViewAsType(source, R.id.imgVw_tint, "field 'imgVwTint'", ImageView.class);
    target.txtMoreProduct = Utils.findRequiredViewAsType(source, R.id.txt_more_product, "field 'txtMoreProduct'", CustomFontTextView.class);
    target.txtVwBrand = Utils.findRequiredViewAsType(source, R.id.txtVw_brand, "field 'txtVwBrand'", CustomFontTextView.class);
    target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
    target.txtVwOrderDate = Utils.findRequiredViewAsType(source, R.id.txtVw_order_date, "field 'txtVwOrderDate'", CustomFontTextView.class);
    target.txtVwOrderStatus = Utils.findRequiredViewAsType(source, R.id.txtVw_order_status, "field 'txtVwOrderStatus'", CustomFontTextView.class);
    target.txtVwPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_price, "field 'txtVwPrice'", CustomFontTextView.class);
    target.lnrLytProductDetails = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product_details, "field 'lnrLytProductDetails'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports which handler
    // would have been lost.
    view = Utils.findRequiredView(source, R.id.txt_payment_pending, "field 'txtPaymentPending' and method 'onPaymentPendingClicked'");
    target.txtPaymentPending = Utils.castView(view, R.id.txt_payment_pending, "field 'txtPaymentPending'", CustomFontTextView.class);
    // Stored before the listener is set, so unbind() is able to clear it later.
    txtPaymentPending = view;
    // The anonymous listener captures target, so it keeps the holder reachable from the view until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentPendingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_view_detail, "field 'txtViewDetail' and method 'onTxtViewDetailClicked'");
    target.txtViewDetail = Utils.castView(view, R.id.txt_view_detail, "field 'txtViewDetail'", CustomFontTextView.class);
    txtViewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtViewDetailClicked();
      }
    });
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", CustomFontTextView.class);
    // The whole row and the "view detail" text both call onTxtViewDetailClicked, so a tap anywhere
    // on the row acts like a tap on that text.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onTxtViewDetailClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    layoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtViewDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reorder, "field 'txtReorder' and method 'onTxtReorderClicked'");
    target.txtReorder = Utils.castView(view, R.id.txt_reorder, "field 'txtReorder'", CustomFontTextView.class);
    // The binding field is named reorder while the holder field is txtReorder; both refer to the
    // view with id txt_reorder.
    reorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtReorderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind() throw instead of calling
    // setOnClickListener on views that were already nulled.
    this.target = null;

    target.imgVwProduct = null;
    target.imgVwTint = null;
    target.txtMoreProduct = null;
    target.txtVwBrand = null;
    target.txtVwProductName = null;
    target.txtVwOrderDate = null;
    target.txtVwOrderStatus = null;
    target.txtVwPrice = null;
    target.lnrLytProductDetails = null;
    target.txtPaymentPending = null;
    target.txtViewDetail = null;
    target.txtOrderId = null;
    target.layoutRoot = null;
    target.txtReorder = null;

    // Removing each listener breaks the view-to-holder link made by the captured target; nulling
    // the stored view right after means a later pass could not reach it again.
    txtPaymentPending.setOnClickListener(null);
    txtPaymentPending = null;
    txtViewDetail.setOnClickListener(null);
    txtViewDetail = null;
    layoutRoot.setOnClickListener(null);
    layoutRoot = null;
    reorder.setOnClickListener(null);
    reorder = null;
  }
}
