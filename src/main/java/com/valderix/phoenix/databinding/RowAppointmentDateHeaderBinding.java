/*
 * Wraps the row_appointment_date_header layout so callers get its views as typed fields instead of
 * looking them up by ID. inflate builds the view tree and passes its root to bind. bind finds the
 * slot grid, the two images and the header text below that root and passes them with the root to
 * the private constructor. A binding is built only when all four children exist; otherwise bind
 * throws before any object is created.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.WrappingGridView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowAppointmentDateHeaderBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrappingGridView grdVwSlot;

  @NonNull
  public final ImageView imgVwChevron;

  @NonNull
  public final ImageView imgVwSlotHeader;

  @NonNull
  public final CustomFontTextView txtVwHeader;

  private RowAppointmentDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WrappingGridView grdVwSlot, @NonNull ImageView imgVwChevron,
      @NonNull ImageView imgVwSlotHeader, @NonNull CustomFontTextView txtVwHeader) {
    this.rootView = rootView;
    this.grdVwSlot = grdVwSlot;
    this.imgVwChevron = imgVwChevron;
    this.imgVwSlotHeader = imgVwSlotHeader;
    this.txtVwHeader = txtVwHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAppointmentDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which bind needs for its cast; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.row_appointment_date_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppointmentDateHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the
    // lookup that failed.
    missingId: {
      id = R.id.grdVw_slot;
      WrappingGridView grdVwSlot = ViewBindings.findChildViewById(rootView, id);
      if (grdVwSlot == null) {
        break missingId;
      }

      id = R.id.imgVw_chevron;
      ImageView imgVwChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgVwChevron == null) {
        break missingId;
      }

      id = R.id.imgVw_slotHeader;
      ImageView imgVwSlotHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSlotHeader == null) {
        break missingId;
      }

      id = R.id.txtVw_header;
      CustomFontTextView txtVwHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeader == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here, not earlier.
      return new RowAppointmentDateHeaderBinding((LinearLayout) rootView, grdVwSlot, imgVwChevron,
          imgVwSlotHeader, txtVwHeader);
    }
    // Example: if imgVw_chevron is absent, grdVw_slot has already been found, id still equals
    // R.id.imgVw_chevron, and the message ends with ":id/imgVw_chevron".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
