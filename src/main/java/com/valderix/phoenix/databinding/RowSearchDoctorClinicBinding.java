/*
 * Binds a search result row pairing an AvatarView with title and subtitle texts under a
 * FrameLayout root. inflate creates the row_search_doctor_clinic layout and calls bind, which must
 * find all three children before it builds the binding; getRoot returns that FrameLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowSearchDoctorClinicBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarView imageVwProfilePic;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private RowSearchDoctorClinicBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarView imageVwProfilePic, @NonNull CustomFontTextView txtVwSubTitle,
      @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.imageVwProfilePic = imageVwProfilePic;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchDoctorClinicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attachment, if requested,
    // happens through addView, so the returned root is the row itself rather than the parent.
    View root = inflater.inflate(R.layout.row_search_doctor_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchDoctorClinicBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // The avatar is searched first, then txtVw_subTitle, then txtVw_title; the first lookup that
    // returns null jumps past the return to the error, leaving id on that child.
    missingId: {
      id = R.id.imageVw_profilePic;
      AvatarView imageVwProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfilePic == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout means this bind fails with ClassCastException when given a root of
      // any other type.
      return new RowSearchDoctorClinicBinding((FrameLayout) rootView, imageVwProfilePic,
          txtVwSubTitle, txtVwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
