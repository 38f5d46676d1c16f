/*
 * Holds typed references to the ConstraintLayout root of row_tip_detail_main and its eight
 * children: an AvatarView, six CustomFontTextView labels and a plain divider View. inflate builds
 * the tree from the layout resource and hands it to bind. bind resolves the children in
 * declaration order and constructs the binding only when every lookup returns a view. All fields
 * are final, so a different root needs a new bind call rather than an update to an existing
 * binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowTipDetailMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final CustomFontTextView txtVwBody;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwPeopleHelped;

  @NonNull
  public final CustomFontTextView txtVwRatingsCount;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final View vwDivider;

  /**
   * Private; its arguments arrive in the order bind resolved them, with the root already cast.
   */
  private RowTipDetailMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView imageVwProfile, @NonNull CustomFontTextView txtVwBody,
      @NonNull CustomFontTextView txtVwDocEducation, @NonNull CustomFontTextView txtVwDocName,
      @NonNull CustomFontTextView txtVwPeopleHelped, @NonNull CustomFontTextView txtVwRatingsCount,
      @NonNull CustomFontTextView txtVwTitle, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.imageVwProfile = imageVwProfile;
    this.txtVwBody = txtVwBody;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwPeopleHelped = txtVwPeopleHelped;
    this.txtVwRatingsCount = txtVwRatingsCount;
    this.txtVwTitle = txtVwTitle;
    this.vwDivider = vwDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTipDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the root through addView, and only
    // when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_tip_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTipDetailMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the throw, and id tells which one failed. For example, if
    // txtVw_docName is missing, imageVw_profile, txtVw_body and txtVw_docEducation are found, id
    // ends as R.id.txtVw_docName, and the exception text names that entry.
    missingId: {
      id = R.id.imageVw_profile;
      // The generic lookup result is cast to AvatarView at this assignment. A view of another type
      // under this id throws ClassCastException instead of taking the break.
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.txtVw_body;
      CustomFontTextView txtVwBody = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBody == null) {
        break missingId;
      }

      id = R.id.txtVw_docEducation;
      CustomFontTextView txtVwDocEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocEducation == null) {
        break missingId;
      }

      id = R.id.txtVw_docName;
      CustomFontTextView txtVwDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocName == null) {
        break missingId;
      }

      id = R.id.txtVw_peopleHelped;
      CustomFontTextView txtVwPeopleHelped = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPeopleHelped == null) {
        break missingId;
      }

      id = R.id.txtVw_ratingsCount;
      CustomFontTextView txtVwRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingsCount == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      // Kept as a plain View, so any view type carrying this id is accepted.
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new RowTipDetailMainBinding((ConstraintLayout) rootView, imageVwProfile, txtVwBody,
          txtVwDocEducation, txtVwDocName, txtVwPeopleHelped, txtVwRatingsCount, txtVwTitle,
          vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException whose message holds the resource name from
    // getResourceName, so callers catching bind failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
