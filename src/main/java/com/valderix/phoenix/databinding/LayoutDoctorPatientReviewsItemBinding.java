/*
 * Wraps layout_doctor_patient_reviews_item, a LinearLayout root holding an add-review container
 * and a DoctorFeedbackLayout for feedback entries. inflate builds the tree, attaches it to parent
 * when asked, and calls bind. bind looks up lnrLyt_addReview, then lnrLyt_feedBacks, and throws
 * with the resource name of whichever is absent first. A layout lacking both therefore reports
 * only lnrLyt_addReview.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.doctor.DoctorFeedbackLayout;
import com.valderix.phoenix.R;

public final class LayoutDoctorPatientReviewsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrLytAddReview;

  @NonNull
  public final DoctorFeedbackLayout lnrLytFeedBacks;

  private LayoutDoctorPatientReviewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrLytAddReview, @NonNull DoctorFeedbackLayout lnrLytFeedBacks) {
    this.rootView = rootView;
    this.lnrLytAddReview = lnrLytAddReview;
    this.lnrLytFeedBacks = lnrLytFeedBacks;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorPatientReviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and a true attachToParent with a null parent fails at
    // addView before bind runs.
    View root = inflater.inflate(R.layout.layout_doctor_patient_reviews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorPatientReviewsItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.lnrLyt_addReview;
      LinearLayout lnrLytAddReview = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAddReview == null) {
        break missingId;
      }

      id = R.id.lnrLyt_feedBacks;
      // A view with this id that is not a DoctorFeedbackLayout throws ClassCastException here
      // instead of taking the missing-id exit.
      DoctorFeedbackLayout lnrLytFeedBacks = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytFeedBacks == null) {
        break missingId;
      }

      return new LayoutDoctorPatientReviewsItemBinding((LinearLayout) rootView, lnrLytAddReview,
          lnrLytFeedBacks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
