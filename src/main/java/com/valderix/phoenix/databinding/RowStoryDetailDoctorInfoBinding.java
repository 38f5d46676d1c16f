/*
 * Binds the doctor-info row layout: a LinearLayout root holding an AvatarView and four
 * CustomFontTextViews. inflate creates the tree and hands it to bind, which looks up the five
 * children by id. It returns a binding, or throws NullPointerException naming the first absent id.
 * layoutRoot and getRoot refer to the same LinearLayout object, the root itself, so either reaches
 * the row's container.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowStoryDetailDoctorInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView imgVwDoctor;

  /**
   * Public alias of the private rootView. Both fields hold the same reference.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwDoctorName;

  @NonNull
  public final CustomFontTextView txtVwDoctorTitle;

  @NonNull
  public final CustomFontTextView txtVwRatingNumber;

  @NonNull
  public final CustomFontTextView txtVwRatingsCount;

  private RowStoryDetailDoctorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView imgVwDoctor, @NonNull LinearLayout layoutRoot,
      @NonNull CustomFontTextView txtVwDoctorName, @NonNull CustomFontTextView txtVwDoctorTitle,
      @NonNull CustomFontTextView txtVwRatingNumber,
      @NonNull CustomFontTextView txtVwRatingsCount) {
    this.rootView = rootView;
    this.imgVwDoctor = imgVwDoctor;
    this.layoutRoot = layoutRoot;
    this.txtVwDoctorName = txtVwDoctorName;
    this.txtVwDoctorTitle = txtVwDoctorTitle;
    this.txtVwRatingNumber = txtVwRatingNumber;
    this.txtVwRatingsCount = txtVwRatingsCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoryDetailDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from the parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.row_story_detail_doctor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoryDetailDoctorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // A break from this block jumps past the return to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.imgVw_doctor;
      AvatarView imgVwDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDoctor == null) {
        break missingId;
      }

      // layoutRoot is taken from the root itself rather than searched for, so it needs no null
      // check and leaves id unchanged. If rootView is not a LinearLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtVw_doctor_name;
      CustomFontTextView txtVwDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorName == null) {
        break missingId;
      }

      id = R.id.txtVw_doctor_title;
      CustomFontTextView txtVwDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_rating_number;
      CustomFontTextView txtVwRatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingNumber == null) {
        break missingId;
      }

      id = R.id.txtVw_ratingsCount;
      CustomFontTextView txtVwRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingsCount == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed as the same reference, so the binding stores one view
      // in two fields.
      return new RowStoryDetailDoctorInfoBinding((LinearLayout) rootView, imgVwDoctor, layoutRoot,
          txtVwDoctorName, txtVwDoctorTitle, txtVwRatingNumber, txtVwRatingsCount);
    }
    // Reached only after a break. For example, a layout lacking both txtVw_doctor_title and
    // txtVw_rating_number reports txtVw_doctor_title, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
