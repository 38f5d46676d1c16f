/*
 * Binds the clinic profile screen's header, toolbar, tab, pager and footer call-to-action views
 * into ClinicProfileActivity's fields. Only the call and book texts get click listeners, and both
 * pass the clicked view to the same onClick(View), so the activity tells them apart by the view it
 * receives. Those two views are also stored privately so unbind can remove their listeners.
 * Lookups run in the order written, and the first missing id or mismatched type throws, which
 * leaves the later fields unset.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class ClinicProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this.
   */
  private ClinicProfileActivity target;

  /**
   * Keeps the call text view for unbind. view7f0a083c does the same for the book text.
   */
  private View view7f0a0841;

  private View view7f0a083c;

  public ClinicProfileActivity_ViewBinding(final ClinicProfileActivity target, View source) {
    this.target = target;

    // Shared temporary for the views that need both a typed field and a listener.
    View view;
    // The declared type matters: the placeholder is bound as an ImageView, while the profile
    // picture below must be an AvatarView or binding throws.
    target.imgVwPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgVw_placeHolder, "field 'imgVwPlaceHolder'", ImageView.class);
    target.imageVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", AvatarView.class);
    target.txtVwClinicName = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicName, "field 'txtVwClinicName'", CustomFontTextView.class);
    target.txtVwClinicSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicSpeciality, "field 'txtVwClinicSpeciality'", CustomFontTextView.class);
    target.txtVwClinicLocality = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicLocality, "field 'txtVwClinicLocality'", CustomFontTextView.class);
    target.imgVwDoc = Utils.findRequiredViewAsType(source, R.id.imgVw_doc, "field 'imgVwDoc'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtVwDoc = Utils.findRequiredViewAsType(source, R.id.txtVw_doc, "field 'txtVwDoc'", CustomFontTextView.class);
    target.imgVwClinicFees = Utils.findRequiredViewAsType(source, R.id.imgVw_clinicFees, "field 'imgVwClinicFees'", ImageView.class);
    target.txtVwClinicFees = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicFees, "field 'txtVwClinicFees'", CustomFontTextView.class);
    target.imgVwRating = Utils.findRequiredViewAsType(source, R.id.imgVw_rating, "field 'imgVwRating'", ImageView.class);
    target.txtVwDocHelped = Utils.findRequiredViewAsType(source, R.id.txtVw_docHelped, "field 'txtVwDocHelped'", CustomFontTextView.class);
    target.relLytHeader = Utils.findRequiredViewAsType(source, R.id.relLyt_header, "field 'relLytHeader'", LinearLayout.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // progBar_clinicProfile must be a plain ProgressBar here, unlike the CustomProgressBar that
    // the other screens' bindings expect.
    target.progBarClinicProfile = Utils.findRequiredViewAsType(source, R.id.progBar_clinicProfile, "field 'progBarClinicProfile'", ProgressBar.class);
    // The description names both the field and onClick, so a missing txtVw_call reports that
    // neither could be wired.
    view = Utils.findRequiredView(source, R.id.txtVw_call, "field 'txtVwCall' and method 'onClick'");
    target.txtVwCall = Utils.castView(view, R.id.txtVw_call, "field 'txtVwCall'", CustomFontTextView.class);
    view7f0a0841 = view;
    // Debouncing drops a tap that arrives while an earlier debounced click is still pending, so
    // onClick runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_book, "field 'txtVwBook' and method 'onClick'");
    target.txtVwBook = Utils.castView(view, R.id.txtVw_book, "field 'txtVwBook'", CustomFontTextView.class);
    view7f0a083c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lnrLytFooterCTAs = Utils.findRequiredViewAsType(source, R.id.lnrLyt_footerCTAs, "field 'lnrLytFooterCTAs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClinicProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the two clickable ones, so the activity keeps no
    // stale views after unbind.
    target.imgVwPlaceHolder = null;
    target.imageVwProfilePic = null;
    target.txtVwClinicName = null;
    target.txtVwClinicSpeciality = null;
    target.txtVwClinicLocality = null;
    target.imgVwDoc = null;
    target.imgBack = null;
    target.txtVwDoc = null;
    target.imgVwClinicFees = null;
    target.txtVwClinicFees = null;
    target.imgVwRating = null;
    target.txtVwDocHelped = null;
    target.relLytHeader = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbarMain = null;
    target.viewpager = null;
    target.progBarClinicProfile = null;
    target.txtVwCall = null;
    target.txtVwBook = null;
    target.lnrLytFooterCTAs = null;

    // Listener removal uses the privately held references because the activity's fields were
    // already nulled above.
    view7f0a0841.setOnClickListener(null);
    view7f0a0841 = null;
    view7f0a083c.setOnClickListener(null);
    view7f0a083c = null;
  }
}
