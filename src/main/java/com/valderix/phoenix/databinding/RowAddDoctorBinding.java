/*
 * Binds the add doctor row, a LinearLayout root holding one custom-font text. inflate creates the
 * row, optionally adds it to the parent, and calls bind. bind requires txt_add_doctor and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowAddDoctorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtAddDoctor;

  private RowAddDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtAddDoctor) {
    this.rootView = rootView;
    this.txtAddDoctor = txtAddDoctor;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_add_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddDoctorBinding bind(@NonNull View rootView) {
    // There is a single required child, so its id is used inline for both the lookup and the error
    // message.
    CustomFontTextView txtAddDoctor = ViewBindings.findChildViewById(rootView, R.id.txt_add_doctor);
    if (txtAddDoctor == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_add_doctor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This point is reached only with the text present. The cast throws ClassCastException if the
    // root is not a LinearLayout.
    return new RowAddDoctorBinding((LinearLayout) rootView, txtAddDoctor);
  }
}
