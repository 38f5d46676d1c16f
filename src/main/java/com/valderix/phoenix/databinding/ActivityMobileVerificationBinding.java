/*
 * Binds the twenty-two child views of the activity_mobile_verification layout, whose root is a
 * LinearLayout, to final fields. Among them are a separate EditText edtTxt_otp and six EditTexts,
 * et1 through et6. Either inflate overload builds the layout and passes its root to bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves each id in a fixed order and
 * stops at the first one not found, throwing with that id's resource name. A binding therefore
 * either holds every view or is never created.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityMobileVerificationBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardOtpLyt;

  @NonNull
  public final EditText edtTxtOtp;

  /**
   * First of six EditText fields, et1 through et6. Each is bound to its own id and is distinct
   * from edtTxtOtp, which bind looks up earlier.
   */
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
  public final ImageView imgVwEdtNumber;

  @NonNull
  public final ImageView imgVwSubmitOTP;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout lnrLytOtp;

  @NonNull
  public final LinearLayout lnrLytProgress;

  @NonNull
  public final CustomFontTextView mobileNo;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final CustomFontTextView txtOtpMessage;

  @NonNull
  public final CustomFontTextView txtVwNumber;

  @NonNull
  public final CustomFontTextView txtVwProgress;

  @NonNull
  public final CustomFontTextView txtVwReadingSMS;

  @NonNull
  public final CustomFontTextView txtVwSendSmsAgain;

  @NonNull
  public final ProgressBar verificationProgressBar;

  private ActivityMobileVerificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CardView cardOtpLyt, @NonNull EditText edtTxtOtp, @NonNull EditText et1,
      @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5,
      @NonNull EditText et6, @NonNull ImageView imgVwEdtNumber, @NonNull ImageView imgVwSubmitOTP,
      @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout lnrLytOtp,
      @NonNull LinearLayout lnrLytProgress, @NonNull CustomFontTextView mobileNo,
      @NonNull CustomFontTextView tvTitle, @NonNull CustomFontTextView txtOtpMessage,
      @NonNull CustomFontTextView txtVwNumber, @NonNull CustomFontTextView txtVwProgress,
      @NonNull CustomFontTextView txtVwReadingSMS, @NonNull CustomFontTextView txtVwSendSmsAgain,
      @NonNull ProgressBar verificationProgressBar) {
    this.rootView = rootView;
    this.back = back;
    this.cardOtpLyt = cardOtpLyt;
    this.edtTxtOtp = edtTxtOtp;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.imgVwEdtNumber = imgVwEdtNumber;
    this.imgVwSubmitOTP = imgVwSubmitOTP;
    this.ivCompanyLogo = ivCompanyLogo;
    this.lnrLytOtp = lnrLytOtp;
    this.lnrLytProgress = lnrLytProgress;
    this.mobileNo = mobileNo;
    this.tvTitle = tvTitle;
    this.txtOtpMessage = txtOtpMessage;
    this.txtVwNumber = txtVwNumber;
    this.txtVwProgress = txtVwProgress;
    this.txtVwReadingSMS = txtVwReadingSMS;
    this.txtVwSendSmsAgain = txtVwSendSmsAgain;
    this.verificationProgressBar = verificationProgressBar;
  }

  /**
   * Returns the LinearLayout that bind received, for the caller to show or attach.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets a detached root and must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed here. Inflating with true would return parent instead of the layout's root,
    // and bind must get the root both to find the ids and to cast it to LinearLayout. Attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being checked, so a break
      // reports that view. A new lookup added here must follow the same pattern, or the message
      // would name the previous id.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardOtpLyt;
      CardView cardOtpLyt = ViewBindings.findChildViewById(rootView, id);
      if (cardOtpLyt == null) {
        break missingId;
      }

      id = R.id.edtTxt_otp;
      EditText edtTxtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtOtp == null) {
        break missingId;
      }

      // et1 to et6 are looked up in numeric order. If et1 and et2 are present but et3 is missing,
      // the exception names et3, and et4 through verificationProgressBar are never searched.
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

      id = R.id.imgVw_edtNumber;
      ImageView imgVwEdtNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgVwEdtNumber == null) {
        break missingId;
      }

      id = R.id.imgVw_submitOTP;
      ImageView imgVwSubmitOTP = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSubmitOTP == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.lnrLytOtp;
      LinearLayout lnrLytOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytOtp == null) {
        break missingId;
      }

      id = R.id.lnrLyt_progress;
      LinearLayout lnrLytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProgress == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      CustomFontTextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_otp_message;
      CustomFontTextView txtOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpMessage == null) {
        break missingId;
      }

      id = R.id.txtVw_number;
      CustomFontTextView txtVwNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNumber == null) {
        break missingId;
      }

      id = R.id.txtVw_progress;
      CustomFontTextView txtVwProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProgress == null) {
        break missingId;
      }

      id = R.id.txtVw_readingSMS;
      CustomFontTextView txtVwReadingSMS = ViewBindings.findChildViewById(rootView, id);
      if (txtVwReadingSMS == null) {
        break missingId;
      }

      id = R.id.txtVw_sendSmsAgain;
      CustomFontTextView txtVwSendSmsAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSendSmsAgain == null) {
        break missingId;
      }

      id = R.id.verificationProgressBar;
      ProgressBar verificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verificationProgressBar == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The cast requires a
      // LinearLayout root and throws ClassCastException for any other type.
      return new ActivityMobileVerificationBinding((LinearLayout) rootView, back, cardOtpLyt,
          edtTxtOtp, et1, et2, et3, et4, et5, et6, imgVwEdtNumber, imgVwSubmitOTP, ivCompanyLogo,
          lnrLytOtp, lnrLytProgress, mobileNo, tvTitle, txtOtpMessage, txtVwNumber, txtVwProgress,
          txtVwReadingSMS, txtVwSendSmsAgain, verificationProgressBar);
    }
    // getResourceName expands the int id to its package-qualified name. For a missing
    // txtVw_sendSmsAgain, for example, the message ends with that entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
