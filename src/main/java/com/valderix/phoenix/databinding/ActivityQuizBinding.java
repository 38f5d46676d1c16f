/*
 * Holds typed references to the quiz screen's views from the activity_quiz layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves every required child by id in a fixed order and hands them all to
 * the private constructor. A binding therefore exists only when all 36 child views were found, so
 * every public field is non-null. The first absent id instead ends bind with a
 * NullPointerException that names that id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

/**
 * Final and with a private constructor, so bind is the only way to get an instance, and every
 * instance carries a complete set of views from one hierarchy.
 */
public final class ActivityQuizBinding {
  /**
   * The top-level view that bind received, kept private and exposed through getRoot; bind casts it
   * to LinearLayout only after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below follow the layout's ids in camel case. Each is assigned once in the
   * constructor from a lookup that bind has already checked for null, so callers need no null
   * checks of their own.
   */
  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final CardView cardDocDetails;

  @NonNull
  public final CardView cardQuizResult;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final FrameLayout frmLytMain;

  @NonNull
  public final ImageView imgVwAssessment;

  @NonNull
  public final AvatarView imgVwAssessmentLogo;

  @NonNull
  public final AvatarView imgVwDoctor;

  @NonNull
  public final ImageView imgVwQuizEnd;

  @NonNull
  public final ImageView imgVwSwan;

  @NonNull
  public final AvatarView imgVwSwanLogo;

  @NonNull
  public final LinearLayout lnrLytAssessment;

  @NonNull
  public final LinearLayout lnrLytAssessmentDoctor;

  @NonNull
  public final LinearLayout lnrLytSwanQuizResult;

  @NonNull
  public final CustomProgressBar progBarQuiz;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final ScrollView scrlVwQuizResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView txtChallengeFriend;

  @NonNull
  public final CustomFontTextView txtDiscount;

  @NonNull
  public final CustomFontTextView txtQuizResultSubText;

  @NonNull
  public final CustomFontTextView txtQuizResultText;

  @NonNull
  public final CustomFontTextView txtQuizTittle;

  @NonNull
  public final CustomFontTextView txtQuizTittleAssessment;

  @NonNull
  public final CustomFontTextView txtVwAssessmentDocDegree;

  @NonNull
  public final CustomFontTextView txtVwAssessmentDocName;

  @NonNull
  public final CustomFontTextView txtVwAssessmentText;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwDocSpeciality;

  @NonNull
  public final CustomFontTextView txtVwDoctorDetails;

  @NonNull
  public final CustomFontTextView txtVwNext;

  @NonNull
  public final CustomFontTextView txtVwQuestionsAnswered;

  @NonNull
  public final CustomFontTextView txtVwSubmitAnswer;

  @NonNull
  public final CustomFontTextView txtVwSwanName;

  @NonNull
  public final CustomFontTextView txtVwSwanTimer;

