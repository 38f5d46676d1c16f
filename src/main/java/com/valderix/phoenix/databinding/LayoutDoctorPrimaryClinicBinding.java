/*
 * Wraps layout_doctor_primary_clinic, a LinearLayout root with a DoctorClinicRowLayout for the
 * primary clinic and a header text view. inflate turns the layout into views, adds the root to
 * parent when attachToParent is set, and passes it to bind. bind resolves the clinic row before
 * the header and returns both. Otherwise it throws a NullPointerException carrying the resource
 * name of the first id not found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.DoctorClinicRowLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class LayoutDoctorPrimaryClinicBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoctorClinicRowLayout lnrLytPrimaryClinic;

  @NonNull
  public final CustomFontTextView txtVwHeader;

  private LayoutDoctorPrimaryClinicBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorClinicRowLayout lnrLytPrimaryClinic, @NonNull CustomFontTextView txtVwHeader) {
    this.rootView = rootView;
    this.lnrLytPrimaryClinic = lnrLytPrimaryClinic;
    this.txtVwHeader = txtVwHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorPrimaryClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_doctor_primary_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorPrimaryClinicBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.lnrLyt_primaryClinic;
      DoctorClinicRowLayout lnrLytPrimaryClinic = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytPrimaryClinic == null) {
        break missingId;
      }

      id = R.id.txtVw_header;
      CustomFontTextView txtVwHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeader == null) {
        break missingId;
      }

      return new LayoutDoctorPrimaryClinicBinding((LinearLayout) rootView, lnrLytPrimaryClinic,
          txtVwHeader);
    }
    // getResourceName gives the full package:type/entry form, so a missing header yields a message
    // ending in the qualified name of txtVw_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
