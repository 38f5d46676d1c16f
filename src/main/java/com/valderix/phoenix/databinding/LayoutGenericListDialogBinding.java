/*
 * Binds layout_generic_list_dialog, whose root is a MaterialCardView holding a close image, a
 * progress bar, a RecyclerView, a title and a plain View. Both inflate overloads end in bind. bind
 * finds the five children in a fixed order and builds the binding only when all are present;
 * getRoot returns the card. The one-argument inflate produces a tree with no parent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valderix.phoenix.R;

public final class LayoutGenericListDialogBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ProgressBar progBarClinicProfile;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private LayoutGenericListDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCross, @NonNull ProgressBar progBarClinicProfile,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.progBarClinicProfile = progBarClinicProfile;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false. The root therefore gets no layout params from
   * a parent, and the null parent never reaches addView.
   */
  @NonNull
  public static LayoutGenericListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout params, then adds the root when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static LayoutGenericListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_generic_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. For example, if rvList is missing, id holds
    // R.id.rvList when the break fires, tvTitle and view are never checked, and the message names
    // rvList.
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.progBar_clinicProfile;
      ProgressBar progBarClinicProfile = ViewBindings.findChildViewById(rootView, id);
      if (progBarClinicProfile == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a MaterialCardView. This happens
      // only after all five lookups succeed.
      return new LayoutGenericListDialogBinding((MaterialCardView) rootView, ivCross,
          progBarClinicProfile, rvList, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
