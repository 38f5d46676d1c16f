/*
 * Binds the fragment_product_pincode layout, rooted in a LinearLayout, to fields for a pincode
 * input, a check button, heading and error text views, a border view, and a TextInputLayout held
 * as referralCode. inflate builds the layout and delegates to bind. bind looks up six ids in order
 * and returns a populated instance or throws naming the first absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentProductPincodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Button check;

  @NonNull
  public final EditText editPincode;

  @NonNull
  public final CustomFontTextView errorMessage;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final TextInputLayout referralCode;

  private FragmentProductPincodeBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull Button check, @NonNull EditText editPincode,
      @NonNull CustomFontTextView errorMessage, @NonNull CustomFontTextView heading,
      @NonNull TextInputLayout referralCode) {
    this.rootView = rootView;
    this.border = border;
    this.check = check;
    this.editPincode = editPincode;
    this.errorMessage = errorMessage;
    this.heading = heading;
    this.referralCode = referralCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated view rather than parent. Attaching
    // happens only when attachToParent is true, and then a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPincodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view. With
    // border and check present but editPincode absent, for example, the exception names
    // editPincode.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.check;
      // If the view under this id is not a Button, the assignment throws ClassCastException rather
      // than taking the missing-view path.
      Button check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.editPincode;
      EditText editPincode = ViewBindings.findChildViewById(rootView, id);
      if (editPincode == null) {
        break missingId;
      }

      id = R.id.error_message;
      CustomFontTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextInputLayout referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      // Requires a LinearLayout root; an instance is only returned once all six lookups succeed.
      return new FragmentProductPincodeBinding((LinearLayout) rootView, border, check, editPincode,
          errorMessage, heading, referralCode);
    }
    // Converts the id left by the last break into its resource name, so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
