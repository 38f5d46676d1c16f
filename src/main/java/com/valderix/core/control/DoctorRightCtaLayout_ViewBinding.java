/*
 * Connects eighteen view fields of DoctorRightCtaLayout to the views with matching ids under a
 * source view, and clears them on unbind. The constructor sets every field in one pass, and unbind
 * nulls each of them along with the stored target. The layout's fields therefore hold views only
 * between the two calls, and a second unbind throws IllegalStateException.
 */
package com.valderix.core.control;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class DoctorRightCtaLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  private DoctorRightCtaLayout target;

  /**
   * source is the view searched for each id. It has to contain all eighteen ids, since every
   * lookup here is a required one.
   */
  public DoctorRightCtaLayout_ViewBinding(DoctorRightCtaLayout target, View source) {
    this.target = target;

    // The text fields use findRequiredViewAsType, which checks the found view against
    // CustomFontTextView as well as finding it.
    target.txtVwPeopleHelped = Utils.findRequiredViewAsType(source, R.id.txtVw_peopleHelped, "field 'txtVwPeopleHelped'", CustomFontTextView.class);
    target.txtVwRatingsCount = Utils.findRequiredViewAsType(source, R.id.txtVw_ratingsCount, "field 'txtVwRatingsCount'", CustomFontTextView.class);
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.txtVwSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_speciality, "field 'txtVwSpeciality'", CustomFontTextView.class);
    target.txtVwClinicName = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicName, "field 'txtVwClinicName'", CustomFontTextView.class);
    // Both buttons are looked up as Button views, under the ids btn_bookApoointment and btn_call.
    target.btnBookApoointment = Utils.findRequiredViewAsType(source, R.id.btn_bookApoointment, "field 'btnBookApoointment'", Button.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
    target.txtVwClinicCity = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicCity, "field 'txtVwClinicCity'", CustomFontTextView.class);
    target.txtVwAvailableToday = Utils.findRequiredViewAsType(source, R.id.txtVw_availableToday, "field 'txtVwAvailableToday'", CustomFontTextView.class);
    target.lnrLytClinicImages = Utils.findRequiredViewAsType(source, R.id.lnrLyt_clinicImages, "field 'lnrLytClinicImages'", LinearLayout.class);
    // vwConsultOnline is the only field bound without a type check, as a plain View, so any view
    // type under that id is accepted.
    target.vwConsultOnline = Utils.findRequiredView(source, R.id.vw_consultOnline, "field 'vwConsultOnline'");
    target.txtVwConsultOnline = Utils.findRequiredViewAsType(source, R.id.txtVw_consultOnline, "field 'txtVwConsultOnline'", CustomFontTextView.class);
    target.txtVwExperience = Utils.findRequiredViewAsType(source, R.id.txtVw_experience, "field 'txtVwExperience'", CustomFontTextView.class);
    target.txtVwListingType = Utils.findRequiredViewAsType(source, R.id.txtVw_listingType, "field 'txtVwListingType'", CustomFontTextView.class);
    target.imgVwOnline = Utils.findRequiredViewAsType(source, R.id.imgVw_online, "field 'imgVwOnline'", ImageView.class);
    target.txtVwOffers = Utils.findRequiredViewAsType(source, R.id.txtVw_offers, "field 'txtVwOffers'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable after this.target is set to null, so its fields
    // can still be cleared below.
    DoctorRightCtaLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were set, releasing every view the target held.
    target.txtVwPeopleHelped = null;
    target.txtVwRatingsCount = null;
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.txtVwSpeciality = null;
    target.txtVwClinicName = null;
    target.btnBookApoointment = null;
    target.btnCall = null;
    target.txtVwClinicCity = null;
    target.txtVwAvailableToday = null;
    target.lnrLytClinicImages = null;
    target.vwConsultOnline = null;
    target.txtVwConsultOnline = null;
    target.txtVwExperience = null;
    target.txtVwListingType = null;
    target.imgVwOnline = null;
    target.txtVwOffers = null;
  }
}
