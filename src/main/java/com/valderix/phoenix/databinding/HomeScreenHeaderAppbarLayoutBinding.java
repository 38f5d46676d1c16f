/*
 * Binds the home-screen header appbar sub-layout from an existing view;
 * FragmentStoryFeedBinding.bind calls it with the view it finds under constrainly_appbar. bind
 * looks up twelve required children in a fixed order, casts the root to ConstraintLayout between
 * the fourth and fifth lookups, and returns a holder with every field set. The first absent child
 * ends bind with a NullPointerException naming it. The class offers no inflate or getRoot; the
 * root is reached through constrainlyAppbar.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class HomeScreenHeaderAppbarLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardKnowMore;

  @NonNull
  public final CardView cardVwSearch;

  /**
   * A ConstraintLayout found by id below the root, distinct from the root held in
   * constrainlyAppbar.
   */
  @NonNull
  public final ConstraintLayout constainlyInnerAppbar;

  /**
   * Same object as the private rootView.
   */
  @NonNull
  public final ConstraintLayout constrainlyAppbar;

  @NonNull
  public final ImageView icCart;

  @NonNull
  public final ImageView icValderixCash;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final CustomFontTextView txtCartItemCount;

  @NonNull
  public final CustomFontTextView txtHeading;

  @NonNull
  public final CustomFontTextView txtValderixCash;

  @NonNull
  public final CustomFontTextView txtSubHeading;

  @NonNull
  public final CustomFontTextView txtVwSearchBarText;

  private HomeScreenHeaderAppbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardKnowMore,
      @NonNull CardView cardVwSearch, @NonNull ConstraintLayout constainlyInnerAppbar,
      @NonNull ConstraintLayout constrainlyAppbar, @NonNull ImageView icCart,
      @NonNull ImageView icValderixCash, @NonNull ImageView icNotification,
      @NonNull CustomFontTextView txtCartItemCount, @NonNull CustomFontTextView txtHeading,
      @NonNull CustomFontTextView txtValderixCash, @NonNull CustomFontTextView txtSubHeading,
      @NonNull CustomFontTextView txtVwSearchBarText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardKnowMore = cardKnowMore;
    this.cardVwSearch = cardVwSearch;
    this.constainlyInnerAppbar = constainlyInnerAppbar;
    this.constrainlyAppbar = constrainlyAppbar;
    this.icCart = icCart;
    this.icValderixCash = icValderixCash;
    this.icNotification = icNotification;
    this.txtCartItemCount = txtCartItemCount;
    this.txtHeading = txtHeading;
    this.txtValderixCash = txtValderixCash;
    this.txtSubHeading = txtSubHeading;
    this.txtVwSearchBarText = txtVwSearchBarText;
  }

  @NonNull
  public static HomeScreenHeaderAppbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_image;
      // findChildViewById returns null when nothing below the root has this id. Its generic result
      // is cast to ImageView here, so this id on a non-ImageView throws ClassCastException.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card_know_more;
      // Lookups search the whole subtree below the root, so views nested inside the cards or the
      // inner appbar are still found by their ids.
      CardView cardKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (cardKnowMore == null) {
        break missingId;
      }

      id = R.id.cardVw_search;
      CardView cardVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearch == null) {
        break missingId;
      }

      id = R.id.constainly_inner_appbar;
      ConstraintLayout constainlyInnerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (constainlyInnerAppbar == null) {
        break missingId;
      }

      // The cast runs only after the first four lookups succeed. A root that is not a
      // ConstraintLayout but also lacks one of those four reports the missing id, not
      // ClassCastException.
      ConstraintLayout constrainlyAppbar = (ConstraintLayout) rootView;

      id = R.id.ic_cart;
      ImageView icCart = ViewBindings.findChildViewById(rootView, id);
      if (icCart == null) {
        break missingId;
      }

      id = R.id.ic_valderix_cash;
      ImageView icValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (icValderixCash == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.txt_cart_item_count;
      CustomFontTextView txtCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCartItemCount == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_valderix_cash;
      CustomFontTextView txtValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtValderixCash == null) {
        break missingId;
      }

      id = R.id.txt_sub_heading;
      CustomFontTextView txtSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_search_bar_text;
      // Last lookup; the holder is built only when it succeeds, so a partly bound instance is
      // never returned.
      CustomFontTextView txtVwSearchBarText = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSearchBarText == null) {
        break missingId;
      }

      // The same root object is passed as rootView and as constrainlyAppbar.
      return new HomeScreenHeaderAppbarLayoutBinding((ConstraintLayout) rootView, backgroundImage,
          cardKnowMore, cardVwSearch, constainlyInnerAppbar, constrainlyAppbar, icCart,
          icValderixCash, icNotification, txtCartItemCount, txtHeading, txtValderixCash,
          txtSubHeading, txtVwSearchBarText);
    }
    // When reached from FragmentStoryFeedBinding.bind, this exception passes straight out of that
    // method too, so a missing ic_cart is reported as ic_cart, not as constrainly_appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
