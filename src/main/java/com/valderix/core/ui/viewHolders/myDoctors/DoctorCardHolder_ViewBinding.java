/*
 * Wires a doctor card row into a DoctorCardHolder. Six display views are found and stored in the
 * holder. Four clickable views are also stored and given debounced listeners that call the
 * holder's handlers. unbind then nulls every holder field and detaches each listener, and it can
 * run only once per binding.
 */
package com.valderix.core.ui.viewHolders.myDoctors;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class DoctorCardHolder_ViewBinding implements Unbinder {
  private DoctorCardHolder target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners; the six
   * display-only views need no such reference.
   */
  private View btnBookApoointmentView;

  private View txtVwRemoveDoctorView;

  private View txtVwViewConsultationsView;

  private View btnNewConsultView;

  public DoctorCardHolder_ViewBinding(final DoctorCardHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // missing any of these ids fails when the holder is built, not later when data is shown.
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.txtVwSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_speciality, "field 'txtVwSpeciality'", CustomFontTextView.class);
    target.txtVwClinicName = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicName, "field 'txtVwClinicName'", CustomFontTextView.class);
    target.layoutDoctorInfo = Utils.findRequiredViewAsType(source, R.id.layout_doctor_info, "field 'layoutDoctorInfo'", LinearLayout.class);
    // Lookup and cast are separate steps so the untyped view can be stored for unbind and given a
    // listener as well as assigned to the typed holder field.
    view = Utils.findRequiredView(source, R.id.btn_bookApoointment, "field 'btnBookApoointment' and method 'onBtnBookApoointmentClicked'");
    target.btnBookApoointment = Utils.castView(view, R.id.btn_bookApoointment, "field 'btnBookApoointment'", CustomFontTextView.class);
    btnBookApoointmentView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap calls onBtnBookApoointmentClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBookApoointmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_remove_doctor, "field 'txtVwRemoveDoctor' and method 'onRemoveDoctorClicked'");
    target.txtVwRemoveDoctor = Utils.castView(view, R.id.txtVw_remove_doctor, "field 'txtVwRemoveDoctor'", CustomFontTextView.class);
    txtVwRemoveDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveDoctorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_view_consultations, "field 'txtVwViewConsultations' and method 'onViewDoctorConsultationClick'");
    target.txtVwViewConsultations = Utils.castView(view, R.id.txtVw_view_consultations, "field 'txtVwViewConsultations'", Button.class);
    txtVwViewConsultationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDoctorConsultationClick();
      }
    });
    // The new-consult button's clicks go to onLayoutDoctorInfoClicked; layoutDoctorInfo itself
    // gets no listener in this binding.
    view = Utils.findRequiredView(source, R.id.btn_new_consult, "field 'btnNewConsult' and method 'onLayoutDoctorInfoClicked'");
    target.btnNewConsult = Utils.castView(view, R.id.btn_new_consult, "field 'btnNewConsult'", Button.class);
    btnNewConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutDoctorInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorCardHolder target = this.target;
    // this.target is cleared before the fields, so a second unbind throws instead of running on a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.txtVwSpeciality = null;
    target.txtVwClinicName = null;
    target.layoutDoctorInfo = null;
    target.btnBookApoointment = null;
    target.txtVwRemoveDoctor = null;
    target.txtVwViewConsultations = null;
    target.btnNewConsult = null;

    // Each anonymous listener captured target, so leaving them attached would keep the holder
    // reachable from views that outlive it.
    btnBookApoointmentView.setOnClickListener(null);
    btnBookApoointmentView = null;
    txtVwRemoveDoctorView.setOnClickListener(null);
    txtVwRemoveDoctorView = null;
    txtVwViewConsultationsView.setOnClickListener(null);
    txtVwViewConsultationsView = null;
    btnNewConsultView.setOnClickListener(null);
    btnNewConsultView = null;
  }
}
