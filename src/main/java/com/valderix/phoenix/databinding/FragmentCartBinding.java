/*
 * Holds typed references to the thirteen child views of the cart layout, resolved once so callers
 * need no repeated id lookups. inflate builds the view tree from R.layout.fragment_cart and hands
 * its root to bind. bind looks up each required id in turn and constructs the holder only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. getRoot
 * returns the root the other views hang under, and the holder does not change once built.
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

public final class FragmentCartBinding {
  /**
   * The inflated root, kept private and exposed through getRoot typed as RelativeLayout, because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final CustomFontTextView btnShopNow;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ImageView imgVwHeaderImage;

  @NonNull
  public final LinearLayout layoutEmptyCart;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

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

  private FragmentCartBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull CustomFontTextView btnShopNow, @NonNull CustomFontTextView heading,
      @NonNull ImageView imgVwHeaderImage, @NonNull LinearLayout layoutEmptyCart,
      @NonNull LinearLayout layoutTotal, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed, @NonNull ShimmerLayout shimmer,
      @NonNull TextView textViewNoInternet, @NonNull CustomFontTextView txtProceedToCheckout,
      @NonNull CustomFontTextView txtTotalPrice, @NonNull CustomFontTextView txtVwSubTitle) {
    this.rootView = rootView;
    this.border = border;
    this.btnShopNow = btnShopNow;
    this.heading = heading;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.layoutEmptyCart = layoutEmptyCart;
    this.layoutTotal = layoutTotal;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.shimmer = shimmer;
    this.textViewNoInternet = textViewNoInternet;
    this.txtProceedToCheckout = txtProceedToCheckout;
    this.txtTotalPrice = txtTotalPrice;
    this.txtVwSubTitle = txtVwSubTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params.
   * Attaching is done by hand afterwards, which lets bind receive the inflated root rather than
   * the parent. Passing attachToParent true requires a non-null parent, or addView fails with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so when a lookup returns null the break leaves id
    // naming that view. The order of the checks therefore decides which id is reported when
    // several are missing; if only shimmer were absent, id would hold R.id.shimmer at the break.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_shop_now;
      CustomFontTextView btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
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

      id = R.id.layout_empty_cart;
      LinearLayout layoutEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCart == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new FragmentCartBinding((RelativeLayout) rootView, border, btnShopNow, heading,
          imgVwHeaderImage, layoutEmptyCart, layoutTotal, progBarFeed, recyclerVwFeed, shimmer,
          textViewNoInternet, txtProceedToCheckout, txtTotalPrice, txtVwSubTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for an id unknown to these resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
