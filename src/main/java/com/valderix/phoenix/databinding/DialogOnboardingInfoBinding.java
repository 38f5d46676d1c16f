/*
 * Holds direct references to the views of the dialog_onboarding_info layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind finds each of ten required child views by id and passes them, with the root cast
 * to LinearLayout, to the private constructor. If any one is absent, bind throws instead of
 * returning a partly filled object, so every public field is non-null once an instance exists.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class DialogOnboardingInfoBinding {
  /**
   * Root of the view tree, kept private and exposed through getRoot, typed as the LinearLayout
   * that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cadExplaination;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgVwHeaderImage;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwExplanation;

  @NonNull
  public final CustomFontTextView txtVwInfo;

  @NonNull
  public final CustomFontTextView txtVwOk;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogOnboardingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cadExplaination, @NonNull AvatarView imageVwProfile,
      @NonNull ImageView imgVwHeaderImage, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName, @NonNull CustomFontTextView txtVwExplanation,
      @NonNull CustomFontTextView txtVwInfo, @NonNull CustomFontTextView txtVwOk,
      @NonNull CustomFontTextView txtVwTittle, @NonNull View view) {
    this.rootView = rootView;
    this.cadExplaination = cadExplaination;
    this.imageVwProfile = imageVwProfile;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwExplanation = txtVwExplanation;
    this.txtVwInfo = txtVwInfo;
    this.txtVwOk = txtVwOk;
    this.txtVwTittle = txtVwTittle;
    this.view = view;
  }

  /**
   * Returns the same root view object that bind received, cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root with the
    // parent's layout parameters without attaching it, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_onboarding_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still holding the failing view's id,
    // and control falls through to the throw; only a complete set reaches the return. For example,
    // if txtVw_info is missing, the six earlier lookups succeed, id is R.id.txtVw_info, and the
    // last three lookups are never tried.
    missingId: {
      id = R.id.cad_explaination;
      CardView cadExplaination = ViewBindings.findChildViewById(rootView, id);
      if (cadExplaination == null) {
        break missingId;
      }

      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.imgVw_headerImage;
      ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeaderImage == null) {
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

      id = R.id.txtVw_explanation;
      CustomFontTextView txtVwExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwExplanation == null) {
        break missingId;
      }

      id = R.id.txtVw_info;
      CustomFontTextView txtVwInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwInfo == null) {
        break missingId;
      }

      id = R.id.txtVw_ok;
      CustomFontTextView txtVwOk = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOk == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only if the given root is a LinearLayout; any other type throws
      // ClassCastException even after all lookups have passed.
      return new DialogOnboardingInfoBinding((LinearLayout) rootView, cadExplaination,
          imageVwProfile, imgVwHeaderImage, txtVwDocEducation, txtVwDocName, txtVwExplanation,
          txtVwInfo, txtVwOk, txtVwTittle, view);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, e.g.
    // com.valderix.phoenix:id/txtVw_ok, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
