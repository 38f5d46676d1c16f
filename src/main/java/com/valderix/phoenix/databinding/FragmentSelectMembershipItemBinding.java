/*
 * Binds one membership option row from R.layout.fragment_select_membership_item: a radio button, a
 * description, actual and discounted prices, and links for more info and a referral code. bind
 * resolves seven child views by id in a fixed order and throws a NullPointerException naming the
 * first one absent. layoutRoot is the ConstraintLayout root itself, so the binding exposes the
 * root both as a field and through getRoot.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentSelectMembershipItemBinding {
  /**
   * The row's root ConstraintLayout, returned by getRoot; layoutRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView addReferralCode;

  /**
   * The same object as rootView, taken by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final CustomFontTextView txtMoreInfo;

  @NonNull
  public final CustomFontTextView txtSubTitle;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDescription;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  private FragmentSelectMembershipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView addReferralCode, @NonNull ConstraintLayout layoutRoot,
      @NonNull RadioButton radio, @NonNull CustomFontTextView txtMoreInfo,
      @NonNull CustomFontTextView txtSubTitle, @NonNull CustomFontTextView txtVwActualPrice,
      @NonNull CustomFontTextView txtVwDescription,
      @NonNull CustomFontTextView txtVwDiscountedPrice) {
    this.rootView = rootView;
    this.addReferralCode = addReferralCode;
    this.layoutRoot = layoutRoot;
    this.radio = radio;
    this.txtMoreInfo = txtMoreInfo;
    this.txtSubTitle = txtSubTitle;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDescription = txtVwDescription;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMembershipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for its layout parameters and never lets the inflater attach. The
    // row is added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_membership_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMembershipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addReferralCode;
      CustomFontTextView addReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (addReferralCode == null) {
        break missingId;
      }

      // This cast sits between two lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException after addReferralCode is found and before radio is searched for.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.txt_more_info;
      CustomFontTextView txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      CustomFontTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_actual_price;
      CustomFontTextView txtVwActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_description;
      CustomFontTextView txtVwDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_discounted_price;
      CustomFontTextView txtVwDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscountedPrice == null) {
        break missingId;
      }

      // rootView and layoutRoot both receive this same ConstraintLayout.
      return new FragmentSelectMembershipItemBinding((ConstraintLayout) rootView, addReferralCode,
          layoutRoot, radio, txtMoreInfo, txtSubTitle, txtVwActualPrice, txtVwDescription,
          txtVwDiscountedPrice);
    }
    // id names the lookup that failed. For example, if radio and txt_more_info are found but
    // txt_sub_title is missing, the message names R.id.txt_sub_title, and the price and
    // description views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
