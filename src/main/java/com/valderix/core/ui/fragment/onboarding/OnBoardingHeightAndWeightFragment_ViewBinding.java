/*
 * Binds the views of the height and weight onboarding layout to OnBoardingHeightAndWeightFragment
 * and routes clicks on five of those views to the fragment's handlers. The constructor finds each
 * required view by id and casts it where a type is needed. For the skip, back, next, height and
 * weight views it also installs a debouncing click listener and keeps the view in a private field.
 * unbind() nulls every fragment field and then uses the kept views to remove those listeners, so
 * both methods must list the same views and the same clickable ones.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * The five View fields below exist only so that unbind() can reach the views whose listeners it
 * must detach, because the fragment's own copies are nulled first.
 */
public class OnBoardingHeightAndWeightFragment_ViewBinding implements Unbinder {
  private OnBoardingHeightAndWeightFragment target;

  private View txtSkipView;

  private View imgBackView;

  private View txtVwNextView;

  private View lnrLytHeightView;

  private View lnrLytWeightView;

  /**
   * target is final because the anonymous listeners capture it and call its handlers. A missing
   * required id, or a view of the wrong class, makes the lookup throw with the quoted description
   * and stops binding part way.
   */
  public OnBoardingHeightAndWeightFragment_ViewBinding(
      final OnBoardingHeightAndWeightFragment target, View source) {
    this.target = target;

    target.imgVwBackground = Utils.findRequiredViewAsType(source, R.id.imgVw_background, "field 'imgVwBackground'", ImageView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    // One local is reused for each clickable view: it is looked up once, cast into the fragment
    // field, kept for unbind(), and given its listener.
    View view;
    // The description names both the field and the handler, so a failure message points at the
    // click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txt_skip' and method 'onSkipClick'");
    target.txt_skip = Utils.castView(view, R.id.txt_skip, "field 'txt_skip'", CustomFontTextView.class);
    txtSkipView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before it
    // re-enables itself on the main thread, so a fast double tap on skip reaches onSkipClick()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBackPress'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPress();
      }
    });
    // These views get fields only; this binding attaches no click handling to them.
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.btnWeight = Utils.findRequiredViewAsType(source, R.id.btn_weight, "field 'btnWeight'", CustomFontTextView.class);
    target.btnHeight = Utils.findRequiredViewAsType(source, R.id.btn_height, "field 'btnHeight'", CustomFontTextView.class);
    target.lnrLytOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_options, "field 'lnrLytOptions'", LinearLayout.class);
    target.numberpickerWeight = Utils.findRequiredViewAsType(source, R.id.numberpicker_weight, "field 'numberpickerWeight'", NumberPicker.class);
    target.lnrLytWeightSelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_weight_selection, "field 'lnrLytWeightSelection'", LinearLayout.class);
    target.numberpickerHeight = Utils.findRequiredViewAsType(source, R.id.numberpicker_height, "field 'numberpickerHeight'", NumberPicker.class);
    target.lnrLytHeightSelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_height_selection, "field 'lnrLytHeightSelection'", LinearLayout.class);
    // Next is the third clickable view, and its listener calls onNextButtonClick() with no
    // argument.
    view = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onNextButtonClick'");
    target.txtVwNext = Utils.castView(view, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
    txtVwNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextButtonClick();
      }
    });
    target.imgVw_downArrow_weight = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_weight, "field 'imgVw_downArrow_weight'", ImageView.class);
    target.imgVw_downArrow_height = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_height, "field 'imgVw_downArrow_height'", ImageView.class);
    target.imgHeight = Utils.findRequiredViewAsType(source, R.id.img_height, "field 'imgHeight'", ImageView.class);
    // The height and weight rows share onViewClicked and pass along the clicked view, so the
    // handler receives the tapped row, the view with id lnrLyt_height or lnrLyt_weight.
    view = Utils.findRequiredView(source, R.id.lnrLyt_height, "field 'lnrLytHeight' and method 'onViewClicked'");
    target.lnrLytHeight = Utils.castView(view, R.id.lnrLyt_height, "field 'lnrLytHeight'", LinearLayout.class);
    lnrLytHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // imgWeight sits between the two clickable rows and gets no listener.
    target.imgWeight = Utils.findRequiredViewAsType(source, R.id.img_weight, "field 'imgWeight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_weight, "field 'lnrLytWeight' and method 'onViewClicked'");
    target.lnrLytWeight = Utils.castView(view, R.id.lnrLyt_weight, "field 'lnrLytWeight'", LinearLayout.class);
    lnrLytWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the method clear this.target before it touches the fragment's fields.
    OnBoardingHeightAndWeightFragment target = this.target;
    // A repeated unbind() finds target already null and fails instead of detaching listeners a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field written in the constructor is nulled, including the five clickable views, so the
    // fragment keeps no references into the old layout.
    target.imgVwBackground = null;
    target.pageIndicator = null;
    target.txt_skip = null;
    target.img_back = null;
    target.donutProgress = null;
    target.txtVwTittle = null;
    target.btnWeight = null;
    target.btnHeight = null;
    target.lnrLytOptions = null;
    target.numberpickerWeight = null;
    target.lnrLytWeightSelection = null;
    target.numberpickerHeight = null;
    target.lnrLytHeightSelection = null;
    target.txtVwNext = null;
    target.imgVw_downArrow_weight = null;
    target.imgVw_downArrow_height = null;
    target.imgHeight = null;
    target.lnrLytHeight = null;
    target.imgWeight = null;
    target.lnrLytWeight = null;

    // Listeners are removed after the fields are cleared, using the kept views because the
    // fragment fields are already null; this drops each listener's captured reference to the
    // fragment.
    txtSkipView.setOnClickListener(null);
    txtSkipView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtVwNextView.setOnClickListener(null);
    txtVwNextView = null;
    // The height and weight rows are released last, in the same order in which they were bound.
    lnrLytHeightView.setOnClickListener(null);
    lnrLytHeightView = null;
    lnrLytWeightView.setOnClickListener(null);
    lnrLytWeightView = null;
  }
}
