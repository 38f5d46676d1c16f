/*
 * Binds the home-screen header toolbar sub-layout from an existing view;
 * FragmentStoryFeedBinding.bind calls it with the view found under constrainly_toolbar. The root
 * is cast to ConstraintLayout first, then seven required children are looked up in order: four
 * icons and three text views. The first absent one ends bind with a NullPointerException naming
 * its id; otherwise bind returns a holder with every field set. There is no inflate or getRoot;
 * the root is reached through constrainlyToolbar.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class HomeScreenHeaderToolbarLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout constrainlyToolbar;

  @NonNull
  public final ImageView icToolbarCart;

  @NonNull
  public final ImageView icToolbarValderixCash;

  @NonNull
  public final ImageView icToolbarNotification;

  @NonNull
  public final ImageView icToolbarSearch;

  @NonNull
  public final CustomFontTextView txtToolbarCartItemCount;

  @NonNull
  public final CustomFontTextView txtToolbarValderixCash;

  @NonNull
  public final CustomFontTextView txtToolbarTittle;

  private HomeScreenHeaderToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainlyToolbar, @NonNull ImageView icToolbarCart,
      @NonNull ImageView icToolbarValderixCash, @NonNull ImageView icToolbarNotification,
      @NonNull ImageView icToolbarSearch,
      @NonNull CustomFontTextView txtToolbarCartItemCount,
      @NonNull CustomFontTextView txtToolbarValderixCash,
      @NonNull CustomFontTextView txtToolbarTittle) {
    this.rootView = rootView;
    this.constrainlyToolbar = constrainlyToolbar;
    this.icToolbarCart = icToolbarCart;
    this.icToolbarValderixCash = icToolbarValderixCash;
    this.icToolbarNotification = icToolbarNotification;
    this.icToolbarSearch = icToolbarSearch;
    this.txtToolbarCartItemCount = txtToolbarCartItemCount;
    this.txtToolbarValderixCash = txtToolbarValderixCash;
    this.txtToolbarTittle = txtToolbarTittle;
  }

  @NonNull
  public static HomeScreenHeaderToolbarLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even if
    // all seven children exist. From FragmentStoryFeedBinding, this means the view with id
    // constrainly_toolbar must itself be a ConstraintLayout.
    ConstraintLayout constrainlyToolbar = (ConstraintLayout) rootView;

    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_toolbar_cart;
      // Lookups search the whole subtree below the root and cast to the declared type, so a view
      // with this id that is not an ImageView throws ClassCastException.
      ImageView icToolbarCart = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarCart == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_valderix_cash;
      ImageView icToolbarValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarValderixCash == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_notification;
      ImageView icToolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarNotification == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_search;
      ImageView icToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarSearch == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_cart_item_count;
      CustomFontTextView txtToolbarCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarCartItemCount == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_valderix_cash;
      CustomFontTextView txtToolbarValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarValderixCash == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_tittle;
      CustomFontTextView txtToolbarTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTittle == null) {
        break missingId;
      }

      // rootView is cast a second time here; this cannot fail, because the same cast already
      // succeeded at the top.
      return new HomeScreenHeaderToolbarLayoutBinding((ConstraintLayout) rootView,
          constrainlyToolbar, icToolbarCart, icToolbarValderixCash, icToolbarNotification,
          icToolbarSearch, txtToolbarCartItemCount, txtToolbarValderixCash, txtToolbarTittle);
    }
    // id names the first failed lookup, so with both the search icon and the title missing, the
    // message names ic_toolbar_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
