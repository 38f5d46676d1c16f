/*
 * Binds a time-slot entry whose LinearLayout root also acts as the slot container, exposing that
 * container and its single text view. inflate builds the entry from its layout and passes it to
 * bind. bind needs only one id lookup because the container is the root itself.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class TxtvwAppointmentSlotBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrLytTimeSlots;

  @NonNull
  public final CustomFontTextView txtVwSlot;

  private TxtvwAppointmentSlotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrLytTimeSlots, @NonNull CustomFontTextView txtVwSlot) {
    this.rootView = rootView;
    this.lnrLytTimeSlots = lnrLytTimeSlots;
    this.txtVwSlot = txtVwSlot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtvwAppointmentSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.txtvw_appointment_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtvwAppointmentSlotBinding bind(@NonNull View rootView) {
    // The root layout itself serves as lnrLytTimeSlots.
    int id;
    missingId: {
      // No lookup or null check is needed here, but a root that is not a LinearLayout fails this
      // cast with ClassCastException before txtVw_slot is searched.
      LinearLayout lnrLytTimeSlots = (LinearLayout) rootView;

      id = R.id.txtVw_slot;
      CustomFontTextView txtVwSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSlot == null) {
        break missingId;
      }

      // rootView and lnrLytTimeSlots refer to the same view, so getRoot() and that field are
      // interchangeable.
      return new TxtvwAppointmentSlotBinding((LinearLayout) rootView, lnrLytTimeSlots, txtVwSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
