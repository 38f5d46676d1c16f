/*
 * Binds the custom_consent_dialog layout, a LinearLayout root with one ImageView and five
 * CustomFontTextView children, to typed fields. The one-argument inflate passes a null parent and
 * no attaching to the three-argument form, which inflates the layout and then calls bind. bind
 * looks up the six children in declaration order and creates the binding only when all of them are
 * found. The fields are final, so each binding stays tied to the tree it was built from.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class CustomConsentDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView allow;

  @NonNull
  public final CustomFontTextView deny;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomFontTextView note;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private CustomConsentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView allow, @NonNull CustomFontTextView deny,
      @NonNull CustomFontTextView description, @NonNull ImageView logo,
      @NonNull CustomFontTextView note, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.deny = deny;
    this.description = description;
    this.logo = logo;
    this.note = note;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's LinearLayout, which is the
    // type bind casts to.
    View root = inflater.inflate(R.layout.custom_consent_dialog, parent, false);
    // Needs a non-null parent; a null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConsentDialogBinding bind(@NonNull View rootView) {
    int id;
    // If logo is the first absent child, id holds R.id.logo at the break. By then allow, deny and
    // description have been found, and note and title are never searched.
    missingId: {
      id = R.id.allow;
      CustomFontTextView allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.deny;
      CustomFontTextView deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.note;
      CustomFontTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only for a LinearLayout root. Any other root type throws ClassCastException here,
      // after all six lookups.
      return new CustomConsentDialogBinding((LinearLayout) rootView, allow, deny, description, logo,
          note, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
