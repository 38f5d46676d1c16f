/*
 * Wraps the row_product_description_tittle layout: a ConstraintLayout root holding one
 * CustomFontTextView. inflate creates the tree and delegates to bind. bind returns a binding only
 * if that text view is found and throws NullPointerException otherwise.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductDescriptionTittleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowProductDescriptionTittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDescriptionTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.row_product_description_tittle, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDescriptionTittleBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      // The same ID is used in row_product_flavours. Each binding searches only beneath its own
      // root, so the two do not collide.
      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RowProductDescriptionTittleBinding((ConstraintLayout) rootView, txtVwTittle);
    }
    // With a single lookup, id here can only be txtVw_tittle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
