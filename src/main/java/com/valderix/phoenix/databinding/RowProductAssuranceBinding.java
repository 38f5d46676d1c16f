/*
 * Binds the product-assurance row, whose root is a CardView, to the single LinearLayout that bind
 * finds beneath it. Callers obtain an instance through inflate or bind, and the constructor is
 * private.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_product_assurance}.
 */
public final class RowProductAssuranceBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  private RowProductAssuranceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductAssuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_product_assurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductAssuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the views below the card. A layout_root id placed on the card itself
      // would not be found here and would take the error path.
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type fails here with
      // ClassCastException.
      return new RowProductAssuranceBinding((CardView) rootView, layoutRoot);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
