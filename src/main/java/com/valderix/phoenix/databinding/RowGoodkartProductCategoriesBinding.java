/*
 * Binds the row_goodkart_product_categories layout, whose root is a ConstraintLayout, to the
 * RecyclerView inside it. inflate creates the row and passes it to bind. bind finds the list by id
 * below the root and returns a binding only when it exists; otherwise it throws a
 * NullPointerException with the resource name of R.id.recyclerVw.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowGoodkartProductCategoriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerVw;

  private RowGoodkartProductCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerVw) {
    this.rootView = rootView;
    this.recyclerVw = recyclerVw;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_goodkart_product_categories, parent, false);
    // A null parent is allowed only while attachToParent is false; when it is true, the next line
    // calls addView on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodkartProductCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new RowGoodkartProductCategoriesBinding((ConstraintLayout) rootView, recyclerVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
