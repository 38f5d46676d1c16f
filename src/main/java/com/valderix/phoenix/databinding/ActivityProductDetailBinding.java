/*
 * Binds the product detail layout and exposes its buttons, cart frame and count, header, search
 * and back images, call-to-action row, feed list and progress bar, no-internet text and wallet
 * views as typed fields over a RelativeLayout root. Both inflate overloads create the tree from
 * R.layout.activity_product_detail and pass the root to bind. bind looks up sixteen children by id
 * in a fixed order, and a seventeenth public field holds the root itself. The first absent id
 * aborts with an exception, so a returned binding has every field non-null.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityProductDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires this button and the next two; each one must exist in the layout, or binding
   * fails.
   */
  @NonNull
  public final Button btnAddToCartOrGoToCart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnOutOfStock;

  @NonNull
  public final CardView cardVw;

  /**
   * Holds the root RelativeLayout itself, the same object getRoot returns, assigned by a cast in
   * bind rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frmLytCart;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icToolbarCart;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final ImageView imgVwSearch;

  @NonNull
  public final LinearLayout layoutCta;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final TextView textViewNoInternet;

  /**
   * The cart count text and the wallet pair below are plain view references; the binding sets no
   * text or state on them.
   */
  @NonNull
  public final CustomFontTextView txtVwCartCount;

  @NonNull
  public final ImageView wallet;

  @NonNull
  public final CustomFontTextView walletBalance;

  /**
   * Private, so every instance comes from bind after all sixteen lookups and the root cast have
   * succeeded.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddToCartOrGoToCart, @NonNull Button btnBuyNow,
      @NonNull Button btnOutOfStock, @NonNull CardView cardVw,
      @NonNull RelativeLayout coordinatorLayout, @NonNull FrameLayout frmLytCart,
      @NonNull LinearLayout header, @NonNull ImageView icToolbarCart,
      @NonNull ImageView imgVwBack, @NonNull ImageView imgVwSearch,
      @NonNull LinearLayout layoutCta, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed, @NonNull TextView textViewNoInternet,
      @NonNull CustomFontTextView txtVwCartCount, @NonNull ImageView wallet,
      @NonNull CustomFontTextView walletBalance) {
    this.rootView = rootView;
    this.btnAddToCartOrGoToCart = btnAddToCartOrGoToCart;
    this.btnBuyNow = btnBuyNow;
    this.btnOutOfStock = btnOutOfStock;
    this.cardVw = cardVw;
    this.coordinatorLayout = coordinatorLayout;
    this.frmLytCart = frmLytCart;
    this.header = header;
    this.icToolbarCart = icToolbarCart;
    this.imgVwBack = imgVwBack;
    this.imgVwSearch = imgVwSearch;
    this.layoutCta = layoutCta;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.textViewNoInternet = textViewNoInternet;
    this.txtVwCartCount = txtVwCartCount;
    this.wallet = wallet;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached, with no parent to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and the
    // addView below attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that returned null, which the code
    // after the block turns into a resource name.
    missingId: {
      id = R.id.btn_add_to_cart_or_go_to_cart;
      // findChildViewById's result is cast to the variable's type, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      Button btnAddToCartOrGoToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCartOrGoToCart == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_out_of_stock;
      Button btnOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.cardVw;
      CardView cardVw = ViewBindings.findChildViewById(rootView, id);
      if (cardVw == null) {
        break missingId;
      }

      // This cast runs after the first four lookups and throws ClassCastException if the root is
      // not a RelativeLayout, before the remaining twelve lookups are attempted.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = R.id.frmLyt_cart;
      FrameLayout frmLytCart = ViewBindings.findChildViewById(rootView, id);
      if (frmLytCart == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_cart;
      ImageView icToolbarCart = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarCart == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.imgVw_search;
      ImageView imgVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSearch == null) {
        break missingId;
      }

      id = R.id.layout_cta;
      LinearLayout layoutCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutCta == null) {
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

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.txtVw_cart_count;
      CustomFontTextView txtVwCartCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCartCount == null) {
        break missingId;
      }

      id = R.id.wallet;
      ImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      CustomFontTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so it and coordinatorLayout are the same
      // reference.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, btnAddToCartOrGoToCart,
          btnBuyNow, btnOutOfStock, cardVw, coordinatorLayout, frmLytCart, header, icToolbarCart,
          imgVwBack, imgVwSearch, layoutCta, progBarFeed, recyclerVwFeed, textViewNoInternet,
          txtVwCartCount, wallet, walletBalance);
    }
    // Example: if the first fifteen lookups succeed and walletBalance fails, id equals
    // R.id.walletBalance and the message ends in id/walletBalance. If an earlier view were also
    // missing, only that earlier one would be named, because checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
