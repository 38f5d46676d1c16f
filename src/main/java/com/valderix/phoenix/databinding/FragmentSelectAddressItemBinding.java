/*
 * Binds one address row built from R.layout.fragment_select_address_item: a radio button, the
 * address and type texts, and edit, delete and deliver-here controls inside their boxes. bind
 * looks up ten child views by id in a fixed order and throws a NullPointerException naming the
 * first one that is missing. layoutRoot needs no lookup, because it is the root itself. inflate
 * always passes attachToRoot false to the inflater, attaches the view by hand when asked, and then
 * binds the result.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentSelectAddressItemBinding {
  /**
   * The row's root LinearLayout, returned by getRoot; it is the same object stored in layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView delete;

  @NonNull
  public final LinearLayout deliveryBox;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView edit;

  @NonNull
  public final LinearLayout editBox;

  /**
   * The same object as rootView, kept as a public field so callers can reach the row's root
   * directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final CustomFontTextView txtDeliverHere;

  @NonNull
  public final CustomFontTextView txtEdit;

  @NonNull
  public final CustomFontTextView txtVwAddress;

  @NonNull
  public final CustomFontTextView txtVwType;

  private FragmentSelectAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView delete, @NonNull LinearLayout deliveryBox, @NonNull View divider,
      @NonNull CustomFontTextView edit, @NonNull LinearLayout editBox,
      @NonNull LinearLayout layoutRoot, @NonNull RadioButton radioSelect,
      @NonNull CustomFontTextView txtDeliverHere, @NonNull CustomFontTextView txtEdit,
      @NonNull CustomFontTextView txtVwAddress, @NonNull CustomFontTextView txtVwType) {
    this.rootView = rootView;
    this.delete = delete;
    this.deliveryBox = deliveryBox;
    this.divider = divider;
    this.edit = edit;
    this.editBox = editBox;
    this.layoutRoot = layoutRoot;
    this.radioSelect = radioSelect;
    this.txtDeliverHere = txtDeliverHere;
    this.txtEdit = txtEdit;
    this.txtVwAddress = txtVwAddress;
    this.txtVwType = txtVwType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row receive layout parameters suited to its container, such as a
    // list, without being attached. addView below runs only when attachToParent is true, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_select_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      CustomFontTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delivery_box;
      LinearLayout deliveryBox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      CustomFontTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_box;
      LinearLayout editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      // No lookup here, and id is not changed. The root is cast directly, so a root that is not a
      // LinearLayout fails with a ClassCastException instead of the missing-view exception.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.radio_select;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.txt_deliver_here;
      CustomFontTextView txtDeliverHere = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliverHere == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      CustomFontTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtVw_address;
      CustomFontTextView txtVwAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAddress == null) {
        break missingId;
      }

      id = R.id.txtVw_type;
      CustomFontTextView txtVwType = ViewBindings.findChildViewById(rootView, id);
      if (txtVwType == null) {
        break missingId;
      }

      // rootView and layoutRoot both receive this same LinearLayout, so a change made through
      // either field shows on the same view.
      return new FragmentSelectAddressItemBinding((LinearLayout) rootView, delete, deliveryBox,
          divider, edit, editBox, layoutRoot, radioSelect, txtDeliverHere, txtEdit, txtVwAddress,
          txtVwType);
    }
    // For example, if delete, delivery_box and divider are found but edit is missing, id holds
    // R.id.edit and the message names that resource. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
