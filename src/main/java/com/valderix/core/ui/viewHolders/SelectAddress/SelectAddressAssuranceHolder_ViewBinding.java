/*
 * Wires an address row of a SelectAddressAssuranceHolder. The whole row, the edit text and the
 * deliver-here text each get a debounced click listener that calls a separate holder method. The
 * radio button and the type and address texts are only looked up. The local view variable is
 * reused for each clickable view, so each is also saved to its own field for unbind to detach. Any
 * missing or mistyped id stops construction with an exception.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SelectAddressAssuranceHolder_ViewBinding implements Unbinder {
  private SelectAddressAssuranceHolder target;

  /**
   * Holds the row root so unbind can remove its listener, since the holder's layoutRoot field
   * points at the same view but is nulled first.
   */
  private View layoutRootView;

  private View txtEditView;

  private View txtDeliverHereView;

  public SelectAddressAssuranceHolder_ViewBinding(final SelectAddressAssuranceHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onLayoutRootClick'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutRootClick();
      }
    });
    // The radio button gets no listener here, so any handling of its taps must come from the
    // holder itself.
    target.radioSelect = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radioSelect'", RadioButton.class);
    target.txtVwType = Utils.findRequiredViewAsType(source, R.id.txtVw_type, "field 'txtVwType'", CustomFontTextView.class);
    target.txtVwAddress = Utils.findRequiredViewAsType(source, R.id.txtVw_address, "field 'txtVwAddress'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'txtEdit' and method 'onEditClick'");
    target.txtEdit = Utils.castView(view, R.id.txt_edit, "field 'txtEdit'", CustomFontTextView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_deliver_here, "field 'txtDeliverHere' and method 'onDeliverHereClick'");
    target.txtDeliverHere = Utils.castView(view, R.id.txt_deliver_here, "field 'txtDeliverHere'", CustomFontTextView.class);
    txtDeliverHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliverHereClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressAssuranceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.radioSelect = null;
    target.txtVwType = null;
    target.txtVwAddress = null;
    target.txtEdit = null;
    target.txtDeliverHere = null;

    // Each of the three listeners is cleared before its saved view is dropped, undoing the
    // constructor's wiring.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    txtDeliverHereView.setOnClickListener(null);
    txtDeliverHereView = null;
  }
}
