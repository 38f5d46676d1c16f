/*
 * Binds the add new address row, whose whole layout is a single CardView with no looked-up
 * children. inflate creates it and optionally adds it to the parent. bind only checks for null and
 * casts, then exposes the card as both the root and cardVwAddAddress.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valderix.phoenix.R;

public final class RowAddNewAddressBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardVwAddAddress;

  private RowAddNewAddressBinding(@NonNull CardView rootView, @NonNull CardView cardVwAddAddress) {
    this.rootView = rootView;
    this.cardVwAddAddress = cardVwAddAddress;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddNewAddressBinding bind(@NonNull View rootView) {
    // A null root fails here with message rootView. Without this check, the cast would let null
    // through and the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView cardVwAddAddress = (CardView) rootView;

    // The same card is passed twice, so getRoot and cardVwAddAddress return one object.
    return new RowAddNewAddressBinding(cardVwAddAddress, cardVwAddAddress);
  }
}
