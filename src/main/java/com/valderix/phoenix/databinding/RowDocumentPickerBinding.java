/*
 * Binds the row_document_picker layout, a ConstraintLayout root holding an ImageView and two
 * CustomFontTextViews. inflate creates the row and passes it to bind, which looks up the three
 * children by id in a fixed order. bind returns a binding only when all three are present and
 * otherwise throws with the first missing id.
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

public final class RowDocumentPickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageVwType;

  @NonNull
  public final CustomFontTextView txtVwDescription;

  @NonNull
  public final CustomFontTextView txtVwName;

  private RowDocumentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageVwType, @NonNull CustomFontTextView txtVwDescription,
      @NonNull CustomFontTextView txtVwName) {
    this.rootView = rootView;
    this.imageVwType = imageVwType;
    this.txtVwDescription = txtVwDescription;
    this.txtVwName = txtVwName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching is left to addView so
    // that inflate returns the root that bind needs.
    View root = inflater.inflate(R.layout.row_document_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out of the block; for
    // example, a missing txtVw_description leaves id at R.id.txtVw_description and skips the
    // txtVw_name lookup.
    missingId: {
      id = R.id.imageVw_type;
      ImageView imageVwType = ViewBindings.findChildViewById(rootView, id);
      if (imageVwType == null) {
        break missingId;
      }

      id = R.id.txtVw_description;
      CustomFontTextView txtVwDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_name;
      CustomFontTextView txtVwName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwName == null) {
        break missingId;
      }

      return new RowDocumentPickerBinding((ConstraintLayout) rootView, imageVwType,
          txtVwDescription, txtVwName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
