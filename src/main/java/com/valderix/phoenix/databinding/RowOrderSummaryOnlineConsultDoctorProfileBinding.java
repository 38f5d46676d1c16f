/*
 * Binds the row_order_summary_online_consult_doctor_profile layout, which has an AvatarView, two
 * text views and a LinearLayout root. The root is exposed both through getRoot and as layoutRoot.
 * inflate creates the row, optionally adds it to the parent, and passes it to bind. bind looks up
 * the children in a fixed order and returns a holder whose final fields are all non-null.
 * Otherwise it throws, naming the first child it could not find.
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
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowOrderSummaryOnlineConsultDoctorProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView image;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowOrderSummaryOnlineConsultDoctorProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView image, @NonNull LinearLayout layoutRoot,
      @NonNull CustomFontTextView txtVwSubTittle, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.image = image;
    this.layoutRoot = layoutRoot;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSummaryOnlineConsultDoctorProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only provides layout params, and the returned view is
    // the row itself, ready for bind.
    View root = inflater.inflate(R.layout.row_order_summary_online_consult_doctor_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSummaryOnlineConsultDoctorProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image;
      AvatarView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, taken by cast instead of lookup, so it can never be
      // the missing view. layoutRoot and getRoot() refer to the same object.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtVw_sub_tittle;
      CustomFontTextView txtVwSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts require the root to be a
      // LinearLayout.
      return new RowOrderSummaryOnlineConsultDoctorProfileBinding((LinearLayout) rootView, image,
          layoutRoot, txtVwSubTittle, txtVwTittle);
    }
    // id still holds the failed lookup. If only txtVw_tittle is absent, the message names that ID,
    // because every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
