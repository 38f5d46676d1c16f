/*
 * Binds a row whose LinearLayout root, also exposed as lnrLytDoc, contains a clinic-images
 * container, a DoctorMinimalRowLayout and a CustomFontTextView. Only bind is offered, so callers
 * inflate the row themselves and pass its root in. There is no getRoot; lnrLytDoc serves as the
 * root reference.
 */
package com.valderix.im4a.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.DoctorMinimalRowLayout;

public final class RowDocClinicImagesExpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrLytClinicImages;

  @NonNull
  public final LinearLayout lnrLytDoc;

  @NonNull
  public final DoctorMinimalRowLayout relLytMinimalDoc;

  @NonNull
  public final CustomFontTextView txtVwOtherDetail;

  private RowDocClinicImagesExpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrLytClinicImages, @NonNull LinearLayout lnrLytDoc,
      @NonNull DoctorMinimalRowLayout relLytMinimalDoc,
      @NonNull CustomFontTextView txtVwOtherDetail) {
    this.rootView = rootView;
    this.lnrLytClinicImages = lnrLytClinicImages;
    this.lnrLytDoc = lnrLytDoc;
    this.relLytMinimalDoc = relLytMinimalDoc;
    this.txtVwOtherDetail = txtVwOtherDetail;
  }

  /**
   * Looks up the three children in order and throws a NullPointerException naming the first id not
   * found; the root itself is only cast.
   */
  @NonNull
  public static RowDocClinicImagesExpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lnrLyt_clinicImages;
      LinearLayout lnrLytClinicImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytClinicImages == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      LinearLayout lnrLytDoc = (LinearLayout) rootView;

      id = R.id.relLyt_minimalDoc;
      DoctorMinimalRowLayout relLytMinimalDoc = ViewBindings.findChildViewById(rootView, id);
      if (relLytMinimalDoc == null) {
        break missingId;
      }

      id = R.id.txtVw_otherDetail;
      CustomFontTextView txtVwOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOtherDetail == null) {
        break missingId;
      }

      return new RowDocClinicImagesExpBinding((LinearLayout) rootView, lnrLytClinicImages, lnrLytDoc,
          relLytMinimalDoc, txtVwOtherDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
