/*
 * Attaches an OnboardingBasicInfoFragment to the views of its onboarding layout, which asks for
 * gender, age and family status. The constructor looks up every required view by resource id in
 * the source view and writes it into the matching fragment field. It installs debounced click
 * listeners on five views: skip calls onSkipClick, next calls onNextButtonClick, and the gender,
 * age and family rows all call onViewClicked with the tapped view. Those five views are kept here
 * so unbind can later remove their listeners after the fragment's fields have been cleared. unbind
 * may be called only once.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.shawnlin.numberpicker.NumberPicker;

public class OnboardingBasicInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it becomes null in unbind, which marks the binding as
     * released and makes a second unbind throw.
     */
    private OnboardingBasicInfoFragment target;

    /**
     * The five views that carry click listeners, held only so unbind can detach those listeners.
     */
    private View txtSkipView;
    private View txtVwNextView;
    private View lnrLytGenderView;
    private View lnrLytAgeView;
    private View lnrLytFamilyView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class makes Utils throw with
     * the quoted field description, so construction either binds every field or fails.
     */
    public OnboardingBasicInfoFragment_ViewBinding(final OnboardingBasicInfoFragment target, View source) {
        this.target = target;

        target.imgVwBackground = Utils.findRequiredViewAsType(source, R.id.imgVw_background, "field 'imgVwBackground'", ImageView.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
        // findRequiredView plus castView is used for clickable views because the untyped View is
        // needed for the listener and for the saved reference as well as for the typed field.
        View view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txt_skip' and method 'onSkipClick'");
        target.txt_skip = Utils.castView(view, R.id.txt_skip, "field 'txt_skip'", CustomFontTextView.class);
        txtSkipView = view;
        // The debounced listener ignores a quick repeat tap, so onSkipClick runs once for a burst
        // of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClick();
            }
        });
        target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
        target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
        target.btnGender = Utils.findRequiredViewAsType(source, R.id.btn_gender, "field 'btnGender'", CustomFontTextView.class);
        target.btnAge = Utils.findRequiredViewAsType(source, R.id.btn_age, "field 'btnAge'", CustomFontTextView.class);
        target.btnFamily = Utils.findRequiredViewAsType(source, R.id.btn_family, "field 'btnFamily'", CustomFontTextView.class);
        target.lnrLytOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_options, "field 'lnrLytOptions'", LinearLayout.class);
        // The gender choices are AppCompatRadioButtons bound separately from their RadioGroup, so
        // the fragment can reach both the single buttons and the group.
        target.btnMale = Utils.findRequiredViewAsType(source, R.id.btn_male, "field 'btnMale'", AppCompatRadioButton.class);
        target.btnFemale = Utils.findRequiredViewAsType(source, R.id.btn_female, "field 'btnFemale'", AppCompatRadioButton.class);
        target.radioGroupGenderSelection = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender_selection, "field 'radioGroupGenderSelection'", RadioGroup.class);
        target.lnrLytGenderSelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_gender_selection, "field 'lnrLytGenderSelection'", LinearLayout.class);
        // The age picker is the NumberPicker widget from the shawnlin library, not the platform
        // android.widget.NumberPicker.
        target.numberpickerAge = Utils.findRequiredViewAsType(source, R.id.numberpicker_age, "field 'numberpickerAge'", NumberPicker.class);
        target.lnrLytAgeSelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_age_selection, "field 'lnrLytAgeSelection'", LinearLayout.class);
        // The six family options are bound as AppCompatRadioButton even though their field names
        // start with txtVw; a layout that declares them as another view type fails the type check
        // here.
        target.txtvwSingle = Utils.findRequiredViewAsType(source, R.id.txtvw_single, "field 'txtvwSingle'", AppCompatRadioButton.class);
        target.txtVwMarriedNoChildren = Utils.findRequiredViewAsType(source, R.id.txtVw_married_no_children, "field 'txtVwMarriedNoChildren'", AppCompatRadioButton.class);
        target.txtVwMarriedOneChildren = Utils.findRequiredViewAsType(source, R.id.txtVw_married_one_children, "field 'txtVwMarriedOneChildren'", AppCompatRadioButton.class);
        target.txtVwMarriedTwoChildren = Utils.findRequiredViewAsType(source, R.id.txtVw_married_two_children, "field 'txtVwMarriedTwoChildren'", AppCompatRadioButton.class);
        target.txtVwMarriedThreeChildren = Utils.findRequiredViewAsType(source, R.id.txtVw_married_three_children, "field 'txtVwMarriedThreeChildren'", AppCompatRadioButton.class);
        target.txtVwMarriedMoreThanThreeChildren = Utils.findRequiredViewAsType(source, R.id.txtVw_married_more_than_three_children, "field 'txtVwMarriedMoreThanThreeChildren'", AppCompatRadioButton.class);
        target.radioGroupFamily = Utils.findRequiredViewAsType(source, R.id.radioGroup_family, "field 'radioGroupFamily'", RadioGroup.class);
        target.layoutFamily = Utils.findRequiredViewAsType(source, R.id.layout_family, "field 'layoutFamily'", HorizontalScrollView.class);
        target.lnrLytFamilySelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_family_selection, "field 'lnrLytFamilySelection'", LinearLayout.class);
        // The next button goes to onNextButtonClick, a separate handler from the row handler
        // onViewClicked.
        View view2 = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onNextButtonClick'");
        target.txtVwNext = Utils.castView(view2, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
        txtVwNextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClick();
            }
        });
        target.imgVw_downArrow_gender = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_gender, "field 'imgVw_downArrow_gender'", ImageView.class);
        target.imgVw_downArrow_age = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_age, "field 'imgVw_downArrow_age'", ImageView.class);
        target.imgVw_downArrow_family = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_family, "field 'imgVw_downArrow_family'", ImageView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
        // The gender, age and family rows share one handler; it receives the tapped view v so the
        // fragment can tell which row was pressed, for example by its id.
        View view3 = Utils.findRequiredView(source, R.id.lnrLyt_gender, "field 'lnrLytGender' and method 'onViewClicked'");
        target.lnrLytGender = Utils.castView(view3, R.id.lnrLyt_gender, "field 'lnrLytGender'", LinearLayout.class);
        lnrLytGenderView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgAge = Utils.findRequiredViewAsType(source, R.id.img_age, "field 'imgAge'", ImageView.class);
        // Same pattern as the gender row: the age row is stored as a LinearLayout and also routes
        // to onViewClicked(v).
        View view4 = Utils.findRequiredView(source, R.id.lnrLyt_age, "field 'lnrLytAge' and method 'onViewClicked'");
        target.lnrLytAge = Utils.castView(view4, R.id.lnrLyt_age, "field 'lnrLytAge'", LinearLayout.class);
        lnrLytAgeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgFamily = Utils.findRequiredViewAsType(source, R.id.img_family, "field 'imgFamily'", ImageView.class);
        // The family row is the last clickable view; it too passes itself to onViewClicked.
        View view5 = Utils.findRequiredView(source, R.id.lnrLyt_family, "field 'lnrLytFamily' and method 'onViewClicked'");
        target.lnrLytFamily = Utils.castView(view5, R.id.lnrLyt_family, "field 'lnrLytFamily'", LinearLayout.class);
        lnrLytFamilyView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field before nulling anything, so calling unbind
        // again throws IllegalStateException instead of repeating the work.
        OnboardingBasicInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound fragment field is set to null, so the fragment holds no view references
        // after this point.
        target.imgVwBackground = null;
        target.pageIndicator = null;
        target.txt_skip = null;
        target.donutProgress = null;
        target.txtVwTittle = null;
        target.btnGender = null;
        target.btnAge = null;
        target.btnFamily = null;
        target.lnrLytOptions = null;
        target.btnMale = null;
        target.btnFemale = null;
        target.radioGroupGenderSelection = null;
        target.lnrLytGenderSelection = null;
        target.numberpickerAge = null;
        target.lnrLytAgeSelection = null;
        target.txtvwSingle = null;
        target.txtVwMarriedNoChildren = null;
        target.txtVwMarriedOneChildren = null;
        target.txtVwMarriedTwoChildren = null;
        target.txtVwMarriedThreeChildren = null;
        target.txtVwMarriedMoreThanThreeChildren = null;
        target.radioGroupFamily = null;
        target.layoutFamily = null;
        target.lnrLytFamilySelection = null;
        target.txtVwNext = null;
        target.imgVw_downArrow_gender = null;
        target.imgVw_downArrow_age = null;
        target.imgVw_downArrow_family = null;
        target.imgGender = null;
        target.lnrLytGender = null;
        target.imgAge = null;
        target.lnrLytAge = null;
        target.imgFamily = null;
        target.lnrLytFamily = null;

        // Listeners are cleared through the views saved here, since the fragment's own references
        // were nulled above; each saved view is then dropped as well.
        txtSkipView.setOnClickListener(null);
        txtSkipView = null;
        txtVwNextView.setOnClickListener(null);
        txtVwNextView = null;
        lnrLytGenderView.setOnClickListener(null);
        lnrLytGenderView = null;
        lnrLytAgeView.setOnClickListener(null);
        lnrLytAgeView = null;
        lnrLytFamilyView.setOnClickListener(null);
        lnrLytFamilyView = null;
    }
}
