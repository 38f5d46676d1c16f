/*
 * Attaches an OnBoardingMedicalConditionFragment to the views of its layout. The constructor looks
 * up each required view in the source view by resource id and stores it in a fragment field. On
 * three of those views it installs debounced click listeners that call onSkipClick, onBackPress
 * and onViewClicked on the fragment, and it keeps those three views here so unbind can detach
 * their listeners. unbind may be called only once; afterwards the fragment's bound fields are null
 * and the listeners are gone.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.nex3z.flowlayout.FlowLayout;

public class OnBoardingMedicalConditionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that null is also how a second
     * unbind call is detected.
     */
    private OnBoardingMedicalConditionFragment target;

    /**
     * Clickable views are held here because unbind nulls the fragment's fields before it clears
     * their listeners.
     */
    private View txtSkipView;
    private View imgBackView;
    private View txtVwNextView;

    /**
     * source is the layout root; if an id is missing or a view has the wrong type, Utils throws
     * with the quoted field description, so binding fails at once instead of leaving a field null.
     */
    public OnBoardingMedicalConditionFragment_ViewBinding(final OnBoardingMedicalConditionFragment target, View source) {
        this.target = target;

        target.imgVwBackground = Utils.findRequiredViewAsType(source, R.id.imgVw_background, "field 'imgVwBackground'", ImageView.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
        // The raw View is found first and cast separately because both the typed field and the
        // listener need it; the description names both the field and the method so a lookup error
        // points at each.
        View view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txt_skip' and method 'onSkipClick'");
        target.txt_skip = Utils.castView(view, R.id.txt_skip, "field 'txt_skip'", CustomFontTextView.class);
        txtSkipView = view;
        // The debouncing listener drops a rapid second tap, so the fragment's handler runs once
        // per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBackPress'");
        target.img_back = Utils.castView(view2, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPress();
            }
        });
        target.donutProgress =  Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
        target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", CustomFontTextView.class);
        target.flowLayoutMedicalConditions = Utils.findRequiredViewAsType(source, R.id.flowLayout_medical_conditions, "field 'flowLayoutMedicalConditions'", FlowLayout.class);
        // The next button calls the fragment's no-argument onViewClicked, not a variant that
        // receives the tapped view.
        View view3 = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onViewClicked'");
        target.txtVwNext = Utils.castView(view3, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
        txtVwNextView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.lnrLyt_loading = Utils.findRequiredViewAsType(source, R.id.lnrLyt_loading, "field 'lnrLyt_loading'", LinearLayout.class);
        target.scrlVw_medical_condition = Utils.findRequiredViewAsType(source, R.id.scrlVw_medical_condition, "field 'scrlVw_medical_condition'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work, so a repeated call
        // finds null and throws.
        OnBoardingMedicalConditionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVwBackground = null;
        target.pageIndicator = null;
        target.txt_skip = null;
        target.img_back = null;
        target.donutProgress = null;
        target.txtVwTittle = null;
        target.text1 = null;
        target.flowLayoutMedicalConditions = null;
        target.txtVwNext = null;
        target.lnrLyt_loading=null;
        target.scrlVw_medical_condition=null;

        // Listeners are removed through the saved views so the views no longer hold callbacks into
        // the fragment.
        txtSkipView.setOnClickListener(null);
        txtSkipView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtVwNextView.setOnClickListener(null);
        txtVwNextView = null;
    }
}
