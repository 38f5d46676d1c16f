/*
 * Binds a subcategory row with a single CustomFontTextView under a LinearLayout root. inflate
 * creates the row and calls bind. bind returns the holder when txt_sub_category is found and
 * throws otherwise.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductSubcategoriesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtSubCategory;

  private RowProductSubcategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtSubCategory) {
    this.rootView = rootView;
    this.txtSubCategory = txtSubCategory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added by hand, so bind receives the row and not the
    // parent.
    View root = inflater.inflate(R.layout.row_product_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductSubcategoriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.txt_sub_category;
      CustomFontTextView txtSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here even
      // when the text view exists.
      return new RowProductSubcategoriesBinding((LinearLayout) rootView, txtSubCategory);
    }
    // With only one lookup, a failure here always reports id/txt_sub_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
