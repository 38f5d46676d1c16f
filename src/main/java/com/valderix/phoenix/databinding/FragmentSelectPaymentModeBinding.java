/*
 * Binds the fragment_select_payment_mode layout, whose root is a RelativeLayout, to eleven typed
 * view fields. inflate builds the hierarchy from that layout and delegates to bind. bind finds
 * each required child by ID and stops at the first one that is absent, throwing with its resource
 * name. Otherwise it passes every view to the private constructor, so a returned instance holds
 * only checked, non-null references plus the root.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentSelectPaymentModeBinding {
  /**
   * Private and reachable only through getRoot; it is the object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once by the private constructor, which only bind
   * calls after a null check on each view.
   */
  @NonNull
  public final CustomFontTextView amount;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final CustomFontTextView clientName;

  @NonNull
  public final ImageView imgVwHeaderImage;

  @NonNull
  public final CustomFontTextView orderId;

  @NonNull
  public final RecyclerView paymentModeRecyclerView;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Stores arguments only. Most of them are CustomFontTextView, so swapped positions here or in
   * bind would compile but attach fields to the wrong views.
   */
  private FragmentSelectPaymentModeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView amount, @NonNull RelativeLayout amountLayout,
      @NonNull CustomFontTextView clientName, @NonNull ImageView imgVwHeaderImage,
      @NonNull CustomFontTextView orderId, @NonNull RecyclerView paymentModeRecyclerView,
      @NonNull CustomProgressBar progBarFeed, @NonNull ShimmerLayout shimmer,
      @NonNull TextView textViewNoInternet, @NonNull CustomFontTextView txtVwSubTitle,
      @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.clientName = clientName;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.orderId = orderId;
    this.paymentModeRecyclerView = paymentModeRecyclerView;
    this.progBarFeed = progBarFeed;
    this.shimmer = shimmer;
    this.textViewNoInternet = textViewNoInternet;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
   * still supplies layout parameters. parent must be non-null when attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentSelectPaymentModeBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup, which the throw below reports after a break.
    int id;
    // A break skips the return and lands on the throw. The order of lookups decides which ID is
    // reported when several views are missing.
    missingId: {
      id = R.id.amount;
      CustomFontTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Resource IDs keep their layout spelling, such as amount_layout and imgVw_headerImage,
      // while fields use camel case. Renaming an ID in the layout means changing the constant here
      // too, or the R.id reference no longer compiles.
      id = R.id.amount_layout;
      RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.clientName;
      CustomFontTextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.imgVw_headerImage;
      ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeaderImage == null) {
        break missingId;
      }

      id = R.id.orderId;
      CustomFontTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.paymentModeRecyclerView;
      RecyclerView paymentModeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeRecyclerView == null) {
        break missingId;
      }

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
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

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new FragmentSelectPaymentModeBinding((RelativeLayout) rootView, amount, amountLayout,
          clientName, imgVwHeaderImage, orderId, paymentModeRecyclerView, progBarFeed, shimmer,
          textViewNoInternet, txtVwSubTitle, txtVwTitle);
    }
    // If progBar_feed is the first view not found, id still holds R.id.progBar_feed here, and the
    // message ends with id/progBar_feed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
