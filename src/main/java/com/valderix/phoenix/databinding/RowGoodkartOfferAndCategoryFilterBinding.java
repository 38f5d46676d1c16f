/*
 * Binds the row_goodkart_offer_and_category_filter layout, whose root must be a LinearLayout, to
 * its single CheckBox. inflate builds the layout and passes it to bind. bind looks up the checkbox
 * by id and builds the binding only if it exists; otherwise it throws a NullPointerException
 * naming R.id.checkbox.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowGoodkartOfferAndCategoryFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  private RowGoodkartOfferAndCategoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartOfferAndCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new row comes back as root. When attachToParent is true,
    // parent must be non-null, because it is attached by hand on the next line.
    View root = inflater.inflate(R.layout.row_goodkart_offer_and_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodkartOfferAndCategoryFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast here only after the checkbox was found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new RowGoodkartOfferAndCategoryFilterBinding((LinearLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
