/*
 * Collects the views of a form whose root is a LinearLayout: five text entry fields, a radio group
 * and three radio buttons, a select button, a divider, and the containers around them. Only bind
 * is offered, so the caller must already hold the inflated root and pass it in. bind resolves
 * fifteen children by id in a fixed order, stops at the first one missing and throws with its
 * resource name; otherwise every public field is filled. addAddressLayout is not looked up but is
 * the root itself.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentAddAddressBinding {
  /**
   * The same object as addAddressLayout, which is the public way to reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView addAddress;

  /**
   * Assigned the root itself in bind rather than found by id, so it is the outer LinearLayout of
   * the whole tree.
   */
  @NonNull
  public final LinearLayout addAddressLayout;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPincode;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHome;

  @NonNull
  public final RadioButton radioOffice;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final ScrollView scrollxyz;

  private FragmentAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView addAddress, @NonNull LinearLayout addAddressLayout,
      @NonNull RelativeLayout box, @NonNull Button btnSelect, @NonNull View divider,
      @NonNull EditText editAddress, @NonNull EditText editCity, @NonNull EditText editMobile,
      @NonNull EditText editName, @NonNull EditText editPincode, @NonNull LinearLayout form,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioHome,
      @NonNull RadioButton radioOffice, @NonNull RadioButton radioOther,
      @NonNull ScrollView scrollxyz) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addAddressLayout = addAddressLayout;
    this.box = box;
    this.btnSelect = btnSelect;
    this.divider = divider;
    this.editAddress = editAddress;
    this.editCity = editCity;
    this.editMobile = editMobile;
    this.editName = editName;
    this.editPincode = editPincode;
    this.form = form;
    this.radioGroup = radioGroup;
    this.radioHome = radioHome;
    this.radioOffice = radioOffice;
    this.radioOther = radioOther;
    this.scrollxyz = scrollxyz;
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in order. For example, if edit_city is missing, the lookups from addAddress
    // through edit_address succeed, id ends as R.id.edit_city, and the exception names that id.
    missingId: {
      id = R.id.addAddress;
      CustomFontTextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      // The root is taken directly instead of through an id lookup, which searches beneath the
      // root rather than matching the root itself. id is not updated here, but this step cannot
      // break to the throw; a root that is not a LinearLayout fails with ClassCastException
      // instead.
      LinearLayout addAddressLayout = (LinearLayout) rootView;

      id = R.id.box;
      RelativeLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_city;
      EditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_pincode;
      EditText editPincode = ViewBindings.findChildViewById(rootView, id);
      if (editPincode == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      // The group and each of its three buttons are resolved separately, so each must carry its
      // own id in the layout or bind throws.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_home;
      RadioButton radioHome = ViewBindings.findChildViewById(rootView, id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.radio_office;
      RadioButton radioOffice = ViewBindings.findChildViewById(rootView, id);
      if (radioOffice == null) {
        break missingId;
      }

      id = R.id.radio_other;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.scrollxyz;
      ScrollView scrollxyz = ViewBindings.findChildViewById(rootView, id);
      if (scrollxyz == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as addAddressLayout, so both
      // fields refer to one view.
      return new FragmentAddAddressBinding((LinearLayout) rootView, addAddress, addAddressLayout,
          box, btnSelect, divider, editAddress, editCity, editMobile, editName, editPincode, form,
          radioGroup, radioHome, radioOffice, radioOther, scrollxyz);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
