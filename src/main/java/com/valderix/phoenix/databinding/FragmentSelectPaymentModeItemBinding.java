/*
 * Binds the fragment_select_payment_mode_item layout, a LinearLayout root, to ten view fields, one
 * of which is the root itself. inflate creates the hierarchy and hands its root to bind. bind
 * looks up nine children by ID and stops at the first absent one, throwing with that ID's resource
 * name. Otherwise it builds the instance through the private constructor. The root is exposed
 * twice, through getRoot and through layoutRoot, and both refer to the same LinearLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentSelectPaymentModeItemBinding {
  /**
   * Private; callers get the same object either from getRoot or from the public layoutRoot field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView freeValderixCashDescription;

  /**
   * The same object as rootView, not a separate child, so changes made through it apply to the
   * whole item.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView valderixCashFree;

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

  /**
   * Only stores its arguments. Six of them are CustomFontTextView, so a reordering here or in bind
   * would still compile but attach fields to the wrong views.
   */
  private FragmentSelectPaymentModeItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull CustomFontTextView freeValderixCashDescription,
      @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView valderixCashFree,
      @NonNull CustomFontTextView payAmount, @NonNull RecyclerView paymentIconRecyclerView,
      @NonNull RadioButton paymentType, @NonNull CustomFontTextView price,
      @NonNull LinearLayout proceed, @NonNull CustomFontTextView subHeading) {
    this.rootView = rootView;
    this.divider = divider;
    this.freeValderixCashDescription = freeValderixCashDescription;
    this.layoutRoot = layoutRoot;
    this.valderixCashFree = valderixCashFree;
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

  /**
   * Inflating with attachToRoot false returns the layout root that bind needs. parent must be
   * non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentSelectPaymentModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_payment_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, which the cast below enforces. Each lookup that returns null
   * breaks to the throw, carrying its ID.
   */
  @NonNull
  public static FragmentSelectPaymentModeItemBinding bind(@NonNull View rootView) {
    // Always holds the last ID looked up, so the throw can name the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.freeValderixCashDescription;
      CustomFontTextView freeValderixCashDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeValderixCashDescription == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, because findChildViewById searches
      // only the root's children and would not return the root. id is not updated at this step. A
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.valderixCashFree;
      CustomFontTextView valderixCashFree = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashFree == null) {
        break missingId;
      }

      id = R.id.payAmount;
      CustomFontTextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.paymentIconRecyclerView;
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
      CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.proceed;
      LinearLayout proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // The cast cannot fail at this point, because the same rootView already passed the cast to
      // LinearLayout above.
      return new FragmentSelectPaymentModeItemBinding((LinearLayout) rootView, divider,
          freeValderixCashDescription, layoutRoot, valderixCashFree, payAmount,
          paymentIconRecyclerView, paymentType, price, proceed, subHeading);
    }
    // For example, if paymentIconRecyclerView is the first view not found, id still holds
    // R.id.paymentIconRecyclerView and the message ends with id/paymentIconRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
