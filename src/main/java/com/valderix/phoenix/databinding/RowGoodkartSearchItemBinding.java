/*
 * Binds the row_goodkart_search_item layout, whose root is a ConstraintLayout, to its product
 * image, its product name text and the root itself. inflate creates the row and hands it to bind.
 * bind finds the image and the text by id, takes the root by cast, and builds the binding only if
 * both lookups succeed.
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

public final class RowGoodkartSearchItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVwProduct;

  /**
   * This is the same object as the private root: bind fills it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  private RowGoodkartSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVwProduct, @NonNull ConstraintLayout layoutRoot,
      @NonNull CustomFontTextView txtVwProductName) {
    this.rootView = rootView;
    this.imgVwProduct = imgVwProduct;
    this.layoutRoot = layoutRoot;
    this.txtVwProductName = txtVwProductName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_goodkart_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodkartSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Checked first, so if both views are missing, the exception names R.id.imgVw_product.
      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      // No id is set for this step, so a failed cast here throws ClassCastException rather than
      // the missing-view exception.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      return new RowGoodkartSearchItemBinding((ConstraintLayout) rootView, imgVwProduct, layoutRoot,
          txtVwProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
