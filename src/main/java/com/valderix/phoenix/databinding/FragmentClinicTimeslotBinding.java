/*
 * Gives typed access to the eight views of the clinic time-slot layout, whose root is a
 * NestedScrollView. inflate creates the tree from R.layout.fragment_clinic_timeslot and passes its
 * root to bind. bind resolves every required id in a fixed order and builds the holder only if
 * none is missing; otherwise it throws with the name of the first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class FragmentClinicTimeslotBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCallDoc;

  @NonNull
  public final Button btnShowNextSlot;

  @NonNull
  public final ImageView imgVwLeft;

  @NonNull
  public final ImageView imgVwRight;

  @NonNull
  public final LinearLayout lnrLytEmptySlot;

  @NonNull
  public final LinearLayout lnrLytSlots;

  @NonNull
  public final CustomProgressBar progBarAppointmentSlot;

  @NonNull
  public final TabLayout tabLayoutDates;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private FragmentClinicTimeslotBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCallDoc, @NonNull Button btnShowNextSlot, @NonNull ImageView imgVwLeft,
      @NonNull ImageView imgVwRight, @NonNull LinearLayout lnrLytEmptySlot,
      @NonNull LinearLayout lnrLytSlots, @NonNull CustomProgressBar progBarAppointmentSlot,
      @NonNull TabLayout tabLayoutDates) {
    this.rootView = rootView;
    this.btnCallDoc = btnCallDoc;
    this.btnShowNextSlot = btnShowNextSlot;
    this.imgVwLeft = imgVwLeft;
    this.imgVwRight = imgVwRight;
    this.lnrLytEmptySlot = lnrLytEmptySlot;
    this.lnrLytSlots = lnrLytSlots;
    this.progBarAppointmentSlot = progBarAppointmentSlot;
    this.tabLayoutDates = tabLayoutDates;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only provides layout params. Passing
    // attachToParent true requires a non-null parent, since the root is then added with addView.
    View root = inflater.inflate(R.layout.fragment_clinic_timeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicTimeslotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so breaking out on a null result leaves it set to
    // the missing one. With btn_callDoc present but btn_showNextSlot absent, the reported id is
    // R.id.btn_showNextSlot and the later lookups are skipped.
    missingId: {
      id = R.id.btn_callDoc;
      Button btnCallDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnCallDoc == null) {
        break missingId;
      }

      id = R.id.btn_showNextSlot;
      Button btnShowNextSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnShowNextSlot == null) {
        break missingId;
      }

      id = R.id.imgVw_left;
      ImageView imgVwLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgVwLeft == null) {
        break missingId;
      }

      id = R.id.imgVw_right;
      ImageView imgVwRight = ViewBindings.findChildViewById(rootView, id);
      if (imgVwRight == null) {
        break missingId;
      }

      id = R.id.lnrLyt_emptySlot;
      LinearLayout lnrLytEmptySlot = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytEmptySlot == null) {
        break missingId;
      }

      id = R.id.lnrLyt_slots;
      LinearLayout lnrLytSlots = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytSlots == null) {
        break missingId;
      }

      id = R.id.progBar_appointmentSlot;
      CustomProgressBar progBarAppointmentSlot = ViewBindings.findChildViewById(rootView, id);
      if (progBarAppointmentSlot == null) {
        break missingId;
      }

      id = R.id.tabLayout_dates;
      TabLayout tabLayoutDates = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDates == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentClinicTimeslotBinding((NestedScrollView) rootView, btnCallDoc,
          btnShowNextSlot, imgVwLeft, imgVwRight, lnrLytEmptySlot, lnrLytSlots,
          progBarAppointmentSlot, tabLayoutDates);
    }
    // Converts the number into its resource name for the exception text; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
