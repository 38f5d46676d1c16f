/*
 * Looks up each view the doctor profile screen uses inside a source view by resource id and stores
 * it in the matching field of the DoctorProfileActivity. It also attaches debounced click
 * listeners to the back image and to the call, ca and book text views. The source hierarchy must
 * already contain every listed id, because each lookup is required and fails at once otherwise.
 * The private ClickView fields keep the views that received listeners so unbind can detach them
 * later. unbind clears the activity's fields and those listeners, and it can run only once per
 * binding.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

public class DoctorProfileActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs; a null value here marks the binding as already cleared.
     */
    private DoctorProfileActivity target;
    /**
     * Kept so unbind removes the listener from the same view instance it was set on.
     */
    private View imgBackClickView;
    private View txtVwCallClickView;
    private View txtVwCaClickView;
    private View txtVwBookClickView;

    public DoctorProfileActivity_ViewBinding(DoctorProfileActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent or the view is not
        // of the given class, and the error names the quoted field, so a layout change surfaces
        // here rather than as a later null pointer.
        target.imgVwPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgVw_placeHolder, "field 'imgVwPlaceHolder'", ImageView.class);
        target.imgVwUserPic = Utils.findRequiredViewAsType(source, R.id.imgVw_userPic, "field 'imgVwUserPic'", RoundedImage.class);
        target.imgVwOnline = Utils.findRequiredViewAsType(source, R.id.imgVw_online, "field 'imgVwOnline'", ImageView.class);
        target.frmLytDocImage = Utils.findRequiredViewAsType(source, R.id.frmLyt_docImage, "field 'frmLytDocImage'", FrameLayout.class);
        target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
        target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
        target.txtVwDocSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_docSpeciality, "field 'txtVwDocSpeciality'", CustomFontTextView.class);
        target.imgVwExp = Utils.findRequiredViewAsType(source, R.id.imgVw_exp, "field 'imgVwExp'", ImageView.class);
        // The view is first fetched untyped so that one reference can be cast into the field and
        // also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // DebouncingOnClickListener drops a further click that arrives before the main thread has
        // reset it, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Back uses the no-argument handler, unlike the call, ca and book views below,
                // which share onClick.
                target.onViewClicked();
            }
        });
        target.txtVwDocExperience = Utils.findRequiredViewAsType(source, R.id.txtVw_docExperience, "field 'txtVwDocExperience'", CustomFontTextView.class);
        target.imgVwDocHelped = Utils.findRequiredViewAsType(source, R.id.imgVw_docHelped, "field 'imgVwDocHelped'", ImageView.class);
        target.txtVwDocHelped = Utils.findRequiredViewAsType(source, R.id.txtVw_docHelped, "field 'txtVwDocHelped'", CustomFontTextView.class);
        target.relLytHeader = Utils.findRequiredViewAsType(source, R.id.relLyt_header, "field 'relLytHeader'", RelativeLayout.class);
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.progBarDocProfile = Utils.findRequiredViewAsType(source, R.id.progBar_docProfile, "field 'progBarDocProfile'", ProgressBar.class);
        target.txtVwMoreClinics = Utils.findRequiredViewAsType(source, R.id.txtVw_moreClinics, "field 'txtVwMoreClinics'", CustomFontTextView.class);
        target.cardVwMoreClinics = Utils.findRequiredViewAsType(source, R.id.cardVw_moreClinics, "field 'cardVwMoreClinics'", CardView.class);
        // Call, ca and book all feed the same onClick(View) with the tapped view, so that method
        // has to tell them apart, for example by view id; changing an id here means changing the
        // matching branch there.
        view = Utils.findRequiredView(source, R.id.txtVw_call, "field 'txtVwCall' and method 'onClick'");
        target.txtVwCall = Utils.castView(view, R.id.txtVw_call, "field 'txtVwCall'", CustomFontTextView.class);
        txtVwCallClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_ca, "field 'txtVwCa' and method 'onClick'");
        target.txtVwCa = Utils.castView(view, R.id.txtVw_ca, "field 'txtVwCa'", CustomFontTextView.class);
        txtVwCaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_book, "field 'txtVwBook' and method 'onClick'");
        target.txtVwBook = Utils.castView(view, R.id.txtVw_book, "field 'txtVwBook'", CustomFontTextView.class);
        txtVwBookClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lnrLytFooterCTAs = Utils.findRequiredViewAsType(source, R.id.lnrLyt_footerCTAs, "field 'lnrLytFooterCTAs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the rest of the method can still write
        // the activity's fields.
        DoctorProfileActivity target = this.target;
        // Without this check a repeat call would fail later on the already nulled ClickView
        // fields; this way it fails with a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity drop its references to the view hierarchy even if
        // the activity object outlives it.
        target.imgVwPlaceHolder = null;
        target.imgVwUserPic = null;
        target.imgVwOnline = null;
        target.frmLytDocImage = null;
        target.txtVwDocName = null;
        target.txtVwDocEducation = null;
        target.txtVwDocSpeciality = null;
        target.imgVwExp = null;
        target.imgBack = null;
        target.txtVwDocExperience = null;
        target.imgVwDocHelped = null;
        target.txtVwDocHelped = null;
        target.relLytHeader = null;
        target.txtVwTitle = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.appbarMain = null;
        target.viewpager = null;
        target.progBarDocProfile = null;
        target.txtVwMoreClinics = null;
        target.cardVwMoreClinics = null;
        target.txtVwCall = null;
        target.txtVwCa = null;
        target.txtVwBook = null;
        target.lnrLytFooterCTAs = null;

        // Each listener captured target, so removing it stops the views from keeping the activity
        // reachable; the ClickView fields are then nulled as well.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        txtVwCallClickView.setOnClickListener(null);
        txtVwCallClickView = null;
        txtVwCaClickView.setOnClickListener(null);
        txtVwCaClickView = null;
        txtVwBookClickView.setOnClickListener(null);
        txtVwBookClickView = null;
    }
}
