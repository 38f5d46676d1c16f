/*
 * Binds SelectAddressActivity's address form to its layout. The constructor looks up the toolbar,
 * list, progress bar, five text inputs, three address-type radio buttons with their group, and two
 * action buttons, and assigns each to the activity's field. Taps on the back icon, cancel and
 * save-and-deliver go to the matching activity handlers. unbind can succeed only once; it nulls
 * every field and removes the three click listeners.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private SelectAddressActivity target;

  /**
   * The three View fields keep the clickable views, so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View imgVwBackView;

  private View txtCancelView;

  private View txtSaveAndDeliverView;

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onImgVwBackClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    // A debounced listener runs onImgVwBackClicked once for a burst of quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgVwBackClicked();
      }
    });
    // findRequiredViewAsType looks up and type-checks in one step. It is used for views that have
    // no click handler.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    // The field recyclerVw is bound to the id recyclerVw_feed, so the id and field names differ.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVw'", RecyclerView.class);
    target.progBarLoading = Utils.findRequiredViewAsType(source, R.id.progBar_loading, "field 'progBarLoading'", CustomProgressBar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", EditText.class);
    target.editPincode = Utils.findRequiredViewAsType(source, R.id.edit_pincode, "field 'editPincode'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    // Each radio button gets its own field. Their RadioGroup is bound separately at the end of the
    // constructor.
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
    target.radioOffice = Utils.findRequiredViewAsType(source, R.id.radio_office, "field 'radioOffice'", RadioButton.class);
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'radioOther'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onTxtCancelClicked'");
    // castView throws unless the view found is a Button, whatever the txt prefix of the name
    // suggests.
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", Button.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtCancelClicked();
      }
    });
    // Found the same way as cancel, and its listener is stored in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.txt_save_and_deliver, "field 'txtSaveAndDeliver' and method 'onTxtSaveAndDeliverClicked'");
    target.txtSaveAndDeliver = Utils.castView(view, R.id.txt_save_and_deliver, "field 'txtSaveAndDeliver'", Button.class);
    txtSaveAndDeliverView = view;
    // Debounced, so a quick double tap calls onTxtSaveAndDeliverClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtSaveAndDeliverClicked();
      }
    });
    target.lytAddAddress = Utils.findRequiredViewAsType(source, R.id.lyt_add_address, "field 'lytAddAddress'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The radioGroup lookup comes after the buttons; order does not matter here because each
    // lookup is independent.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVw = null;
    target.progBarLoading = null;
    target.editName = null;
    target.editMobile = null;
    target.editCity = null;
    target.editPincode = null;
    target.editAddress = null;
    target.radioHome = null;
    target.radioOffice = null;
    target.radioOther = null;
    target.txtCancel = null;
    target.txtSaveAndDeliver = null;
    target.lytAddAddress = null;
    target.coordinatorLayout = null;
    target.radioGroup = null;

    // Listeners are removed last, through the stored views, because the activity's own fields for
    // these views are already null.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtSaveAndDeliverView.setOnClickListener(null);
    txtSaveAndDeliverView = null;
  }
}
