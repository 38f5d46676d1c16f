/*
 * Binds the product-category row to two images, a text view and a layoutRoot field. bind finds the
 * images and the text view below the root, and takes layoutRoot from the root itself rather than
 * from a lookup. As a result, getRoot and layoutRoot return the same LinearLayout. Callers use
 * inflate or bind, since the constructor is private.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_product_categories}.
 */
public final class RowProductCategoriesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwArrow;

  @NonNull
  public final ImageView imgVwProductCategory;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwProductCategory;

  private RowProductCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVwArrow, @NonNull ImageView imgVwProductCategory,
      @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView txtVwProductCategory) {
    this.rootView = rootView;
    this.imgVwArrow = imgVwArrow;
    this.imgVwProductCategory = imgVwProductCategory;
    this.layoutRoot = layoutRoot;
    this.txtVwProductCategory = txtVwProductCategory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters and attaches only when asked, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.row_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow image is checked first, then the category image. The first one missing ends the
      // block with its id kept.
      id = R.id.imgVw_arrow;
      ImageView imgVwArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVwArrow == null) {
        break missingId;
      }

      id = R.id.imgVw_product_category;
      ImageView imgVwProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProductCategory == null) {
        break missingId;
      }

      // The root view itself is the layout_root view
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // id was left at imgVw_product_category by the layoutRoot step, because that step does no
      // lookup. It is reset here before the next search.
      id = R.id.txtVw_product_category;
      CustomFontTextView txtVwProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductCategory == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as layoutRoot. Both casts require the
      // root to be a LinearLayout.
      return new RowProductCategoriesBinding((LinearLayout) rootView, imgVwArrow,
          imgVwProductCategory, layoutRoot, txtVwProductCategory);
    }
    // Turns the id of the first missing child into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
