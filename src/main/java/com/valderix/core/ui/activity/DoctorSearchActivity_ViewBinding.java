/*
 * Binds the search screen's back image, title view, toolbar, tab layout and view pager from a
 * source view into DoctorSearchActivity fields. Taps on the back image go to onViewClicked and
 * taps on the title view go to onViewClick. The two clicked views are kept privately so unbind can
 * detach their listeners after clearing the activity's fields, and unbind works only once.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class DoctorSearchActivity_ViewBinding implements Unbinder {
    private DoctorSearchActivity target;
    private View imgVwBackClickView;
    private View editTittleClickView;

    public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target, View source) {
        this.target = target;

        // Fails immediately if the id is missing or the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
        target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
        imgVwBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // The title view goes to onViewClick, a different handler from the back image's
        // onViewClicked; both handlers take no argument, so neither one learns which view was
        // tapped.
        view = Utils.findRequiredView(source, R.id.edit_tittle, "field 'editTittle' and method 'onViewClick'");
        target.editTittle = Utils.castView(view, R.id.edit_tittle, "field 'editTittle'", CustomFontTextView.class);
        editTittleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick();
            }
        });
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DoctorSearchActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already nulled
        // ClickView fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVwBack = null;
        target.editTittle = null;
        target.myToolbar = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listeners releases the activity that they captured.
        imgVwBackClickView.setOnClickListener(null);
        imgVwBackClickView = null;
        editTittleClickView.setOnClickListener(null);
        editTittleClickView = null;
    }
}
