/*
 * Holds references to the views of the row_doctor_card layout, whose LinearLayout root contains an
 * AvatarView, several CustomFontTextViews, two Buttons, an inner LinearLayout and a plain
 * separator View. inflate creates the layout and passes its root to bind. bind looks up eleven
 * children by id in a fixed order and assigns mainLayout from the root itself. It then either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * failed to find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowDoctorCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView btnBookApoointment;

  @NonNull
  public final Button btnNewConsult;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final LinearLayout layoutDoctorInfo;

  /**
   * The same object as rootView, so callers can use either reference.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as plain View, so a widget of any type with the seperator id satisfies the lookup.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final CustomFontTextView txtVwClinicName;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwRemoveDoctor;

  @NonNull
  public final CustomFontTextView txtVwSpeciality;

  @NonNull
  public final Button txtVwViewConsultations;

  /**
   * Private, so instances only come from bind after every view argument has been resolved.
   */
  private RowDoctorCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView btnBookApoointment, @NonNull Button btnNewConsult,
      @NonNull AvatarView imageVwProfile, @NonNull LinearLayout layoutDoctorInfo,
      @NonNull LinearLayout mainLayout, @NonNull View seperator,
      @NonNull CustomFontTextView txtVwClinicName, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName, @NonNull CustomFontTextView txtVwRemoveDoctor,
      @NonNull CustomFontTextView txtVwSpeciality, @NonNull Button txtVwViewConsultations) {
    this.rootView = rootView;
    this.btnBookApoointment = btnBookApoointment;
    this.btnNewConsult = btnNewConsult;
    this.imageVwProfile = imageVwProfile;
    this.layoutDoctorInfo = layoutDoctorInfo;
    this.mainLayout = mainLayout;
    this.seperator = seperator;
    this.txtVwClinicName = txtVwClinicName;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwRemoveDoctor = txtVwRemoveDoctor;
    this.txtVwSpeciality = txtVwSpeciality;
    this.txtVwViewConsultations = txtVwViewConsultations;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back for bind, while the parent still
    // supplies layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_doctor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btn_bookApoointment;
      CustomFontTextView btnBookApoointment = ViewBindings.findChildViewById(rootView, id);
      if (btnBookApoointment == null) {
        break missingId;
      }

      id = R.id.btn_new_consult;
      Button btnNewConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConsult == null) {
        break missingId;
      }

      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.layout_doctor_info;
      LinearLayout layoutDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoctorInfo == null) {
        break missingId;
      }

      // Cast rather than looked up, so it leaves id unchanged and can never be the view named in
      // the missing-id message; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.txtVw_clinicName;
      CustomFontTextView txtVwClinicName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicName == null) {
        break missingId;
      }

      id = R.id.txtVw_docEducation;
      CustomFontTextView txtVwDocEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocEducation == null) {
        break missingId;
      }

      id = R.id.txtVw_docName;
      CustomFontTextView txtVwDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocName == null) {
        break missingId;
      }

      id = R.id.txtVw_remove_doctor;
      CustomFontTextView txtVwRemoveDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRemoveDoctor == null) {
        break missingId;
      }

      id = R.id.txtVw_speciality;
      CustomFontTextView txtVwSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSpeciality == null) {
        break missingId;
      }

      id = R.id.txtVw_view_consultations;
      Button txtVwViewConsultations = ViewBindings.findChildViewById(rootView, id);
      if (txtVwViewConsultations == null) {
        break missingId;
      }

      return new RowDoctorCardBinding((LinearLayout) rootView, btnBookApoointment, btnNewConsult,
          imageVwProfile, layoutDoctorInfo, mainLayout, seperator, txtVwClinicName,
          txtVwDocEducation, txtVwDocName, txtVwRemoveDoctor, txtVwSpeciality,
          txtVwViewConsultations);
    }
    // Example: if imageVw_profile is absent, the break leaves id at R.id.imageVw_profile. The two
    // lookups before it have already succeeded and the later ones never run. getResourceName then
    // turns the id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
