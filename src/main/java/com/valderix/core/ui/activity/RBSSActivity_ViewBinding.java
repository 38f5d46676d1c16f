/*
 * Finds the activity's toolbar, header, doctor card, air-quality card and four tappable views
 * inside the given root view and stores them in the activity's fields. Taps on back, location
 * search, the swan icon and the my-location icon are routed to the activity's handler methods. The
 * constructor has to run before the activity reads any of those fields. unbind clears the fields
 * and detaches the four click listeners, and a second unbind throws.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class RBSSActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private RBSSActivity target;

  /**
   * The four views that get a click listener are kept here so unbind can still reach them after it
   * has nulled the activity's fields.
   */
  private View imgVwBackView;

  private View searchVwLocationView;

  private View imgVwSwanView;

  private View imgVwMyLocationView;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view is of
   * another type, and the quoted text names the field or method in that message, so the layout
   * must hold all twenty views with the declared types.
   */
  public RBSSActivity_ViewBinding(final RBSSActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once as a plain View so the same reference serves both the typed field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'OnBackPress'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has run its
    // re-enable step after the previous tap, and that state is shared by every such listener, so a
    // quick double tap calls OnBackPress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackPress();
      }
    });
    target.imgVwLogo = Utils.findRequiredViewAsType(source, R.id.imgVw_logo, "field 'imgVwLogo'", ImageView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.searchVw_location, "field 'searchVwLocation' and method 'searchLocation'");
    target.searchVwLocation = Utils.castView(view, R.id.searchVw_location, "field 'searchVwLocation'", TextView.class);
    searchVwLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchLocation();
      }
    });
    target.imgVwDoctor = Utils.findRequiredViewAsType(source, R.id.imgVw_doctor, "field 'imgVwDoctor'", AvatarView.class);
    target.txtVwDoctorName = Utils.findRequiredViewAsType(source, R.id.txtVw_doctor_name, "field 'txtVwDoctorName'", CustomFontTextView.class);
    target.txtVw_doctor_title = Utils.findRequiredViewAsType(source, R.id.txtVw_doctor_title, "field 'txtVw_doctor_title'", CustomFontTextView.class);
    target.txtVwClinicLocation = Utils.findRequiredViewAsType(source, R.id.txtVw_clinic_location, "field 'txtVwClinicLocation'", CustomFontTextView.class);
    target.lnrLytDoctorInfo = Utils.findRequiredViewAsType(source, R.id.lnrLyt_doctor_info, "field 'lnrLytDoctorInfo'", LinearLayout.class);
    // Kept as an uncast View, so the divider may be any view type in the layout.
    target.dividerInfoCard = Utils.findRequiredView(source, R.id.divider_info_card, "field 'dividerInfoCard'");
    target.txtVwAirQuality = Utils.findRequiredViewAsType(source, R.id.txtVw_air_quality, "field 'txtVwAirQuality'", CustomFontTextView.class);
    target.lnrLytInfoCard = Utils.findRequiredViewAsType(source, R.id.lnrLyt_info_card, "field 'lnrLytInfoCard'", LinearLayout.class);
    target.imgVw_arrow = Utils.findRequiredViewAsType(source, R.id.imgVw_arrow, "field 'imgVw_arrow'", ImageView.class);
    target.txtVwRatingLoction = Utils.findRequiredViewAsType(source, R.id.txtVw_rating_loction, "field 'txtVwRatingLoction'", CustomFontTextView.class);
    target.txtVwAirQualityReading = Utils.findRequiredViewAsType(source, R.id.txtVw_air_quality_reading, "field 'txtVwAirQualityReading'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.imgVw_swan, "field 'imgVwSwan' and method 'onSwanClick'");
    target.imgVwSwan = Utils.castView(view, R.id.imgVw_swan, "field 'imgVwSwan'", ImageView.class);
    imgVwSwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwanClick();
      }
    });
    target.textVwNoData = Utils.findRequiredViewAsType(source, R.id.textVw_no_data, "field 'textVwNoData'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.imgVw_my_location, "field 'imgVwMyLocation' and method 'onMyLocationClick'");
    // Cast to AvatarView rather than ImageView, so the layout must declare that type for this id
    // or binding fails.
    target.imgVwMyLocation = Utils.castView(view, R.id.imgVw_my_location, "field 'imgVwMyLocation'", AvatarView.class);
    imgVwMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    RBSSActivity target = this.target;
    // Binding is one-shot: after the first unbind the target is null and any further call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgVwBack = null;
    target.imgVwLogo = null;
    target.txtVwTitle = null;
    target.txtVwDescription = null;
    target.searchVwLocation = null;
    target.imgVwDoctor = null;
    target.txtVwDoctorName = null;
    target.txtVw_doctor_title = null;
    target.txtVwClinicLocation = null;
    target.lnrLytDoctorInfo = null;
    target.dividerInfoCard = null;
    target.txtVwAirQuality = null;
    target.lnrLytInfoCard = null;
    target.imgVw_arrow = null;
    target.txtVwRatingLoction = null;
    target.txtVwAirQualityReading = null;
    target.imgVwSwan = null;
    target.textVwNoData = null;
    target.imgVwMyLocation = null;

    // Listeners are removed through the views kept on this object, because the matching activity
    // fields were nulled just above.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
    searchVwLocationView.setOnClickListener(null);
    searchVwLocationView = null;
    imgVwSwanView.setOnClickListener(null);
    imgVwSwanView = null;
    imgVwMyLocationView.setOnClickListener(null);
    imgVwMyLocationView = null;
  }
}
