/*
 * Turns one payment-mode row into a holder of typed views. inflate builds the row from
 * R.layout.fragment_wallet_payment_mode_item and passes it to bind. bind checks twelve required
 * children by id in the order their fields are declared, casts the root to LinearLayout, and
 * returns a holder with all fields set. Any absent child stops bind with a NullPointerException
 * naming that id, and a view of the wrong class fails its cast with ClassCastException. The holder
 * only keeps references and sets no text, listeners or adapters.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentWalletPaymentModeItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id passes the lookup cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView freeValderixCashDescription;

  /**
   * Same object as the private rootView and what getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView valderixCash;

  @NonNull
  public final CheckBox valderixCashCheckBox;

  @NonNull
  public final CustomFontTextView valderixCashFree;

  @NonNull
  public final CustomFontTextView valderixCashSubHeading;

  @NonNull
  public final CustomFontTextView payAmount;

  @NonNull
  public final RecyclerView paymentIconRecyclerView;

  @NonNull
  public final RadioButton paymentType;

  @NonNull
  public final CustomFontTextView price;

  @NonNull
  public final LinearLayout proceed;

  @NonNull
  public final CustomFontTextView subHeading;

  private FragmentWalletPaymentModeItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull CustomFontTextView freeValderixCashDescription,
      @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView valderixCash,
      @NonNull CheckBox valderixCashCheckBox, @NonNull CustomFontTextView valderixCashFree,
      @NonNull CustomFontTextView valderixCashSubHeading, @NonNull CustomFontTextView payAmount,
      @NonNull RecyclerView paymentIconRecyclerView, @NonNull RadioButton paymentType,
      @NonNull CustomFontTextView price, @NonNull LinearLayout proceed,
      @NonNull CustomFontTextView subHeading) {
    this.rootView = rootView;
    this.divider = divider;
    this.freeValderixCashDescription = freeValderixCashDescription;
    this.layoutRoot = layoutRoot;
    this.valderixCash = valderixCash;
    this.valderixCashCheckBox = valderixCashCheckBox;
    this.valderixCashFree = valderixCashFree;
    this.valderixCashSubHeading = valderixCashSubHeading;
    this.payAmount = payAmount;
    this.paymentIconRecyclerView = paymentIconRecyclerView;
    this.paymentType = paymentType;
    this.price = price;
    this.proceed = proceed;
    this.subHeading = subHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletPaymentModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. When
    // attachToParent is true the row is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_payment_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletPaymentModeItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.freeValderixCashDescription;
      // Each lookup searches below the root and is cast to the declared type, so a view with this
      // id that is not a CustomFontTextView throws ClassCastException.
      CustomFontTextView freeValderixCashDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeValderixCashDescription == null) {
        break missingId;
      }

      // layoutRoot is the root itself, the same object getRoot returns. A root that is not a
      // LinearLayout throws ClassCastException here, once divider and freeValderixCashDescription
      // have been found.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.valderixCash;
      CustomFontTextView valderixCash = ViewBindings.findChildViewById(rootView, id);
      if (valderixCash == null) {
        break missingId;
      }

      id = R.id.valderixCashCheckBox;
      CheckBox valderixCashCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashCheckBox == null) {
        break missingId;
      }

      id = R.id.valderixCashFree;
      CustomFontTextView valderixCashFree = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashFree == null) {
        break missingId;
      }

      id = R.id.valderixCashSubHeading;
      CustomFontTextView valderixCashSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashSubHeading == null) {
        break missingId;
      }

      id = R.id.payAmount;
      CustomFontTextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.paymentIconRecyclerView;
      // Only the RecyclerView is looked up; giving it an adapter and a layout manager is left to
      // the caller.
      RecyclerView paymentIconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentType;
      RadioButton paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.price;
      // The order of checks decides which id is reported: if both price and subHeading are absent,
      // the message names price, since price is checked first.
      CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.proceed;
      // The view with id proceed must itself be a LinearLayout, not merely contain one.
      LinearLayout proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // This cast repeats the one for layoutRoot and cannot fail here, because that earlier cast
      // already succeeded.
      return new FragmentWalletPaymentModeItemBinding((LinearLayout) rootView, divider,
          freeValderixCashDescription, layoutRoot, valderixCash, valderixCashCheckBox,
          valderixCashFree, valderixCashSubHeading, payAmount, paymentIconRecyclerView, paymentType,
          price, proceed, subHeading);
    }
    // getResourceName resolves the last id assigned, the one whose lookup failed, so the message
    // names exactly one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
