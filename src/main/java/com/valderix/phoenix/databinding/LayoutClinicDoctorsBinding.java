/*
 * Wraps layout_clinic_doctors, a LinearLayout root holding a nested LinearLayout container for
 * doctor entries and a view-more text. inflate builds the tree and optionally attaches it, then
 * calls bind. bind finds both children below the root, checking the container first. It either
 * returns them in a binding or throws naming the first id not found.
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

public final class LayoutClinicDoctorsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id below the root, so it is a different object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout lnrLytDoctors;

  @NonNull
  public final CustomFontTextView txtVwViewMore;

  private LayoutClinicDoctorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrLytDoctors, @NonNull CustomFontTextView txtVwViewMore) {
    this.rootView = rootView;
    this.lnrLytDoctors = lnrLytDoctors;
    this.txtVwViewMore = txtVwViewMore;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClinicDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clinic_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClinicDoctorsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.lnrLyt_doctors;
      LinearLayout lnrLytDoctors = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytDoctors == null) {
        break missingId;
      }

      // Reached only when lnrLyt_doctors was found, so if txtVw_viewMore is then missing, id keeps
      // this value and the message names txtVw_viewMore.
      id = R.id.txtVw_viewMore;
      CustomFontTextView txtVwViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtVwViewMore == null) {
        break missingId;
      }

      return new LayoutClinicDoctorsBinding((LinearLayout) rootView, lnrLytDoctors, txtVwViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
