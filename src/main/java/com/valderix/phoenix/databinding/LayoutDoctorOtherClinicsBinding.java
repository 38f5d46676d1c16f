/*
 * Wraps layout_doctor_other_clinics, a LinearLayout root whose single required child,
 * lnrLyt_otherClinics, is a DoctorOtherClinicsLayout. inflate builds the tree, adds it to parent
 * only when asked, and passes the root to bind. bind returns the binding or throws naming
 * lnrLyt_otherClinics.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.doctor.DoctorOtherClinicsLayout;
import com.valderix.phoenix.R;

public final class LayoutDoctorOtherClinicsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoctorOtherClinicsLayout lnrLytOtherClinics;

  private LayoutDoctorOtherClinicsBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorOtherClinicsLayout lnrLytOtherClinics) {
    this.rootView = rootView;
    this.lnrLytOtherClinics = lnrLytOtherClinics;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorOtherClinicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doctor_other_clinics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorOtherClinicsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.lnrLyt_otherClinics;
      // The generic result takes the declared variable's type, so a view with this id of another
      // class makes this assignment throw ClassCastException rather than take the missing-id path.
      DoctorOtherClinicsLayout lnrLytOtherClinics = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytOtherClinics == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new LayoutDoctorOtherClinicsBinding((LinearLayout) rootView, lnrLytOtherClinics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
