/*
 * Resolves both views of PatientReviewsVIewHolder by id and type: the feedback container as a
 * DoctorFeedbackLayout and the add-review button as a LinearLayout. On unbind it nulls both fields
 * and drops the holder reference.
 */
package com.valderix.core.viewHolders.doctor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.R;
import com.valderix.core.doctor.DoctorFeedbackLayout;

public class PatientReviewsVIewHolder_ViewBinding<T extends PatientReviewsVIewHolder> implements Unbinder {
  protected T target;

  public PatientReviewsVIewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lnrLytFeedBacks = Utils.findRequiredViewAsType(source, R.id.lnrLyt_feedBacks, "field 'lnrLytFeedBacks'", DoctorFeedbackLayout.class);
    target.lnrLytAddReview = Utils.findRequiredViewAsType(source, R.id.lnrLyt_addReview, "field 'lnrLytAddReview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lnrLytFeedBacks = null;
    target.lnrLytAddReview = null;

    this.target = null;
  }
}
