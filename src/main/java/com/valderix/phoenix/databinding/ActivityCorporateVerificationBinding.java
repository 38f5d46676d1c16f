/*
 * Holds direct references to the views of the activity_corporate_verification layout, so callers
 * can use them without looking each one up again. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every required id in a fixed order and calls the private
 * constructor only when all of them were found. When any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so no partly filled instance can exist.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityCorporateVerificationBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor and points at a view found by id
   * beneath the root, so none can be null in a constructed instance.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivEditEmail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvEmailOrPhone;

  @NonNull
  public final TextView tvOtpTime;

  @NonNull
  public final CustomFontTextView tvSendOtpAgain;

  private ActivityCorporateVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText et1, @NonNull EditText et2,
      @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5, @NonNull EditText et6,
      @NonNull ImageView imgVwBack, @NonNull ImageView ivCompanyLogo,
      @NonNull ImageView ivEditEmail, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull CustomProgressBar progressBar,
      @NonNull TextView textView3, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvEmailOrPhone, @NonNull TextView tvOtpTime,
      @NonNull CustomFontTextView tvSendOtpAgain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.imgVwBack = imgVwBack;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivEditEmail = ivEditEmail;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.textView3 = textView3;
    this.toolBar = toolBar;
    this.tvEmailOrPhone = tvEmailOrPhone;
    this.tvOtpTime = tvOtpTime;
    this.tvSendOtpAgain = tvSendOtpAgain;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporateVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // attaching is done by the addView below and depends on attachToParent alone.
    View root = inflater.inflate(R.layout.activity_corporate_verification, parent, false);
    // With attachToParent true the parent has to be non-null, since calling addView on null throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporateVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Ids are checked in the order written, and the first null breaks out with id still set to
      // it: if et3 and tvOtpTime were both missing, id stays R.id.et3 and only et3 is reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      // The id keeps the underscore form imgVw_back while the field is imgVwBack; it is the id,
      // not the field name, that has to match the layout.
      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivEditEmail;
      ImageView ivEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEditEmail == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvEmailOrPhone;
      TextView tvEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.tvOtpTime;
      TextView tvOtpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTime == null) {
        break missingId;
      }

      id = R.id.tvSendOtpAgain;
      CustomFontTextView tvSendOtpAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtpAgain == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast then requires the root itself
      // to be a ConstraintLayout, or a ClassCastException is thrown even though every id was
      // found.
      return new ActivityCorporateVerificationBinding((ConstraintLayout) rootView, appBar, et1,
          et2, et3, et4, et5, et6, imgVwBack, ivCompanyLogo, ivEditEmail, linearLayout,
          linearLayout2, progressBar, textView3, toolBar, tvEmailOrPhone, tvOtpTime,
          tvSendOtpAgain);
    }
    // The int id becomes a readable name for the message, such as "com.valderix.phoenix:id/et3"
    // when et3 was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns; the caller gets an unchecked NullPointerException whose message
    // ends with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
