/*
 * Binds the short answer row, a ConstraintLayout holding an avatar, an arrow image and three
 * custom-font texts for the body, the education line and the name. inflate builds the view tree
 * and hands its root to bind. bind resolves all five children by id and either returns a binding
 * holding them or throws a NullPointerException naming the first id it could not find. getRoot
 * returns the same root that was passed to bind.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class LayoutShortAnswerViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgVwArrow;

  @NonNull
  public final CustomFontTextView txtVwBody;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  private LayoutShortAnswerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView imageVwProfile, @NonNull ImageView imgVwArrow,
      @NonNull CustomFontTextView txtVwBody, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName) {
    this.rootView = rootView;
    this.imageVwProfile = imageVwProfile;
    this.imgVwArrow = imgVwArrow;
    this.txtVwBody = txtVwBody;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are built for that parent, but
    // attach is false here. The view is added by hand only when attachToParent is true, and bind
    // runs after that in either case, so a missing child still throws even though the view may
    // already sit in the parent.
    View root = inflater.inflate(R.layout.layout_short_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortAnswerViewBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // The five ids are checked in a fixed order, and only the first gap is reported. For example,
    // with the avatar and arrow present but txtVw_body absent, the break leaves id at
    // R.id.txtVw_body.
    missingId: {
      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.imgVw_arrow;
      ImageView imgVwArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVwArrow == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is some other view type.
      return new LayoutShortAnswerViewBinding((ConstraintLayout) rootView, imageVwProfile, imgVwArrow,
          txtVwBody, txtVwDocEducation, txtVwDocName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
