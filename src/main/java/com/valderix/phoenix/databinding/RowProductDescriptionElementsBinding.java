/*
 * Binds the description-elements row to the list it contains, under a ConstraintLayout root.
 * inflate produces the tree and passes it to bind, which finds the list or throws. The returned
 * binding exposes the root and that list.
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

/**
 * A view binding class for the layout {@code R.layout.row_product_description_elements}.
 */
public final class RowProductDescriptionElementsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the list found beneath the root. Filling it with items is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerVwElements;

  private RowProductDescriptionElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerVwElements) {
    this.rootView = rootView;
    this.recyclerVwElements = recyclerVwElements;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDescriptionElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent for layout parameters. The parent is touched again only if
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.row_product_description_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDescriptionElementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child. If it is missing, id keeps this value for the message below.
      id = R.id.recyclerVw_elements;
      RecyclerView recyclerVwElements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwElements == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RowProductDescriptionElementsBinding((ConstraintLayout) rootView,
          recyclerVwElements);
    }
    // Only a failed lookup reaches this line. It names that view by resource name in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
