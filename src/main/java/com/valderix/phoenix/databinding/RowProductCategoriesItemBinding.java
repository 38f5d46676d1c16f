/*
 * Binds the category-item row, whose root is a ConstraintLayout, to its category image and
 * category name text. inflate builds the tree and hands it to bind. bind resolves the image and
 * then the text view, and reports the first one that is missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_product_categories_item}.
 */
public final class RowProductCategoriesItemBinding {
  /**
   * Cast from the view passed to bind, so a layout with another root type cannot be bound by this
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVwCategory;

  @NonNull
  public final CustomFontTextView txtVwCategoryName;

  private RowProductCategoriesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVwCategory, @NonNull CustomFontTextView txtVwCategoryName) {
    this.rootView = rootView;
    this.imgVwCategory = imgVwCategory;
    this.txtVwCategoryName = txtVwCategoryName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout parameters come from it, then adds the view manually only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_product_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCategoriesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is required. A failed lookup leaves id at this value and breaks to the error
      // path.
      id = R.id.imgVw_category;
      ImageView imgVwCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgVwCategory == null) {
        break missingId;
      }

      id = R.id.txtVw_category_name;
      CustomFontTextView txtVwCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCategoryName == null) {
        break missingId;
      }

      // Runs once both children are found. The root is cast to ConstraintLayout here.
      return new RowProductCategoriesItemBinding((ConstraintLayout) rootView, imgVwCategory,
          txtVwCategoryName);
    }
    // Converts the failing id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
