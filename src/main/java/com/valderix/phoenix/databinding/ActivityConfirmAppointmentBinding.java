/*
 * Holds typed references to the six required child views of the confirm appointment layout, whose
 * root is a FrameLayout. inflate builds the tree and passes its root to bind; bind looks up each
 * id in turn and constructs the holder only when every lookup succeeds.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Built only inside bind, and its fields are final, so a binding always reflects the one tree it
 * was made from.
 */
public final class ActivityConfirmAppointmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBookAppointment;

  @NonNull
  public final LinearLayout lnrLytBottomOptions;

  @NonNull
  public final CustomFontTextView txtVwDate;

  @NonNull
  public final CustomFontTextView txtVwDocClinic;

  @NonNull
  public final CustomFontTextView txtVwHintDocClinic;

  @NonNull
  public final CustomFontTextView txtVwTime;

  private ActivityConfirmAppointmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBookAppointment, @NonNull LinearLayout lnrLytBottomOptions,
      @NonNull CustomFontTextView txtVwDate, @NonNull CustomFontTextView txtVwDocClinic,
      @NonNull CustomFontTextView txtVwHintDocClinic, @NonNull CustomFontTextView txtVwTime) {
    this.rootView = rootView;
    this.btnBookAppointment = btnBookAppointment;
    this.lnrLytBottomOptions = lnrLytBottomOptions;
    this.txtVwDate = txtVwDate;
    this.txtVwDocClinic = txtVwDocClinic;
    this.txtVwHintDocClinic = txtVwHintDocClinic;
    this.txtVwTime = txtVwTime;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not parent; the optional
    // addView below attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the failed lookup
    // for the message below.
    missingId: {
      id = R.id.btn_bookAppointment;
      Button btnBookAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAppointment == null) {
        break missingId;
      }

      id = R.id.lnrLyt_bottom_options;
      LinearLayout lnrLytBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytBottomOptions == null) {
        break missingId;
      }

      id = R.id.txtVw_date;
      CustomFontTextView txtVwDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDate == null) {
        break missingId;
      }

      id = R.id.txtVw_doc_clinic;
      CustomFontTextView txtVwDocClinic = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocClinic == null) {
        break missingId;
      }

      id = R.id.txtVw_hint_doc_clinic;
      CustomFontTextView txtVwHintDocClinic = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintDocClinic == null) {
        break missingId;
      }

      id = R.id.txtVw_time;
      CustomFontTextView txtVwTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityConfirmAppointmentBinding((FrameLayout) rootView, btnBookAppointment,
          lnrLytBottomOptions, txtVwDate, txtVwDocClinic, txtVwHintDocClinic, txtVwTime);
    }
    // Converts the failing numeric id to its resource name so the thrown NullPointerException says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
