/*
 * Binds the quiz screen's views to its activity: the toolbar and list, the next and submit
 * controls, a result card with donut progress and a call-to-action button, and a doctor card. It
 * also binds two further panels, one whose ids carry the swan prefix and one with the assessment
 * prefix. The constructor looks up each view by id under source and casts it into a field of
 * target. Six of these views also get a debounced click listener that forwards to a handler on
 * target. Those six are mirrored in private fields so unbind, which clears target's fields first,
 * can still detach their listeners.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class QuizActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null state is what makes a repeat unbind
   * fail.
   */
  private QuizActivity target;

  /**
   * Each of these six fields holds the same object as the target field that has a click handler.
   * They let unbind reach the view after that target field is nulled.
   */
  private View txtVwNextView;

  private View txtVwSubmitAnswerView;

  private View btnCtaView;

  private View txtChallengeFriendView;

  private View cardDocDetailsView;

  private View lnrLytAssessmentDoctorView;

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field assignment and a listener. Each use
    // overwrites the last, which is harmless because the private fields keep the references.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent. A layout missing any of these views therefore fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onNextClicked'");
    target.txtVwNext = Utils.castView(view, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
    txtVwNextView = view;
    // Clicks go through DebouncingOnClickListener, whose shared enabled flag ignores further
    // clicks on any bound view until it re-enables on the main thread's next pass. A quick double
    // tap here therefore calls onNextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    // Submit gets its own view and handler, separate from next. Both are custom text views that
    // act as clickable controls.
    view = Utils.findRequiredView(source, R.id.txtVwSubmitAnswer, "field 'txtVwSubmitAnswer' and method 'onSubmitClicked'");
    target.txtVwSubmitAnswer = Utils.castView(view, R.id.txtVwSubmitAnswer, "field 'txtVwSubmitAnswer'", CustomFontTextView.class);
    txtVwSubmitAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
    target.imgVwQuizEnd = Utils.findRequiredViewAsType(source, R.id.imgVw_quiz_end, "field 'imgVwQuizEnd'", ImageView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.txtVwQuestionsAnswered = Utils.findRequiredViewAsType(source, R.id.txtVw_questions_answered, "field 'txtVwQuestionsAnswered'", CustomFontTextView.class);
    target.txtQuizResultText = Utils.findRequiredViewAsType(source, R.id.txtQuizResultText, "field 'txtQuizResultText'", CustomFontTextView.class);
    target.txtQuizResultSubText = Utils.findRequiredViewAsType(source, R.id.txtQuizResultSubText, "field 'txtQuizResultSubText'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cta, "field 'btnCta' and method 'onQuizResultCTAClicked'");
    target.btnCta = Utils.castView(view, R.id.btn_cta, "field 'btnCta'", Button.class);
    btnCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuizResultCTAClicked();
      }
    });
    target.cardQuizResult = Utils.findRequiredViewAsType(source, R.id.cardQuizResult, "field 'cardQuizResult'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txt_challenge_friend, "field 'txtChallengeFriend' and method 'onQuizChallengeFriendClicked'");
    // castView checks this view against CardView, so the element with this id must be a CardView
    // or a subclass. Any other type throws IllegalStateException at bind time.
    target.txtChallengeFriend = Utils.castView(view, R.id.txt_challenge_friend, "field 'txtChallengeFriend'", CardView.class);
    txtChallengeFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuizChallengeFriendClicked();
      }
    });
    target.imgVwDoctor = Utils.findRequiredViewAsType(source, R.id.imgVw_doctor, "field 'imgVwDoctor'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_docSpeciality, "field 'txtVwDocSpeciality'", CustomFontTextView.class);
    target.txtVwDoctorDetails = Utils.findRequiredViewAsType(source, R.id.txtVw_doctorDetails, "field 'txtVwDoctorDetails'", CustomFontTextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.card_doc_details, "field 'cardDocDetails' and method 'onDoctorCardClicked'");
    target.cardDocDetails = Utils.castView(view, R.id.card_doc_details, "field 'cardDocDetails'", CardView.class);
    cardDocDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoctorCardClicked();
      }
    });
    // The lookups from here until the last clickable view have no handlers. They use
    // findRequiredViewAsType, which does the lookup and cast in one call and fails the same way.
    target.frmLyt_main = Utils.findRequiredViewAsType(source, R.id.frmLyt_main, "field 'frmLyt_main'", FrameLayout.class);
    target.scrlVw_quiz_result = Utils.findRequiredViewAsType(source, R.id.scrlVw_quiz_result, "field 'scrlVw_quiz_result'", ScrollView.class);
    target.progBarQuiz = Utils.findRequiredViewAsType(source, R.id.progBar_quiz, "field 'progBarQuiz'", CustomProgressBar.class);
    target.txtQuizTittle = Utils.findRequiredViewAsType(source, R.id.txt_quiz_tittle, "field 'txtQuizTittle'", CustomFontTextView.class);
    target.imgVwSwanLogo = Utils.findRequiredViewAsType(source, R.id.imgVw_swan_logo, "field 'imgVwSwanLogo'", AvatarView.class);
    target.txtVwSwanName = Utils.findRequiredViewAsType(source, R.id.txtVw_swan_name, "field 'txtVwSwanName'", CustomFontTextView.class);
    target.imgVwSwan = Utils.findRequiredViewAsType(source, R.id.imgVw_swan, "field 'imgVwSwan'", ImageView.class);
    target.txtVwSwanTimer = Utils.findRequiredViewAsType(source, R.id.txtVw_swan_timer, "field 'txtVwSwanTimer'", CustomFontTextView.class);
    target.lnrLytSwanQuizResult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_swan_quiz_result, "field 'lnrLytSwanQuizResult'", LinearLayout.class);
    target.txtQuizTittleAssessment = Utils.findRequiredViewAsType(source, R.id.txt_quiz_tittle_assessment, "field 'txtQuizTittleAssessment'", CustomFontTextView.class);
    target.imgVwAssessmentLogo = Utils.findRequiredViewAsType(source, R.id.imgVw_assessment_logo, "field 'imgVwAssessmentLogo'", AvatarView.class);
    target.txtVwAssessmentDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_assessment_doc_name, "field 'txtVwAssessmentDocName'", CustomFontTextView.class);
    target.txtVwAssessmentDocDegree = Utils.findRequiredViewAsType(source, R.id.txtVw_assessment_doc_degree, "field 'txtVwAssessmentDocDegree'", CustomFontTextView.class);
    target.imgVwAssessment = Utils.findRequiredViewAsType(source, R.id.imgVw_assessment, "field 'imgVwAssessment'", ImageView.class);
    target.txtVwAssessmentText = Utils.findRequiredViewAsType(source, R.id.txtVw_assessment_text, "field 'txtVwAssessmentText'", CustomFontTextView.class);
    target.lnrLytAssessment = Utils.findRequiredViewAsType(source, R.id.lnrLyt_assessment, "field 'lnrLytAssessment'", LinearLayout.class);
    // The last clickable view is a whole LinearLayout. A tap anywhere inside it that no child
    // consumes reaches onAssessmentDoctorCardClicked.
    view = Utils.findRequiredView(source, R.id.lnrLyt_assessment_doctor, "field 'lnrLytAssessmentDoctor' and method 'onAssessmentDoctorCardClicked'");
    target.lnrLytAssessmentDoctor = Utils.castView(view, R.id.lnrLyt_assessment_doctor, "field 'lnrLytAssessmentDoctor'", LinearLayout.class);
    lnrLytAssessmentDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssessmentDoctorCardClicked();
      }
    });
  }

  /**
   * Reverses the constructor for this activity, and is valid only once per binding.
   */
  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second call finds this.target already null and throws. Without this check it would call
    // setOnClickListener on private fields that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 36 fields releases the activity's hold on the view hierarchy. This list must
    // match the 36 assignments in the constructor, or a stale view reference survives unbind.
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVw = null;
    target.txtVwNext = null;
    target.txtVwSubmitAnswer = null;
    target.imgVwQuizEnd = null;
    target.donutProgress = null;
    target.txtVwQuestionsAnswered = null;
    target.txtQuizResultText = null;
    target.txtQuizResultSubText = null;
    target.btnCta = null;
    target.cardQuizResult = null;
    target.txtChallengeFriend = null;
    target.imgVwDoctor = null;
    target.txtVwDocName = null;
    target.txtVwDocSpeciality = null;
    target.txtVwDoctorDetails = null;
    target.txtDiscount = null;
    target.cardDocDetails = null;
    target.frmLyt_main = null;
    target.scrlVw_quiz_result = null;
    target.progBarQuiz = null;
    target.txtQuizTittle = null;
    target.imgVwSwanLogo = null;
    target.txtVwSwanName = null;
    target.imgVwSwan = null;
    target.txtVwSwanTimer = null;
    target.lnrLytSwanQuizResult = null;
    target.txtQuizTittleAssessment = null;
    target.imgVwAssessmentLogo = null;
    target.txtVwAssessmentDocName = null;
    target.txtVwAssessmentDocDegree = null;
    target.imgVwAssessment = null;
    target.txtVwAssessmentText = null;
    target.lnrLytAssessment = null;
    target.lnrLytAssessmentDoctor = null;

    // Listener removal comes after the target fields are cleared and goes through the private
    // copies. Each call drops an anonymous listener, and with it the reference from the view back
    // to the activity.
    txtVwNextView.setOnClickListener(null);
    txtVwNextView = null;
    txtVwSubmitAnswerView.setOnClickListener(null);
    txtVwSubmitAnswerView = null;
    btnCtaView.setOnClickListener(null);
    btnCtaView = null;
    txtChallengeFriendView.setOnClickListener(null);
    txtChallengeFriendView = null;
    cardDocDetailsView.setOnClickListener(null);
    cardDocDetailsView = null;
    lnrLytAssessmentDoctorView.setOnClickListener(null);
    lnrLytAssessmentDoctorView = null;
  }
}
