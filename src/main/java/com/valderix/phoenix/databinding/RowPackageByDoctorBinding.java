/*
 * Binds the row_package_by_doctor layout, which nests two other bound layouts inside a
 * LinearLayout root. bind finds each nested root by ID and hands it to that layout's own bind. The
 * holder therefore contains a RowDocClinicImagesExpBinding and a RowPackageBinding rather than
 * individual views. A missing nested root is reported here. A failure inside a nested bind
 * surfaces as that binding's own exception, which names the child it could not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.databinding.RowDocClinicImagesExpBinding;
import com.valderix.phoenix.R;

public final class RowPackageByDoctorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowDocClinicImagesExpBinding lnrLytDoc;

  @NonNull
  public final RowPackageBinding relLytPackage;

  private RowPackageByDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull RowDocClinicImagesExpBinding lnrLytDoc, @NonNull RowPackageBinding relLytPackage) {
    this.rootView = rootView;
    this.lnrLytDoc = lnrLytDoc;
    this.relLytPackage = relLytPackage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackageByDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row itself comes back and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_package_by_doctor, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackageByDoctorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.lnrLyt_doc;
      View lnrLytDoc = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytDoc == null) {
        break missingId;
      }
      // The nested bind can throw on its own, for a missing child inside that view. That happens
      // before relLyt_package is checked.
      RowDocClinicImagesExpBinding binding_lnrLytDoc = RowDocClinicImagesExpBinding.bind(lnrLytDoc);

      id = R.id.relLyt_package;
      View relLytPackage = ViewBindings.findChildViewById(rootView, id);
      if (relLytPackage == null) {
        break missingId;
      }
      // RowPackageBinding.bind casts this view to RelativeLayout, so the view found under
      // relLyt_package must be one.
      RowPackageBinding binding_relLytPackage = RowPackageBinding.bind(relLytPackage);

      return new RowPackageByDoctorBinding((LinearLayout) rootView, binding_lnrLytDoc,
          binding_relLytPackage);
    }
    // id names whichever nested root was not found. Missing children inside a nested layout never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
