/*
 * Binds an answer row's views onto a QuestionDetailAnswerViewHolder and routes clicks on nine of
 * them to its single onViewClicked(View) method. Each clickable view is found, cast into the
 * holder's field, kept in this binding's matching field, and given a debouncing listener that
 * passes the tapped view along. The holder then tells the taps apart by the view it receives. The
 * body text, thank count and the view named customFontTextView get no listener. unbind() nulls all
 * twelve holder fields, then detaches and forgets the nine stored listeners. Adding a clickable
 * view means touching all three places: binding field, constructor block and unbind().
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class QuestionDetailAnswerViewHolder_ViewBinding implements Unbinder {
  private QuestionDetailAnswerViewHolder target;

  /**
   * Each of these nine fields mirrors a clickable view, kept here so unbind() can still reach it
   * after the holder's field is set to null.
   */
  private View imageVwProfile;

  private View txtVwDocName;

  private View txtVwDocEducation;

  private View txtVwPeopleHelped;

  private View txtVwRatingsCount;

  private View txtVwRateNo;

  private View txtVwRateSomewhat;

  private View txtVwRateYes;

  private View lnrLytReport;

  public QuestionDetailAnswerViewHolder_ViewBinding(final QuestionDetailAnswerViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The profile picture must be an AvatarView at this id, or the cast below throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.imageVw_profile, "field 'imageVwProfile' and method 'onViewClicked'");
    target.imageVwProfile = Utils.castView(view, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    imageVwProfile = view;
    // Every listener forwards p0, the clicked view, so the one handler can branch on which view
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_docName, "field 'txtVwDocName' and method 'onViewClicked'");
    target.txtVwDocName = Utils.castView(view, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    txtVwDocName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation' and method 'onViewClicked'");
    target.txtVwDocEducation = Utils.castView(view, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    txtVwDocEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_peopleHelped, "field 'txtVwPeopleHelped' and method 'onViewClicked'");
    target.txtVwPeopleHelped = Utils.castView(view, R.id.txtVw_peopleHelped, "field 'txtVwPeopleHelped'", CustomFontTextView.class);
    txtVwPeopleHelped = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ratings count is clickable too, and gives the same handler its own view to recognise.
    view = Utils.findRequiredView(source, R.id.txtVw_ratingsCount, "field 'txtVwRatingsCount' and method 'onViewClicked'");
    target.txtVwRatingsCount = Utils.castView(view, R.id.txtVw_ratingsCount, "field 'txtVwRatingsCount'", CustomFontTextView.class);
    txtVwRatingsCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only: they are found and cast but get no listener, so unbind() has
    // nothing to detach for them.
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
    target.txtVwThankCount = Utils.findRequiredViewAsType(source, R.id.txtVw_thankCount, "field 'txtVwThankCount'", CustomFontTextView.class);
    target.customFontTextView = Utils.findRequiredViewAsType(source, R.id.customFontTextView, "field 'customFontTextView'", CustomFontTextView.class);
    // The three rate views (no, somewhat, yes) each send their own view to the handler, which is
    // the only way it can tell which answer was chosen.
    view = Utils.findRequiredView(source, R.id.txtVw_rateNo, "field 'txtVwRateNo' and method 'onViewClicked'");
    target.txtVwRateNo = Utils.castView(view, R.id.txtVw_rateNo, "field 'txtVwRateNo'", CustomFontTextView.class);
    txtVwRateNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_rateSomewhat, "field 'txtVwRateSomewhat' and method 'onViewClicked'");
    target.txtVwRateSomewhat = Utils.castView(view, R.id.txtVw_rateSomewhat, "field 'txtVwRateSomewhat'", CustomFontTextView.class);
    txtVwRateSomewhat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_rateYes, "field 'txtVwRateYes' and method 'onViewClicked'");
    target.txtVwRateYes = Utils.castView(view, R.id.txtVw_rateYes, "field 'txtVwRateYes'", CustomFontTextView.class);
    txtVwRateYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The report row is a LinearLayout, so a tap on any child that does not consume the click
    // itself also reaches this listener.
    view = Utils.findRequiredView(source, R.id.lnrLyt_report, "field 'lnrLytReport' and method 'onViewClicked'");
    target.lnrLytReport = Utils.castView(view, R.id.lnrLyt_report, "field 'lnrLytReport'", LinearLayout.class);
    lnrLytReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailAnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first stops a second unbind() from reaching the setOnClickListener calls
    // below on fields that are already null.
    this.target = null;

    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.txtVwPeopleHelped = null;
    target.txtVwRatingsCount = null;
    target.txtVwBody = null;
    target.txtVwThankCount = null;
    target.customFontTextView = null;
    target.txtVwRateNo = null;
    target.txtVwRateSomewhat = null;
    target.txtVwRateYes = null;
    target.lnrLytReport = null;

    // Detaching each listener drops the captured holder reference the view was holding; the stored
    // view is then nulled so it is not kept either.
    imageVwProfile.setOnClickListener(null);
    imageVwProfile = null;
    txtVwDocName.setOnClickListener(null);
    txtVwDocName = null;
    txtVwDocEducation.setOnClickListener(null);
    txtVwDocEducation = null;
    txtVwPeopleHelped.setOnClickListener(null);
    txtVwPeopleHelped = null;
    txtVwRatingsCount.setOnClickListener(null);
    txtVwRatingsCount = null;
    txtVwRateNo.setOnClickListener(null);
    txtVwRateNo = null;
    txtVwRateSomewhat.setOnClickListener(null);
    txtVwRateSomewhat = null;
    txtVwRateYes.setOnClickListener(null);
    txtVwRateYes = null;
    lnrLytReport.setOnClickListener(null);
    lnrLytReport = null;
  }
}
