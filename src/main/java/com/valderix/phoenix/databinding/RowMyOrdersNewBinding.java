/*
 * Binds the my-orders row layout to typed references for its child views, including two
 * ConstraintLayout barriers, the product image and the order text fields. inflate builds
 * R.layout.row_my_orders_new and hands the result to bind. bind checks each required id in a fixed
 * order and then constructs the object, so every public field is non-null once construction
 * succeeds. The root must be a MaterialCardView, and it doubles as layoutRoot.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Instances are created only through inflate or bind, because the constructor is private.
 */
public final class RowMyOrdersNewBinding {
  /**
   * The top-level card. bind passes this same object in as layoutRoot, so both getRoot and the
   * layoutRoot field refer to one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final ImageView imgVwTint;

  /**
   * This is the same instance as rootView, not a separate child. bind casts the root to fill it
   * and does not look up an id for it.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final MaterialCardView mcvProduct;

  @NonNull
  public final CustomFontTextView tvForUser;

  @NonNull
  public final CustomFontTextView txtMoreProduct;

  @NonNull
  public final CustomFontTextView txtOrderId;

  @NonNull
  public final CustomFontTextView txtPaymentPending;

  @NonNull
  public final CustomFontTextView txtReorder;

  @NonNull
  public final CustomFontTextView txtViewDetail;

  @NonNull
  public final CustomFontTextView txtVwBrand;

  @NonNull
  public final CustomFontTextView txtVwOrderDate;

  @NonNull
  public final CustomFontTextView txtVwOrderStatus;

  @NonNull
  public final CustomFontTextView txtVwPrice;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Every argument has already passed a null check in bind. The order of arguments here must match
   * bind's call, because several of them share a type and a swap would still compile.
   */
  private RowMyOrdersNewBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier2,
      @NonNull Barrier barrier3, @NonNull ImageView imgVwProduct, @NonNull ImageView imgVwTint,
      @NonNull MaterialCardView layoutRoot, @NonNull MaterialCardView mcvProduct,
      @NonNull CustomFontTextView tvForUser, @NonNull CustomFontTextView txtMoreProduct,
      @NonNull CustomFontTextView txtOrderId, @NonNull CustomFontTextView txtPaymentPending,
      @NonNull CustomFontTextView txtReorder, @NonNull CustomFontTextView txtViewDetail,
      @NonNull CustomFontTextView txtVwBrand, @NonNull CustomFontTextView txtVwOrderDate,
      @NonNull CustomFontTextView txtVwOrderStatus, @NonNull CustomFontTextView txtVwPrice,
      @NonNull CustomFontTextView txtVwProductName, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.imgVwProduct = imgVwProduct;
    this.imgVwTint = imgVwTint;
    this.layoutRoot = layoutRoot;
    this.mcvProduct = mcvProduct;
    this.tvForUser = tvForUser;
    this.txtMoreProduct = txtMoreProduct;
    this.txtOrderId = txtOrderId;
    this.txtPaymentPending = txtPaymentPending;
    this.txtReorder = txtReorder;
    this.txtViewDetail = txtViewDetail;
    this.txtVwBrand = txtVwBrand;
    this.txtVwOrderDate = txtVwOrderDate;
    this.txtVwOrderStatus = txtVwOrderStatus;
    this.txtVwPrice = txtVwPrice;
    this.txtVwProductName = txtVwProductName;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself, which is what a caller attaches when attachToParent was false.
    return rootView;
  }

  @NonNull
  public static RowMyOrdersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. The parent is used only for layout params, so bind can
    // run before any attachment.
    View root = inflater.inflate(R.layout.row_my_orders_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id under rootView. It returns the binding when all are present, and
   * otherwise throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static RowMyOrdersNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from anywhere in this block leaves id holding the lookup that failed. The shared
    // code below the block then reports it.
    missingId: {
      // Lookup order sets which id is reported: with barrier3 and view2 both absent, the message
      // names barrier3.
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.imgVw_tint;
      ImageView imgVwTint = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTint == null) {
        break missingId;
      }

      // No id is assigned here because the root itself is the value. A root that is not a
      // MaterialCardView fails at this point with ClassCastException, before the later lookups
      // run.
      MaterialCardView layoutRoot = (MaterialCardView) rootView;

      id = R.id.mcvProduct;
      MaterialCardView mcvProduct = ViewBindings.findChildViewById(rootView, id);
      if (mcvProduct == null) {
        break missingId;
      }

      id = R.id.tvForUser;
      CustomFontTextView tvForUser = ViewBindings.findChildViewById(rootView, id);
      if (tvForUser == null) {
        break missingId;
      }

      id = R.id.txt_more_product;
      CustomFontTextView txtMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreProduct == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      CustomFontTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_payment_pending;
      CustomFontTextView txtPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentPending == null) {
        break missingId;
      }

      id = R.id.txt_reorder;
      CustomFontTextView txtReorder = ViewBindings.findChildViewById(rootView, id);
      if (txtReorder == null) {
        break missingId;
      }

      id = R.id.txt_view_detail;
      CustomFontTextView txtViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetail == null) {
        break missingId;
      }

      id = R.id.txtVw_brand;
      CustomFontTextView txtVwBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBrand == null) {
        break missingId;
      }

      id = R.id.txtVw_order_date;
      CustomFontTextView txtVwOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOrderDate == null) {
        break missingId;
      }

      id = R.id.txtVw_order_status;
      CustomFontTextView txtVwOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtVw_price;
      CustomFontTextView txtVwPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      // The plain View type takes whatever view carries this id, with no type check beyond View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. It is the same object already
      // stored in layoutRoot.
      return new RowMyOrdersNewBinding((MaterialCardView) rootView, barrier2, barrier3,
          imgVwProduct, imgVwTint, layoutRoot, mcvProduct, tvForUser, txtMoreProduct, txtOrderId,
          txtPaymentPending, txtReorder, txtViewDetail, txtVwBrand, txtVwOrderDate, txtVwOrderStatus,
          txtVwPrice, txtVwProductName, view, view2);
    }
    // getResourceName turns the failed integer id into its qualified "package:type/entry" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout missing any required child never yields a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
