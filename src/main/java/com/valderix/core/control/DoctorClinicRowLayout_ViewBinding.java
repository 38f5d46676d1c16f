/*
 * Connects DoctorClinicRowLayout's annotated fields to views inside the inflated layout and routes
 * taps on its show-map link to onMapClicked. The constructor looks up each view by id in source,
 * requiring it to exist and to match the field's type. unbind reverses this by clearing those
 * fields and the click listener. One instance serves one target and cannot be reused after unbind.
 */
package com.valderix.core.control;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class DoctorClinicRowLayout_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the target's fields; it is null after unbind.
   */
  private DoctorClinicRowLayout target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * that field is cleared.
   */
  private View txtVwShowMapView;

  public DoctorClinicRowLayout_ViewBinding(DoctorClinicRowLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType raises IllegalStateException, quoting the given description, when the
    // id is missing from source or the view is not of the given type. A layout change therefore
    // fails here at bind time rather than later.
    target.txtvw_clinicName = Utils.findRequiredViewAsType(source, R.id.txtvw_clinicName, "field 'txtvw_clinicName'", CustomFontTextView.class);
    target.txtvw_clinicAddress = Utils.findRequiredViewAsType(source, R.id.txtvw_clinicAddress, "field 'txtvw_clinicAddress'", CustomFontTextView.class);
    target.imgVw_arrow = Utils.findRequiredViewAsType(source, R.id.imgVw_arrow, "field 'imgVw_arrow'", ImageView.class);
    target.imgeVw_clinicName = Utils.findRequiredViewAsType(source, R.id.imgeVw_clinicName, "field 'imgeVw_clinicName'", ImageView.class);
    target.divider_name = Utils.findRequiredView(source, R.id.divider_name, "field 'divider_name'");
    target.imgVw_clinicFees = Utils.findRequiredViewAsType(source, R.id.imgVw_clinicFees, "field 'imgVw_clinicFees'", ImageView.class);
    target.txtvw_fees = Utils.findRequiredViewAsType(source, R.id.txtvw_fees, "field 'txtvw_fees'", CustomFontTextView.class);
    target.divider_fees = Utils.findRequiredView(source, R.id.divider_fees, "field 'divider_fees'");
    target.imgVw_clinicSchedule = Utils.findRequiredViewAsType(source, R.id.imgVw_clinicSchedule, "field 'imgVw_clinicSchedule'", ImageView.class);
    target.txtvw_clinicSchedule = Utils.findRequiredViewAsType(source, R.id.txtvw_clinicSchedule, "field 'txtvw_clinicSchedule'", CustomFontTextView.class);
    target.divider_clinicSchedule = Utils.findRequiredView(source, R.id.divider_clinicSchedule, "field 'divider_clinicSchedule'");
    target.imgVw_clinicImages = Utils.findRequiredViewAsType(source, R.id.imgVw_clinicImages, "field 'imgVw_clinicImages'", ImageView.class);
    target.lnrLyt_clinicImages = Utils.findRequiredViewAsType(source, R.id.lnrLyt_clinicImages, "field 'lnrLyt_clinicImages'", LinearLayout.class);
    target.btn_call = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btn_call'", Button.class);
    target.btn_bookApoointment = Utils.findRequiredViewAsType(source, R.id.btn_bookApoointment, "field 'btn_bookApoointment'", Button.class);
    target.lnrLyt_action = Utils.findRequiredViewAsType(source, R.id.lnrLyt_action, "field 'lnrLyt_action'", LinearLayout.class);
    target.relLyt_clinicDetails = Utils.findRequiredViewAsType(source, R.id.relLyt_clinicDetails, "field 'relLyt_clinicDetails'", RelativeLayout.class);
    target.relLyt_clinic = Utils.findRequiredViewAsType(source, R.id.relLyt_clinic, "field 'relLyt_clinic'", RelativeLayout.class);
    target.lnrLyt_mapView = Utils.findRequiredViewAsType(source, R.id.lnrLyt_mapView, "field 'lnrLyt_mapView'", LinearLayout.class);
    target.txtvwClinicFees = Utils.findRequiredViewAsType(source, R.id.txtvw_clinicFees, "field 'txtvwClinicFees'", CustomFontTextView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", Button.class);
    // Looked up once and used both for the field and for the click hook, hence the description
    // naming both.
    View view = Utils.findRequiredView(source, R.id.txtVw_showMap, "field 'txtVwShowMap' and method 'onMapClicked'");
    target.txtVwShowMap = Utils.castView(view, R.id.txtVw_showMap, "field 'txtVwShowMap'", CustomFontTextView.class);
    txtVwShowMapView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on after a
    // handled one, so a double tap toggles the map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMapClicked();
      }
    });
    target.txtVwOffers = Utils.findRequiredViewAsType(source, R.id.txtVw_offers, "field 'txtVwOffers'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DoctorClinicRowLayout target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call fails at the check above instead of
    // touching the fields again.
    this.target = null;

    target.txtvw_clinicName = null;
    target.txtvw_clinicAddress = null;
    target.imgVw_arrow = null;
    target.imgeVw_clinicName = null;
    target.divider_name = null;
    target.imgVw_clinicFees = null;
    target.txtvw_fees = null;
    target.divider_fees = null;
    target.imgVw_clinicSchedule = null;
    target.txtvw_clinicSchedule = null;
    target.divider_clinicSchedule = null;
    target.imgVw_clinicImages = null;
    target.lnrLyt_clinicImages = null;
    target.btn_call = null;
    target.btn_bookApoointment = null;
    target.lnrLyt_action = null;
    target.relLyt_clinicDetails = null;
    target.relLyt_clinic = null;
    target.lnrLyt_mapView = null;
    target.txtvwClinicFees = null;
    target.btnSelect = null;
    target.txtVwShowMap = null;
    target.txtVwOffers = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer holds on to the layout.
    txtVwShowMapView.setOnClickListener(null);
    txtVwShowMapView = null;
  }
}
