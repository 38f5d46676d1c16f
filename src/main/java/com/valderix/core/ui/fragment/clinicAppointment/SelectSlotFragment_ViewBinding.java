/*
 * Binds the slot picker, and all four clickable views share the fragment's onClick(View). These
 * are the call-doctor and show-next-slot buttons and the left and right arrow images. The handler
 * receives the tapped view so it can tell them apart. The binding also sets the empty-slot and
 * slot containers, a date TabLayout and a progress bar, and reads the next_availability string.
 * unbind nulls the view fields and detaches all four listeners but leaves the string field set.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class SelectSlotFragment_ViewBinding implements Unbinder {
  private SelectSlotFragment target;

  /**
   * One saved reference per clickable view, in the order the listeners are attached: call-doctor,
   * next slot, left arrow, right arrow.
   */
  private View view7f0a00d4;

  private View view7f0a0109;

  private View view7f0a0347;

  private View view7f0a036c;

  public SelectSlotFragment_ViewBinding(final SelectSlotFragment target, View source) {
    this.target = target;

    // Taken from the root view solely to resolve the string resource at the end of the
    // constructor.
    Context context = source.getContext();
    View view;
    target.progBarAppointmentSlot = Utils.findRequiredViewAsType(source, R.id.progBar_appointmentSlot, "field 'progBarAppointmentSlot'", CustomProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_callDoc, "field 'btnCallDoc' and method 'onClick'");
    target.btnCallDoc = Utils.castView(view, R.id.btn_callDoc, "field 'btnCallDoc'", Button.class);
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single onClick handler serve all four views.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showNextSlot, "field 'btnShowNextSlot' and method 'onClick'");
    target.btnShowNextSlot = Utils.castView(view, R.id.btn_showNextSlot, "field 'btnShowNextSlot'", Button.class);
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lnrLytEmptySlot = Utils.findRequiredViewAsType(source, R.id.lnrLyt_emptySlot, "field 'lnrLytEmptySlot'", LinearLayout.class);
    target.tabLayoutDates = Utils.findRequiredViewAsType(source, R.id.tabLayout_dates, "field 'tabLayoutDates'", TabLayout.class);
    // This field keeps the underscore form of its id, unlike its neighbours.
    target.lnrLyt_slots = Utils.findRequiredViewAsType(source, R.id.lnrLyt_slots, "field 'lnrLyt_slots'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgVw_left, "field 'imgVwLeft' and method 'onClick'");
    target.imgVwLeft = Utils.castView(view, R.id.imgVw_left, "field 'imgVwLeft'", ImageView.class);
    view7f0a0347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_right, "field 'imgVwRight' and method 'onClick'");
    target.imgVwRight = Utils.castView(view, R.id.imgVw_right, "field 'imgVwRight'", ImageView.class);
    view7f0a036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Read once at bind time from the view's resources, after all views are bound. unbind does not
    // reset it.
    target.nextAvailability = context.getResources().getString(R.string.next_availability);
  }

  @Override
  public void unbind() {
    SelectSlotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call hit the exception above.
    this.target = null;

    target.progBarAppointmentSlot = null;
    target.btnCallDoc = null;
    target.btnShowNextSlot = null;
    target.lnrLytEmptySlot = null;
    target.tabLayoutDates = null;
    target.lnrLyt_slots = null;
    target.imgVwLeft = null;
    target.imgVwRight = null;

    // Detaching each listener removes the anonymous class's reference to the fragment, which it
    // captured through the final target parameter.
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
    view7f0a0347.setOnClickListener(null);
    view7f0a0347 = null;
    view7f0a036c.setOnClickListener(null);
    view7f0a036c = null;
  }
}
