/*
 * Binds the row_ask_question_item layout: inflate creates the views and hands the root to bind,
 * which finds six children below the ConstraintLayout root and stores them in public final fields.
 * The lookups run in a fixed order and stop at the first failure, so the error names only one
 * missing view even when several are absent. getRoot returns the root that was passed to bind.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

public final class RowAskQuestionItemBinding {
  /**
   * Private root. It is the same object as the view passed to bind and is read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVwArrow;

  @NonNull
  public final ImageView imgVwExclusiveBanner;

  @NonNull
  public final RoundedImage imgVwIcon;

  @NonNull
  public final CustomFontTextView txtVwConnectDescription;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Typed as a plain View, so any widget carrying vw_divider satisfies the lookup.
   */
  @NonNull
  public final View vwDivider;

  private RowAskQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVwArrow, @NonNull ImageView imgVwExclusiveBanner,
      @NonNull RoundedImage imgVwIcon, @NonNull CustomFontTextView txtVwConnectDescription,
      @NonNull CustomFontTextView txtVwTitle, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.imgVwArrow = imgVwArrow;
    this.imgVwExclusiveBanner = imgVwExclusiveBanner;
    this.imgVwIcon = imgVwIcon;
    this.txtVwConnectDescription = txtVwConnectDescription;
    this.txtVwTitle = txtVwTitle;
    this.vwDivider = vwDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAskQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself, not parent; attaching is
    // done below.
    View root = inflater.inflate(R.layout.row_ask_question_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAskQuestionItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each null check breaks out of this block with id still set to the failing resource, so the
    // code after the block can name it.
    missingId: {
      id = R.id.imgVw_arrow;
      ImageView imgVwArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVwArrow == null) {
        break missingId;
      }

      id = R.id.imgVw_exclusiveBanner;
      ImageView imgVwExclusiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgVwExclusiveBanner == null) {
        break missingId;
      }

      id = R.id.imgVw_icon;
      // findChildViewById is generic, so the assignment casts the result; a view with this ID that
      // is not a RoundedImage throws ClassCastException here.
      RoundedImage imgVwIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVwIcon == null) {
        break missingId;
      }

      id = R.id.txtVw_ConnectDescription;
      CustomFontTextView txtVwConnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConnectDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the root is cast only now, and a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new RowAskQuestionItemBinding((ConstraintLayout) rootView, imgVwArrow,
          imgVwExclusiveBanner, imgVwIcon, txtVwConnectDescription, txtVwTitle, vwDivider);
    }
    // Example: if only txtVw_ConnectDescription is missing, the first three lookups succeed, id is
    // R.id.txtVw_ConnectDescription, and the message ends ":id/txtVw_ConnectDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
