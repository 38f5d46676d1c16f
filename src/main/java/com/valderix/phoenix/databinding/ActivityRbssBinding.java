/*
 * Binds the views of the activity_rbss layout to typed fields so callers need no findViewById
 * calls. A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated root to bind. Both paths go through bind, which looks up each of the 23
 * required child ids under the root in a fixed order. bind builds an instance only when every
 * lookup succeeds, so a returned binding never holds a null view. The first id that cannot be
 * found ends the lookups and becomes the message of the thrown exception.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

/**
 * Instances exist only through bind, and every view reference is final. A binding therefore keeps
 * pointing at the views of the one layout it was built from and has no reset or rebind step.
 */
public final class ActivityRbssBinding {
  /**
   * The layout's root view. It is kept private, is handed out only through getRoot, and is stored
   * as a ConstraintLayout because bind casts the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned exactly once, in the constructor, from a view that bind
   * has already checked is non-null. Callers can read these fields directly without null checks.
   */
  @NonNull
  public final CardView cardVwSearchLocation;

  @NonNull
  public final View dividerInfoCard;

  @NonNull
  public final ImageView imgVwArrow;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final AvatarView imgVwDoctor;

  @NonNull
  public final ImageView imgVwLogo;

  @NonNull
  public final ImageView imgVwMapCenterPin;

  @NonNull
  public final AvatarView imgVwMyLocation;

  @NonNull
  public final ImageView imgVwSwan;

  @NonNull
  public final LinearLayout lnrLytDoctorInfo;

  @NonNull
  public final LinearLayout lnrLytInfoCard;

  @NonNull
  public final TextView searchVwLocation;

  @NonNull
  public final CustomFontTextView textVwNoData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwAirQuality;

  @NonNull
  public final CustomFontTextView txtVwAirQualityReading;

  @NonNull
  public final CustomFontTextView txtVwClinicLocation;

  @NonNull
  public final CustomFontTextView txtVwDescription;

  @NonNull
  public final CustomFontTextView txtVwDoctorName;

  @NonNull
  public final CustomFontTextView txtVwDoctorTitle;

  @NonNull
  public final CustomFontTextView txtVwRatingLoction;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final View viewCenterMap;

