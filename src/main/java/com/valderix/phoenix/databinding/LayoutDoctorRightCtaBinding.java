/*
 * Wraps the view tree of layout_doctor_right_cta in an object whose public fields point straight
 * at its child views, so callers need no lookups of their own. inflate builds the tree from the
 * layout resource and passes it to bind. bind finds each required child by ID, casts the root, and
 * calls the private constructor only after every lookup succeeds. A missing child ends binding
 * with a NullPointerException that names the first absent ID. The root is held privately and is
 * reachable from outside only as mainLayout, which is the same object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class LayoutDoctorRightCtaBinding {
  /**
   * The root passed to bind. It is the same ConstraintLayout that mainLayout holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBookApoointment;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgVwOnline;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final FrameLayout llOffers;

  @NonNull
  public final LinearLayout lnrLytClinicImages;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and rootView always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CustomFontTextView txtVwAvailableToday;

  @NonNull
  public final CustomFontTextView txtVwClinicCity;

  @NonNull
  public final CustomFontTextView txtVwClinicName;

  @NonNull
  public final CustomFontTextView txtVwConsultOnline;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwExperience;

  @NonNull
  public final CustomFontTextView txtVwListingType;

  @NonNull
  public final CustomFontTextView txtVwOffers;

  @NonNull
  public final CustomFontTextView txtVwPeopleHelped;

  @NonNull
  public final CustomFontTextView txtVwRatingsCount;

  @NonNull
  public final CustomFontTextView txtVwSpeciality;

  @NonNull
  public final View vwConsultOnline;

  /**
   * Receives views that bind has already resolved. The constructor is private and bind checks each
   * lookup for null first, so no field of a built instance is null.
   */
  private LayoutDoctorRightCtaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBookApoointment,
      @NonNull Button btnCall, @NonNull AvatarView imageVwProfile, @NonNull ImageView imgVwOnline,
      @NonNull LinearLayout llExp, @NonNull FrameLayout llOffers, @NonNull LinearLayout lnrLytClinicImages,
      @NonNull ConstraintLayout mainLayout, @NonNull CustomFontTextView txtVwAvailableToday,
      @NonNull CustomFontTextView txtVwClinicCity, @NonNull CustomFontTextView txtVwClinicName,
      @NonNull CustomFontTextView txtVwConsultOnline, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName, @NonNull CustomFontTextView txtVwExperience,
      @NonNull CustomFontTextView txtVwListingType, @NonNull CustomFontTextView txtVwOffers,
      @NonNull CustomFontTextView txtVwPeopleHelped, @NonNull CustomFontTextView txtVwRatingsCount,
      @NonNull CustomFontTextView txtVwSpeciality, @NonNull View vwConsultOnline) {
    this.rootView = rootView;
    this.btnBookApoointment = btnBookApoointment;
    this.btnCall = btnCall;
    this.imageVwProfile = imageVwProfile;
    this.imgVwOnline = imgVwOnline;
    this.llExp = llExp;
    this.llOffers = llOffers;
    this.lnrLytClinicImages = lnrLytClinicImages;
    this.mainLayout = mainLayout;
    this.txtVwAvailableToday = txtVwAvailableToday;
    this.txtVwClinicCity = txtVwClinicCity;
    this.txtVwClinicName = txtVwClinicName;
    this.txtVwConsultOnline = txtVwConsultOnline;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwExperience = txtVwExperience;
    this.txtVwListingType = txtVwListingType;
    this.txtVwOffers = txtVwOffers;
    this.txtVwPeopleHelped = txtVwPeopleHelped;
    this.txtVwRatingsCount = txtVwRatingsCount;
    this.txtVwSpeciality = txtVwSpeciality;
    this.vwConsultOnline = vwConsultOnline;
  }

  /**
   * Inflates with attach fixed at false, so the inflater still uses parent to build layout params
   * for the root, then adds the root itself only when asked. parent must be non-null when
   * attachToParent is true, or addView is called on a null reference.
   */
  @NonNull
  public static LayoutDoctorRightCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doctor_right_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a child is missing, the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves twenty child views by ID and takes the root as mainLayout. rootView must be a
   * ConstraintLayout and must contain every listed ID somewhere below it.
   */
  @NonNull
  public static LayoutDoctorRightCtaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, past the constructor call, to the error
    // code below, with id still holding the ID that failed. The checks run in a fixed order, so
    // only the first missing view is reported. For example, if both btn_call and txtVw_offers are
    // absent, the break after btn_call fires and txtVw_offers is never looked up.
    missingId: {
      id = R.id.btn_bookApoointment;
      Button btnBookApoointment = ViewBindings.findChildViewById(rootView, id);
      if (btnBookApoointment == null) {
        break missingId;
      }

      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.imgVw_online;
      ImageView imgVwOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgVwOnline == null) {
        break missingId;
      }

      id = R.id.llExp;
      LinearLayout llExp = ViewBindings.findChildViewById(rootView, id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.llOffers;
      FrameLayout llOffers = ViewBindings.findChildViewById(rootView, id);
      if (llOffers == null) {
        break missingId;
      }

      id = R.id.lnrLyt_clinicImages;
      LinearLayout lnrLytClinicImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytClinicImages == null) {
        break missingId;
      }

      // The root, not a child, fills mainLayout. This cast throws ClassCastException if rootView
      // is not a ConstraintLayout. Because it runs after the first seven lookups, a missing view
      // among those seven is reported before a wrong root type is.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.txtVw_availableToday;
      CustomFontTextView txtVwAvailableToday = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAvailableToday == null) {
        break missingId;
      }

      id = R.id.txtVw_clinicCity;
      CustomFontTextView txtVwClinicCity = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicCity == null) {
        break missingId;
      }

      id = R.id.txtVw_clinicName;
      CustomFontTextView txtVwClinicName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicName == null) {
        break missingId;
      }

      id = R.id.txtVw_consultOnline;
      CustomFontTextView txtVwConsultOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConsultOnline == null) {
        break missingId;
      }

      id = R.id.txtVw_docEducation;
      CustomFontTextView txtVwDocEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocEducation == null) {
        break missingId;
      }

      id = R.id.txtVw_docName;
      CustomFontTextView txtVwDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocName == null) {
        break missingId;
      }

      id = R.id.txtVw_experience;
      CustomFontTextView txtVwExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtVwExperience == null) {
        break missingId;
      }

      id = R.id.txtVw_listingType;
      CustomFontTextView txtVwListingType = ViewBindings.findChildViewById(rootView, id);
      if (txtVwListingType == null) {
        break missingId;
      }

      id = R.id.txtVw_offers;
      CustomFontTextView txtVwOffers = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOffers == null) {
        break missingId;
      }

      id = R.id.txtVw_peopleHelped;
      CustomFontTextView txtVwPeopleHelped = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPeopleHelped == null) {
        break missingId;
      }

      id = R.id.txtVw_ratingsCount;
      CustomFontTextView txtVwRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingsCount == null) {
        break missingId;
      }

      id = R.id.txtVw_speciality;
      CustomFontTextView txtVwSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSpeciality == null) {
        break missingId;
      }

      id = R.id.vw_consultOnline;
      View vwConsultOnline = ViewBindings.findChildViewById(rootView, id);
      if (vwConsultOnline == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root is cast again here to fill the
      // private rootView field.
      return new LayoutDoctorRightCtaBinding((ConstraintLayout) rootView, btnBookApoointment,
          btnCall, imageVwProfile, imgVwOnline, llExp, llOffers, lnrLytClinicImages, mainLayout,
          txtVwAvailableToday, txtVwClinicCity, txtVwClinicName, txtVwConsultOnline,
          txtVwDocEducation, txtVwDocName, txtVwExperience, txtVwListingType, txtVwOffers,
          txtVwPeopleHelped, txtVwRatingsCount, txtVwSpeciality, vwConsultOnline);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message. The
    // failure surfaces as a thrown NullPointerException, not as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
