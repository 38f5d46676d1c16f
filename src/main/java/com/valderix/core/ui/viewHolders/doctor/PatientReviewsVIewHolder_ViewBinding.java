/*
 * Binds the feedback layout and the add-review row of a PatientReviewsVIewHolder to views inside
 * its item view, and sets both back to null on unbind.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.doctor.DoctorFeedbackLayout;
import com.valderix.phoenix.R;

public class PatientReviewsVIewHolder_ViewBinding implements Unbinder {
  private PatientReviewsVIewHolder target;

  public PatientReviewsVIewHolder_ViewBinding(PatientReviewsVIewHolder target, View source) {
    this.target = target;

    target.lnrLytFeedBacks = Utils.findRequiredViewAsType(source, R.id.lnrLyt_feedBacks, "field 'lnrLytFeedBacks'", DoctorFeedbackLayout.class);
    // Lookups run in order, so if this id is missing the exception leaves lnrLytFeedBacks already
    // assigned on the holder.
    target.lnrLytAddReview = Utils.findRequiredViewAsType(source, R.id.lnrLyt_addReview, "field 'lnrLytAddReview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientReviewsVIewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnrLytFeedBacks = null;
    target.lnrLytAddReview = null;
  }
}