  /**
   * Private, so bind is the only place that supplies the views. Its parameter order must match the
   * argument order of the constructor call at the end of bind, or views would land in the wrong
   * fields.
   */
  private ActivityRbssBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardVwSearchLocation, @NonNull View dividerInfoCard,
      @NonNull ImageView imgVwArrow, @NonNull ImageView imgVwBack, @NonNull AvatarView imgVwDoctor,
      @NonNull ImageView imgVwLogo, @NonNull ImageView imgVwMapCenterPin,
      @NonNull AvatarView imgVwMyLocation, @NonNull ImageView imgVwSwan,
      @NonNull LinearLayout lnrLytDoctorInfo, @NonNull LinearLayout lnrLytInfoCard,
      @NonNull TextView searchVwLocation, @NonNull CustomFontTextView textVwNoData,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwAirQuality,
      @NonNull CustomFontTextView txtVwAirQualityReading,
      @NonNull CustomFontTextView txtVwClinicLocation,
      @NonNull CustomFontTextView txtVwDescription, @NonNull CustomFontTextView txtVwDoctorName,
      @NonNull CustomFontTextView txtVwDoctorTitle, @NonNull CustomFontTextView txtVwRatingLoction,
      @NonNull CustomFontTextView txtVwTitle, @NonNull View viewCenterMap) {
    this.rootView = rootView;
    this.cardVwSearchLocation = cardVwSearchLocation;
    this.dividerInfoCard = dividerInfoCard;
    this.imgVwArrow = imgVwArrow;
    this.imgVwBack = imgVwBack;
    this.imgVwDoctor = imgVwDoctor;
    this.imgVwLogo = imgVwLogo;
    this.imgVwMapCenterPin = imgVwMapCenterPin;
    this.imgVwMyLocation = imgVwMyLocation;
    this.imgVwSwan = imgVwSwan;
    this.lnrLytDoctorInfo = lnrLytDoctorInfo;
    this.lnrLytInfoCard = lnrLytInfoCard;
    this.searchVwLocation = searchVwLocation;
    this.textVwNoData = textVwNoData;
    this.toolbar = toolbar;
    this.txtVwAirQuality = txtVwAirQuality;
    this.txtVwAirQualityReading = txtVwAirQualityReading;
    this.txtVwClinicLocation = txtVwClinicLocation;
    this.txtVwDescription = txtVwDescription;
    this.txtVwDoctorName = txtVwDoctorName;
    this.txtVwDoctorTitle = txtVwDoctorTitle;
    this.txtVwRatingLoction = txtVwRatingLoction;
    this.txtVwTitle = txtVwTitle;
    this.viewCenterMap = viewCenterMap;
  }

  /**
   * Returns the stored root unchanged. This is the view to pass to setContentView or to attach
   * elsewhere after a detached inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root comes back detached, and
   * any layout params are left for the caller to set.
   */
  @NonNull
  public static ActivityRbssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_rbss and binds it, optionally adding the new root to parent. The parent must
   * be non-null when attachToParent is true, because it is dereferenced directly.
   */
  @NonNull
  public static ActivityRbssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching even when a parent is given. The parent still
    // supplies the root's layout params, and adding the root is left to the explicit addView
    // below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_rbss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView and wraps them in a new binding. If any is absent it
   * throws a NullPointerException naming that id instead of returning a partial binding.
   */
  @NonNull
  public static ActivityRbssBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // throw after it. Assigning id before each lookup makes it name exactly the view that failed.
    missingId: {
      id = R.id.cardVw_search_location;
      // The lookup searches the views beneath rootView, not rootView itself. A null result means
      // the inflated layout has no view with this id, and the check that follows ends the whole
      // bind.
      CardView cardVwSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearchLocation == null) {
        break missingId;
      }

      id = R.id.divider_info_card;
      View dividerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfoCard == null) {
        break missingId;
      }

      id = R.id.imgVw_arrow;
      ImageView imgVwArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVwArrow == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.imgVw_doctor;
      AvatarView imgVwDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDoctor == null) {
        break missingId;
      }

      id = R.id.imgVw_logo;
      ImageView imgVwLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVwLogo == null) {
        break missingId;
      }

      id = R.id.imgVw_map_center_pin;
      ImageView imgVwMapCenterPin = ViewBindings.findChildViewById(rootView, id);
      if (imgVwMapCenterPin == null) {
        break missingId;
      }

      id = R.id.imgVw_my_location;
      AvatarView imgVwMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgVwMyLocation == null) {
        break missingId;
      }

      id = R.id.imgVw_swan;
      ImageView imgVwSwan = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSwan == null) {
        break missingId;
      }

      id = R.id.lnrLyt_doctor_info;
      LinearLayout lnrLytDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytDoctorInfo == null) {
        break missingId;
      }

      id = R.id.lnrLyt_info_card;
      LinearLayout lnrLytInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytInfoCard == null) {
        break missingId;
      }

      id = R.id.searchVw_location;
      TextView searchVwLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchVwLocation == null) {
        break missingId;
      }

      id = R.id.textVw_no_data;
      CustomFontTextView textVwNoData = ViewBindings.findChildViewById(rootView, id);
      if (textVwNoData == null) {
        break missingId;
      }

      // The toolbar and imgVw_back ids also appear in other layouts. This is harmless because each
      // search is confined to the rootView passed in.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVw_air_quality;
      CustomFontTextView txtVwAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAirQuality == null) {
        break missingId;
      }

      id = R.id.txtVw_air_quality_reading;
      CustomFontTextView txtVwAirQualityReading = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAirQualityReading == null) {
        break missingId;
      }

      id = R.id.txtVw_clinic_location;
      CustomFontTextView txtVwClinicLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicLocation == null) {
        break missingId;
      }

      id = R.id.txtVw_description;
      CustomFontTextView txtVwDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_doctor_name;
      CustomFontTextView txtVwDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorName == null) {
        break missingId;
      }

      id = R.id.txtVw_doctor_title;
      CustomFontTextView txtVwDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoctorTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_rating_loction;
      CustomFontTextView txtVwRatingLoction = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingLoction == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.view_center_map;
      View viewCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterMap == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The cast assumes the root of the layout is a
      // ConstraintLayout; any other root type fails here with a ClassCastException rather than
      // with the missing-view message.
      return new ActivityRbssBinding((ConstraintLayout) rootView, cardVwSearchLocation,
          dividerInfoCard, imgVwArrow, imgVwBack, imgVwDoctor, imgVwLogo, imgVwMapCenterPin,
          imgVwMyLocation, imgVwSwan, lnrLytDoctorInfo, lnrLytInfoCard, searchVwLocation,
          textVwNoData, toolbar, txtVwAirQuality, txtVwAirQualityReading, txtVwClinicLocation,
          txtVwDescription, txtVwDoctorName, txtVwDoctorTitle, txtVwRatingLoction, txtVwTitle,
          viewCenterMap);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name for the
    // message. For example, if every view up to imgVw_arrow was found but imgVw_back was not, id
    // still equals R.id.imgVw_back here.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Later ids were never looked up, so fixing one
    // missing view can surface the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
