/*
 * Binds the views of the order-details layout, which has a RelativeLayout root, to typed fields.
 * inflate builds the layout and delegates to bind. bind looks up each required child by id in turn
 * and, on the first one missing, throws with that id's resource name. When every view is found, it
 * passes them to the private constructor, whose final fields keep them for the life of the
 * binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Only bind can create instances. Every field of a returned instance refers to a view that was
 * present in the hierarchy.
 */
public final class FragmentOrderDetailsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout bottomBox;

  @NonNull
  public final CustomFontTextView freeValderixCashDescription;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ImageView imgVwHeaderImage;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final CustomFontTextView paymentBuy;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final LinearLayout selectPaymentMode;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final CustomFontTextView txtProceedToCheckout;

  @NonNull
  public final CustomFontTextView txtTotalPrice;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  /**
   * Assigns the already-checked views without re-validating them. Its argument order must match
   * the single call in bind.
   */
  private FragmentOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull LinearLayout bottomBox, @NonNull CustomFontTextView freeValderixCashDescription,
      @NonNull CustomFontTextView heading, @NonNull ImageView imgVwHeaderImage,
      @NonNull LinearLayout layoutTotal, @NonNull CustomFontTextView paymentBuy,
      @NonNull CustomProgressBar progBarFeed, @NonNull RecyclerView recyclerVwFeed,
      @NonNull LinearLayout selectPaymentMode, @NonNull ShimmerLayout shimmer,
      @NonNull TextView textViewNoInternet, @NonNull CustomFontTextView txtProceedToCheckout,
      @NonNull CustomFontTextView txtTotalPrice, @NonNull CustomFontTextView txtVwSubTitle) {
    this.rootView = rootView;
    this.border = border;
    this.bottomBox = bottomBox;
    this.freeValderixCashDescription = freeValderixCashDescription;
    this.heading = heading;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.layoutTotal = layoutTotal;
    this.paymentBuy = paymentBuy;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.selectPaymentMode = selectPaymentMode;
    this.shimmer = shimmer;
    this.textViewNoInternet = textViewNoInternet;
    this.txtProceedToCheckout = txtProceedToCheckout;
    this.txtTotalPrice = txtTotalPrice;
    this.txtVwSubTitle = txtVwSubTitle;
  }

  /**
   * Returns the root passed to bind, the same object on each call.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added to it
   * directly.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root that bind casts, while parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose id matches is checked for its expected class through the assignment. A mismatch
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still set to that view's id. Later lookups
    // are skipped.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottomBox;
      LinearLayout bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.freeValderixCashDescription;
      CustomFontTextView freeValderixCashDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeValderixCashDescription == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imgVw_headerImage;
      ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeaderImage == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.paymentBuy;
      CustomFontTextView paymentBuy = ViewBindings.findChildViewById(rootView, id);
      if (paymentBuy == null) {
        break missingId;
      }

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.selectPaymentMode;
      LinearLayout selectPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMode == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.txt_proceed_to_checkout;
      CustomFontTextView txtProceedToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (txtProceedToCheckout == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      CustomFontTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      // Only reached when all fifteen child lookups succeeded. The root must be a RelativeLayout,
      // otherwise this cast throws.
      return new FragmentOrderDetailsBinding((RelativeLayout) rootView, border, bottomBox,
          freeValderixCashDescription, heading, imgVwHeaderImage, layoutTotal, paymentBuy,
          progBarFeed, recyclerVwFeed, selectPaymentMode, shimmer, textViewNoInternet,
          txtProceedToCheckout, txtTotalPrice, txtVwSubTitle);
    }
    // The failure path names the first missing id in lookup order as a resource name such as
    // package:id/border, and throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
