/*
 * Binds the profile summary row layout, which holds an avatar, headings and wallet and cash cards,
 * to typed references for each child view. inflate builds R.layout.row_myprofile_item_a and passes
 * the detached root to bind. bind resolves every required id in a fixed order and only then calls
 * the private constructor, so each public field is non-null in a constructed binding. The root
 * must be a RelativeLayout, and it serves as the box field as well.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

/**
 * There is no public constructor, so inflate and bind are the only entry points.
 */
public final class RowMyprofileItemABinding {
  /**
   * The top-level RelativeLayout. bind also passes this same object as box, so getRoot and box
   * return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root itself, not a child looked up by id.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final CardView cardValderixCash;

  @NonNull
  public final CardView cardWalletBalance;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final LinearLayout headingBox;

  @NonNull
  public final AvatarView image;

  @NonNull
  public final CustomFontTextView valderixCash;

  @NonNull
  public final CustomFontTextView valderixCashString;

  @NonNull
  public final CustomFontTextView subHeading;

  @NonNull
  public final CustomFontTextView walletBalance;

  @NonNull
  public final CustomFontTextView walletBalanceString;

  @NonNull
  public final LinearLayout walletBox;

  /**
   * The argument order must match bind's call. Many of these parameters are CustomFontTextView, so
   * a swapped pair would compile but would wire the wrong views.
   */
  private RowMyprofileItemABinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull CardView cardValderixCash, @NonNull CardView cardWalletBalance,
      @NonNull View divider, @NonNull CustomFontTextView heading, @NonNull LinearLayout headingBox,
      @NonNull AvatarView image, @NonNull CustomFontTextView valderixCash,
      @NonNull CustomFontTextView valderixCashString, @NonNull CustomFontTextView subHeading,
      @NonNull CustomFontTextView walletBalance, @NonNull CustomFontTextView walletBalanceString,
      @NonNull LinearLayout walletBox) {
    this.rootView = rootView;
    this.box = box;
    this.cardValderixCash = cardValderixCash;
    this.cardWalletBalance = cardWalletBalance;
    this.divider = divider;
    this.heading = heading;
    this.headingBox = headingBox;
    this.image = image;
    this.valderixCash = valderixCash;
    this.valderixCashString = valderixCashString;
    this.subHeading = subHeading;
    this.walletBalance = walletBalance;
    this.walletBalanceString = walletBalanceString;
    this.walletBox = walletBox;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyprofileItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params. Attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.row_myprofile_item_a, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child under rootView and returns the filled binding, or throws NullPointerException
   * naming the first id that is absent.
   */
  @NonNull
  public static RowMyprofileItemABinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup jumps past the return, and id still holds the failing id, which the
    // code after the block reports.
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
      // ClassCastException before any missing-id check can run.
      RelativeLayout box = (RelativeLayout) rootView;

      // Order matters for error reporting: if card_valderix_cash and walletBox were both missing,
      // only card_valderix_cash would be named.
      id = R.id.card_valderix_cash;
      CardView cardValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (cardValderixCash == null) {
        break missingId;
      }

      id = R.id.card_wallet_balance;
      CardView cardWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletBalance == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // R.id.heading is the same id resource the heading row binding uses. Each lookup is scoped
      // to its own rootView, so one layout does not see the other's view.
      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.headingBox;
      LinearLayout headingBox = ViewBindings.findChildViewById(rootView, id);
      if (headingBox == null) {
        break missingId;
      }

      id = R.id.image;
      AvatarView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.valderix_cash;
      CustomFontTextView valderixCash = ViewBindings.findChildViewById(rootView, id);
      if (valderixCash == null) {
        break missingId;
      }

      id = R.id.valderix_cash_string;
      CustomFontTextView valderixCashString = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashString == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      CustomFontTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_balance_string;
      CustomFontTextView walletBalanceString = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceString == null) {
        break missingId;
      }

      id = R.id.walletBox;
      LinearLayout walletBox = ViewBindings.findChildViewById(rootView, id);
      if (walletBox == null) {
        break missingId;
      }

      // The root is cast again for the private field. It is the same instance already stored as
      // box.
      return new RowMyprofileItemABinding((RelativeLayout) rootView, box, cardValderixCash,
          cardWalletBalance, divider, heading, headingBox, image, valderixCash, valderixCashString,
          subHeading, walletBalance, walletBalanceString, walletBox);
    }
    // getResourceName gives the qualified name of the id that failed, so the message identifies
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