  /**
   * Stores the root and the 36 looked-up views in the same order that bind passes them. It does no
   * checks itself, because bind has already rejected every null before calling it.
   */
  private ActivityQuizBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarMain,
      @NonNull Button btnCta, @NonNull CardView cardDocDetails, @NonNull CardView cardQuizResult,
      @NonNull DonutProgress donutProgress, @NonNull FrameLayout frmLytMain,
      @NonNull ImageView imgVwAssessment, @NonNull AvatarView imgVwAssessmentLogo,
      @NonNull AvatarView imgVwDoctor, @NonNull ImageView imgVwQuizEnd, @NonNull ImageView imgVwSwan,
      @NonNull AvatarView imgVwSwanLogo, @NonNull LinearLayout lnrLytAssessment,
      @NonNull LinearLayout lnrLytAssessmentDoctor, @NonNull LinearLayout lnrLytSwanQuizResult,
      @NonNull CustomProgressBar progBarQuiz, @NonNull RecyclerView recyclerVw,
      @NonNull ScrollView scrlVwQuizResult, @NonNull Toolbar toolbar,
      @NonNull CardView txtChallengeFriend, @NonNull CustomFontTextView txtDiscount,
      @NonNull CustomFontTextView txtQuizResultSubText, @NonNull CustomFontTextView txtQuizResultText,
      @NonNull CustomFontTextView txtQuizTittle, @NonNull CustomFontTextView txtQuizTittleAssessment,
      @NonNull CustomFontTextView txtVwAssessmentDocDegree,
      @NonNull CustomFontTextView txtVwAssessmentDocName,
      @NonNull CustomFontTextView txtVwAssessmentText, @NonNull CustomFontTextView txtVwDocName,
      @NonNull CustomFontTextView txtVwDocSpeciality, @NonNull CustomFontTextView txtVwDoctorDetails,
      @NonNull CustomFontTextView txtVwNext, @NonNull CustomFontTextView txtVwQuestionsAnswered,
      @NonNull CustomFontTextView txtVwSubmitAnswer, @NonNull CustomFontTextView txtVwSwanName,
      @NonNull CustomFontTextView txtVwSwanTimer) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.btnCta = btnCta;
    this.cardDocDetails = cardDocDetails;
    this.cardQuizResult = cardQuizResult;
    this.donutProgress = donutProgress;
    this.frmLytMain = frmLytMain;
    this.imgVwAssessment = imgVwAssessment;
    this.imgVwAssessmentLogo = imgVwAssessmentLogo;
    this.imgVwDoctor = imgVwDoctor;
    this.imgVwQuizEnd = imgVwQuizEnd;
    this.imgVwSwan = imgVwSwan;
    this.imgVwSwanLogo = imgVwSwanLogo;
    this.lnrLytAssessment = lnrLytAssessment;
    this.lnrLytAssessmentDoctor = lnrLytAssessmentDoctor;
    this.lnrLytSwanQuizResult = lnrLytSwanQuizResult;
    this.progBarQuiz = progBarQuiz;
    this.recyclerVw = recyclerVw;
    this.scrlVwQuizResult = scrlVwQuizResult;
    this.toolbar = toolbar;
    this.txtChallengeFriend = txtChallengeFriend;
    this.txtDiscount = txtDiscount;
    this.txtQuizResultSubText = txtQuizResultSubText;
    this.txtQuizResultText = txtQuizResultText;
    this.txtQuizTittle = txtQuizTittle;
    this.txtQuizTittleAssessment = txtQuizTittleAssessment;
    this.txtVwAssessmentDocDegree = txtVwAssessmentDocDegree;
    this.txtVwAssessmentDocName = txtVwAssessmentDocName;
    this.txtVwAssessmentText = txtVwAssessmentText;
    this.txtVwDocName = txtVwDocName;
    this.txtVwDocSpeciality = txtVwDocSpeciality;
    this.txtVwDoctorDetails = txtVwDoctorDetails;
    this.txtVwNext = txtVwNext;
    this.txtVwQuestionsAnswered = txtVwQuestionsAnswered;
    this.txtVwSubmitAnswer = txtVwSubmitAnswer;
    this.txtVwSwanName = txtVwSwanName;
    this.txtVwSwanTimer = txtVwSwanTimer;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout so callers get the
   * root's class without a cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView. With a null parent the inflater still works, but the root gets no
   * parent-specific layout params.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching, LayoutInflater returns the parent rather
    // than the new view, and bind needs the layout's own root. Passing parent still lets the
    // inflater build layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same attached result, and root still refers to
      // the inflated view rather than to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by id. rootView must be the layout's LinearLayout
   * root, because it is cast before the constructor call and any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the error path with id still holding the id that failed. The checks run in field order, so
    // if several views are absent only the first one is reported.
    missingId: {
      id = R.id.appbar_main;
      // findChildViewById searches below rootView and yields null when no view has that id. Its
      // generic return type means the assignment itself casts the result, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      Button btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.card_doc_details;
      CardView cardDocDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDocDetails == null) {
        break missingId;
      }

      id = R.id.cardQuizResult;
      CardView cardQuizResult = ViewBindings.findChildViewById(rootView, id);
      if (cardQuizResult == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.frmLyt_main;
      FrameLayout frmLytMain = ViewBindings.findChildViewById(rootView, id);
      if (frmLytMain == null) {
        break missingId;
      }

      id = R.id.imgVw_assessment;
      ImageView imgVwAssessment = ViewBindings.findChildViewById(rootView, id);
      if (imgVwAssessment == null) {
        break missingId;
      }

      id = R.id.imgVw_assessment_logo;
      AvatarView imgVwAssessmentLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVwAssessmentLogo == null) {
        break missingId;
      }

      id = R.id.imgVw_doctor;
      AvatarView imgVwDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDoctor == null) {
        break missingId;
      }

      id = R.id.imgVw_quiz_end;
      ImageView imgVwQuizEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgVwQuizEnd == null) {
        break missingId;
      }

      id = R.id.imgVw_swan;
      ImageView imgVwSwan = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSwan == null) {
        break missingId;
      }

      id = R.id.imgVw_swan_logo;
      AvatarView imgVwSwanLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSwanLogo == null) {
        break missingId;
      }

      id = R.id.lnrLyt_assessment;
      LinearLayout lnrLytAssessment = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAssessment == null) {
        break missingId;
      }

      id = R.id.lnrLyt_assessment_doctor;
      LinearLayout lnrLytAssessmentDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAssessmentDoctor == null) {
        break missingId;
      }

      id = R.id.lnrLyt_swan_quiz_result;
      LinearLayout lnrLytSwanQuizResult = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytSwanQuizResult == null) {
        break missingId;
      }

      id = R.id.progBar_quiz;
      CustomProgressBar progBarQuiz = ViewBindings.findChildViewById(rootView, id);
      if (progBarQuiz == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.scrlVw_quiz_result;
      ScrollView scrlVwQuizResult = ViewBindings.findChildViewById(rootView, id);
      if (scrlVwQuizResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_challenge_friend;
      // The lookup for this id expects a CardView despite the txt prefix, so the layout's view
      // with this id must be a CardView or a subclass of it, and text setters are not available on
      // the field.
      CardView txtChallengeFriend = ViewBindings.findChildViewById(rootView, id);
      if (txtChallengeFriend == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      CustomFontTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtQuizResultSubText;
      CustomFontTextView txtQuizResultSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizResultSubText == null) {
        break missingId;
      }

      id = R.id.txtQuizResultText;
      CustomFontTextView txtQuizResultText = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizResultText == null) {
        break missingId;
      }

      id = R.id.txt_quiz_tittle;
      CustomFontTextView txtQuizTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTittle == null) {
        break missingId;
      }

      id = R.id.txt_quiz_tittle_assessment;
      CustomFontTextView txtQuizTittleAssessment = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTittleAssessment == null) {
        break missingId;
      }

      id = R.id.txtVw_assessment_doc_degree;
      CustomFontTextView txtVwAssessmentDocDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAssessmentDocDegree == null) {
        break missingId;
      }

      id = R.id.txtVw_assessment_doc_name;
      CustomFontTextView txtVwAssessmentDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAssessmentDocName == null) {
        break missingId;
      }

      id = R.id.txtVw_assessment_text;
      CustomFontTextView txtVwAssessmentText = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAssessmentText == null) {
        break missingId;
      }

      id = R.id.txtVw_docName;
      CustomFontTextView txtVwDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocName == null) {
        break missingId;
      }

      id = R.id.txtVw_docSpeciality;
      CustomFontTextView txtVwDocSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocSpeciality == null) {
        break missingId;
      }

      id = R.id.txtVw_doctorDetails;
      CustomFontTextView txtVwDoctorDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorDetails == null) {
        break missingId;
      }

      id = R.id.txtVw_next;
      CustomFontTextView txtVwNext = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNext == null) {
        break missingId;
      }

      id = R.id.txtVw_questions_answered;
      CustomFontTextView txtVwQuestionsAnswered = ViewBindings.findChildViewById(rootView, id);
      if (txtVwQuestionsAnswered == null) {
        break missingId;
      }

      id = R.id.txtVwSubmitAnswer;
      CustomFontTextView txtVwSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubmitAnswer == null) {
        break missingId;
      }

      id = R.id.txtVw_swan_name;
      CustomFontTextView txtVwSwanName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSwanName == null) {
        break missingId;
      }

      id = R.id.txtVw_swan_timer;
      // This is the last lookup. Lookups, constructor parameters and fields all share one order,
      // so a new required view needs a lookup before the return plus a matching parameter,
      // assignment and field in that same position.
      CustomFontTextView txtVwSwanTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSwanTimer == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. The cast of rootView happens here,
      // after the children are checked, so a wrong root class surfaces only when no child view is
      // missing.
      return new ActivityQuizBinding((LinearLayout) rootView, appbarMain, btnCta, cardDocDetails,
          cardQuizResult, donutProgress, frmLytMain, imgVwAssessment, imgVwAssessmentLogo,
          imgVwDoctor, imgVwQuizEnd, imgVwSwan, imgVwSwanLogo, lnrLytAssessment,
          lnrLytAssessmentDoctor, lnrLytSwanQuizResult, progBarQuiz, recyclerVw, scrlVwQuizResult,
          toolbar, txtChallengeFriend, txtDiscount, txtQuizResultSubText, txtQuizResultText,
          txtQuizTittle, txtQuizTittleAssessment, txtVwAssessmentDocDegree, txtVwAssessmentDocName,
          txtVwAssessmentText, txtVwDocName, txtVwDocSpeciality, txtVwDoctorDetails, txtVwNext,
          txtVwQuestionsAnswered, txtVwSubmitAnswer, txtVwSwanName, txtVwSwanTimer);
    }
    // getResourceName turns the failing id into its full package:type/entry name. For example, if
    // only recyclerVw is absent, every earlier lookup succeeds and the break leaves id as
    // R.id.recyclerVw. The thrown message then ends in id/recyclerVw.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that a required view is absent from the hierarchy the caller passed
    // in. No binding object was created, so nothing is left partially bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
