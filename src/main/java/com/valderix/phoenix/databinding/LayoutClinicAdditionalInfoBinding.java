/*
 * Wraps layout_clinic_additional_info, whose LinearLayout root holds one required text view,
 * txtVw_info. inflate builds the tree from the layout, optionally adds it to parent, and hands the
 * root to bind. bind returns the binding, or throws a NullPointerException naming txtVw_info if it
 * is absent.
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

public final class LayoutClinicAdditionalInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwInfo;

  private LayoutClinicAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwInfo) {
    this.rootView = rootView;
    this.txtVwInfo = txtVwInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClinicAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and attachToRoot false leaves adding to the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_clinic_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClinicAdditionalInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.txtVw_info;
      CustomFontTextView txtVwInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwInfo == null) {
        break missingId;
      }

      // With a single child the labeled block has one exit to the throw, so id there is always
      // R.id.txtVw_info.
      return new LayoutClinicAdditionalInfoBinding((LinearLayout) rootView, txtVwInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
