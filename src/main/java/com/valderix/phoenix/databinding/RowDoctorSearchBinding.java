/*
 * Binds the row_doctor_search layout, a LinearLayout root with a single DoctorRightCtaLayout
 * child; inflate creates the row and calls bind, which either finds that child by id or throws
 * with its id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.phoenix.R;

public final class RowDoctorSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoctorRightCtaLayout lnrLytSearchedDoc;

  private RowDoctorSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorRightCtaLayout lnrLytSearchedDoc) {
    this.rootView = rootView;
    this.lnrLytSearchedDoc = lnrLytSearchedDoc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; when attachToParent
    // is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_doctor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lnrLyt_searchedDoc;
      DoctorRightCtaLayout lnrLytSearchedDoc = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytSearchedDoc == null) {
        break missingId;
      }

      // Casts the root for the binding; a root of another type fails here with ClassCastException
      // after the child was found.
      return new RowDoctorSearchBinding((LinearLayout) rootView, lnrLytSearchedDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
