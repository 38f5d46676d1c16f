/*
 * Binds the row_order_address layout: a ConstraintLayout root holding a separator view and four
 * text views, bound as txtAddress, txtName, txtPhoneNo and txtShipping. inflate creates the tree
 * and hands it to bind. bind looks up the five children by ID in a fixed order and returns a
 * binding holding all of them, or throws an exception naming the first one that is absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderAddressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, not a text view; both the field and its resource ID use the spelling seperator,
   * so code referring to either must use that spelling.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final CustomFontTextView txtAddress;

  @NonNull
  public final CustomFontTextView txtName;

  @NonNull
  public final CustomFontTextView txtPhoneNo;

  @NonNull
  public final CustomFontTextView txtShipping;

  private RowOrderAddressBinding(@NonNull ConstraintLayout rootView, @NonNull View seperator,
      @NonNull CustomFontTextView txtAddress, @NonNull CustomFontTextView txtName,
      @NonNull CustomFontTextView txtPhoneNo, @NonNull CustomFontTextView txtShipping) {
    this.rootView = rootView;
    this.seperator = seperator;
    this.txtAddress = txtAddress;
    this.txtName = txtName;
    this.txtPhoneNo = txtPhoneNo;
    this.txtShipping = txtShipping;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout params; the addView below attaches the view
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the missing view; the order is
    // seperator, txt_Address, txt_name, txt_phoneNo, txt_shipping, so only the first gap is
    // reported.
    missingId: {
      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.txt_Address;
      CustomFontTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomFontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phoneNo;
      CustomFontTextView txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNo == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      CustomFontTextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RowOrderAddressBinding((ConstraintLayout) rootView, seperator, txtAddress, txtName,
          txtPhoneNo, txtShipping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
