/*
 * Maps the corporate login layout, rooted in a ConstraintLayout, to 14 typed view fields: app bar,
 * toolbar, back image, send button, three text input layouts with their edit texts, a country code
 * label, two text views and a progress bar. inflate creates the tree and delegates to bind, and
 * bind alone checks that every required id exists before calling the private constructor. A
 * missing id ends in a NullPointerException carrying its resource name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

/**
 * Each field is set once from bind and is non-null by construction, so code using the binding
 * needs no null checks on these views.
 */
public final class ActivityCorporateLoginBinding {
  /**
   * Returned by getRoot; it is the same object bind was given, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSendOtp;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final CustomProgressBar progressBarLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final MaterialTextView tvCountryCode;

  @NonNull
  public final TextInputLayout txtLytEmail;

  @NonNull
  public final TextInputLayout txtLytName;

  @NonNull
  public final TextInputLayout txtLytPhone;

  /**
   * Plain assignment of already-checked references. textView and textView2 share a type, as do the
   * three TextInputEditText and the three TextInputLayout parameters, so only the order bind
   * passes them in keeps each in its right field.
   */
  private ActivityCorporateLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnSendOtp,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull ImageView imgVwBack,
      @NonNull CustomProgressBar progressBarLogin, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull MaterialToolbar toolBar,
      @NonNull MaterialTextView tvCountryCode, @NonNull TextInputLayout txtLytEmail,
      @NonNull TextInputLayout txtLytName, @NonNull TextInputLayout txtLytPhone) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSendOtp = btnSendOtp;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imgVwBack = imgVwBack;
    this.progressBarLogin = progressBarLogin;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolBar = toolBar;
    this.tvCountryCode = tvCountryCode;
    this.txtLytEmail = txtLytEmail;
    this.txtLytName = txtLytName;
    this.txtLytPhone = txtLytPhone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporateLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching happens separately below
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_corporate_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporateLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming exactly that lookup; if appBar
    // and btnSendOtp resolve but etEmail does not, id equals R.id.etEmail at the throw.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSendOtp;
      MaterialButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.progressBarLogin;
      CustomProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      MaterialTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.txtLytEmail;
      TextInputLayout txtLytEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLytEmail == null) {
        break missingId;
      }

      id = R.id.txtLytName;
      TextInputLayout txtLytName = ViewBindings.findChildViewById(rootView, id);
      if (txtLytName == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 14 views exist.
      id = R.id.txtLytPhone;
      TextInputLayout txtLytPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtLytPhone == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
      // instead of the missing-view error.
      return new ActivityCorporateLoginBinding((ConstraintLayout) rootView, appBar, btnSendOtp,
          etEmail, etName, etPhone, imgVwBack, progressBarLogin, textView, textView2, toolBar,
          tvCountryCode, txtLytEmail, txtLytName, txtLytPhone);
    }
    // Only reached after a break; the id becomes its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
