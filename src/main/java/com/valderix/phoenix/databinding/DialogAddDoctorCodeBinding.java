/*
 * Holds typed references to the views of the dialog_add_doctor_code layout, whose root is a
 * LinearLayout. Callers get an instance either from one of the two inflate methods, which both end
 * in bind, or by calling bind on a view already inflated from that layout. bind looks up eleven
 * child views by id and builds the binding only when every one is found; otherwise it throws and
 * no instance exists. The references are final, so they stay the same for the life of the binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogAddDoctorCodeBinding {
  /**
   * Private and reached only through getRoot; bind casts the root it is given to LinearLayout, so
   * the layout's top-level element must be that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final ImageView imgVwCancel;

  @NonNull
  public final CustomFontTextView txtSubmit;

  @NonNull
  public final CustomFontTextView txtVwDontHaveDoctorCode;

  @NonNull
  public final CustomFontTextView txtVwFindNearByDoctor;

  /**
   * Private, so the only way in is bind, which passes views already checked as non-null in the
   * same order as these parameters.
   */
  private DialogAddDoctorCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull EditText et1, @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4,
      @NonNull EditText et5, @NonNull EditText et6, @NonNull ImageView imgVwCancel,
      @NonNull CustomFontTextView txtSubmit, @NonNull CustomFontTextView txtVwDontHaveDoctorCode,
      @NonNull CustomFontTextView txtVwFindNearByDoctor) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.imgVwCancel = imgVwCancel;
    this.txtSubmit = txtSubmit;
    this.txtVwDontHaveDoctorCode = txtVwDontHaveDoctorCode;
    this.txtVwFindNearByDoctor = txtVwFindNearByDoctor;
  }

  /**
   * Returns the top-level view that every public field lies beneath; this is the view to place on
   * screen, not any of the children.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout parameters from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static DialogAddDoctorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly
   * and a null parent throws a NullPointerException.
   */
  @NonNull
  public static DialogAddDoctorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it still uses parent to build layout
    // parameters but returns the layout's own root; attaching here would make it return parent,
    // and bind would then look for the children under the wrong view.
    View root = inflater.inflate(R.layout.dialog_add_doctor_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, edit_code first and txtVw_find_near_by_doctor last, so
   * when several are absent the exception names the earliest one in that order.
   */
  @NonNull
  public static DialogAddDoctorCodeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup leaves this labelled block with id still holding the id that was not
    // found, and control falls to the shared throw below.
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.imgVw_cancel;
      ImageView imgVwCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgVwCancel == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      CustomFontTextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtVw_dont_have_doctor_code;
      CustomFontTextView txtVwDontHaveDoctorCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDontHaveDoctorCode == null) {
        break missingId;
      }

      id = R.id.txtVw_find_near_by_doctor;
      CustomFontTextView txtVwFindNearByDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFindNearByDoctor == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new DialogAddDoctorCodeBinding((LinearLayout) rootView, editCode, et1, et2, et3, et4,
          et5, et6, imgVwCancel, txtSubmit, txtVwDontHaveDoctorCode, txtVwFindNearByDoctor);
    }
    // getResourceName gives the full resource name, so a missing et3 produces a message ending in
    // ":id/et3" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
