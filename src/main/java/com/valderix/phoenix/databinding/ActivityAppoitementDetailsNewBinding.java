/*
 * Binds the appointment-details layout, whose root is a FrameLayout, to a bottom options row, a
 * progress bar and twelve custom-font text views. inflate produces the root, and bind resolves the
 * fourteen children by id in declaration order. The binding is built only when all of them are
 * found; otherwise bind throws a NullPointerException naming the first id that came back null. All
 * fields are final and assigned once, so a binding always reflects one inflated view tree.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityAppoitementDetailsNewBinding {
  /**
   * Held privately and returned by getRoot; unlike the other fields it is not found by id but is
   * the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lnrLytBottomOptions;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final CustomFontTextView txtVwAddress;

  @NonNull
  public final CustomFontTextView txtVwCancel;

  @NonNull
  public final CustomFontTextView txtVwClinic;

  @NonNull
  public final CustomFontTextView txtVwDateTime;

  @NonNull
  public final CustomFontTextView txtVwDirections;

  @NonNull
  public final CustomFontTextView txtVwDoctorDetails;

  @NonNull
  public final CustomFontTextView txtVwHintAddress;

  @NonNull
  public final CustomFontTextView txtVwHintClinic;

  @NonNull
  public final CustomFontTextView txtVwHintDate;

  @NonNull
  public final CustomFontTextView txtVwHintDoctorDetails;

  @NonNull
  public final CustomFontTextView txtVwHintPatientName;

  @NonNull
  public final CustomFontTextView txtVwPatientName;

  /**
   * Private, so instances come only from bind after every view has been found, and no field is
   * ever null.
   */
  private ActivityAppoitementDetailsNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lnrLytBottomOptions, @NonNull CustomProgressBar progBarFeed,
      @NonNull CustomFontTextView txtVwAddress, @NonNull CustomFontTextView txtVwCancel,
      @NonNull CustomFontTextView txtVwClinic, @NonNull CustomFontTextView txtVwDateTime,
      @NonNull CustomFontTextView txtVwDirections, @NonNull CustomFontTextView txtVwDoctorDetails,
      @NonNull CustomFontTextView txtVwHintAddress, @NonNull CustomFontTextView txtVwHintClinic,
      @NonNull CustomFontTextView txtVwHintDate, @NonNull CustomFontTextView txtVwHintDoctorDetails,
      @NonNull CustomFontTextView txtVwHintPatientName,
      @NonNull CustomFontTextView txtVwPatientName) {
    this.rootView = rootView;
    this.lnrLytBottomOptions = lnrLytBottomOptions;
    this.progBarFeed = progBarFeed;
    this.txtVwAddress = txtVwAddress;
    this.txtVwCancel = txtVwCancel;
    this.txtVwClinic = txtVwClinic;
    this.txtVwDateTime = txtVwDateTime;
    this.txtVwDirections = txtVwDirections;
    this.txtVwDoctorDetails = txtVwDoctorDetails;
    this.txtVwHintAddress = txtVwHintAddress;
    this.txtVwHintClinic = txtVwHintClinic;
    this.txtVwHintDate = txtVwHintDate;
    this.txtVwHintDoctorDetails = txtVwHintDoctorDetails;
    this.txtVwHintPatientName = txtVwHintPatientName;
    this.txtVwPatientName = txtVwPatientName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppoitementDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppoitementDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent; that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_appoitement_details_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppoitementDetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id holds the failing one; e.g.
    // if the first three views resolve and txtVw_cancel does not, id is R.id.txtVw_cancel and the
    // ten later lookups are skipped.
    missingId: {
      id = R.id.lnrLyt_bottom_options;
      LinearLayout lnrLytBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytBottomOptions == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no match exists, which is what triggers the break.
      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.txtVw_address;
      CustomFontTextView txtVwAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAddress == null) {
        break missingId;
      }

      id = R.id.txtVw_cancel;
      CustomFontTextView txtVwCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCancel == null) {
        break missingId;
      }

      id = R.id.txtVw_clinic;
      CustomFontTextView txtVwClinic = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinic == null) {
        break missingId;
      }

      id = R.id.txtVw_date_time;
      CustomFontTextView txtVwDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDateTime == null) {
        break missingId;
      }

      id = R.id.txtVw_directions;
      CustomFontTextView txtVwDirections = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDirections == null) {
        break missingId;
      }

      id = R.id.txtVw_doctorDetails;
      CustomFontTextView txtVwDoctorDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorDetails == null) {
        break missingId;
      }

      id = R.id.txtVw_hintAddress;
      CustomFontTextView txtVwHintAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintAddress == null) {
        break missingId;
      }

      id = R.id.txtVw_hintClinic;
      CustomFontTextView txtVwHintClinic = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintClinic == null) {
        break missingId;
      }

      id = R.id.txtVw_hintDate;
      CustomFontTextView txtVwHintDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintDate == null) {
        break missingId;
      }

      id = R.id.txtVw_hintDoctorDetails;
      CustomFontTextView txtVwHintDoctorDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintDoctorDetails == null) {
        break missingId;
      }

      id = R.id.txtVw_hintPatientName;
      CustomFontTextView txtVwHintPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintPatientName == null) {
        break missingId;
      }

      id = R.id.txtVw_patientName;
      CustomFontTextView txtVwPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPatientName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ActivityAppoitementDetailsNewBinding((FrameLayout) rootView, lnrLytBottomOptions,
          progBarFeed, txtVwAddress, txtVwCancel, txtVwClinic, txtVwDateTime, txtVwDirections,
          txtVwDoctorDetails, txtVwHintAddress, txtVwHintClinic, txtVwHintDate,
          txtVwHintDoctorDetails, txtVwHintPatientName, txtVwPatientName);
    }
    // getResourceName gives the readable name of the failing id for the message, and the exception
    // is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
