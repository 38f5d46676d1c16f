/*
 * Binds layout_doctor_treatments_item, whose LinearLayout root must contain a
 * DoctorTreatmentsLayout with ID lnrLyt_treatments. inflate creates the tree and hands it to bind.
 * bind returns the binding, or throws a NullPointerException naming that ID when the child is
 * absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.doctor.DoctorTreatmentsLayout;
import com.valderix.phoenix.R;

public final class LayoutDoctorTreatmentsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoctorTreatmentsLayout lnrLytTreatments;

  private LayoutDoctorTreatmentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorTreatmentsLayout lnrLytTreatments) {
    this.rootView = rootView;
    this.lnrLytTreatments = lnrLytTreatments;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the root when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static LayoutDoctorTreatmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doctor_treatments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorTreatmentsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.

    int id;
    missingId: {
      id = R.id.lnrLyt_treatments;
      DoctorTreatmentsLayout lnrLytTreatments = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytTreatments == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // the single lookup has succeeded.
      return new LayoutDoctorTreatmentsItemBinding((LinearLayout) rootView, lnrLytTreatments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
