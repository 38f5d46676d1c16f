/*
 * Binds the row_goodkart_price_filter layout, which has a LinearLayout root, to its single
 * RadioButton. Callers use inflate for a fresh row or bind for an existing root; both end in bind.
 * bind either returns a binding with a non-null radio or throws a NullPointerException naming
 * R.id.radio.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowGoodkartPriceFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  private RowGoodkartPriceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root. parent only supplies layout
    // params, and the row is added to it by hand when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_goodkart_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodkartPriceFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new RowGoodkartPriceFilterBinding((LinearLayout) rootView, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
