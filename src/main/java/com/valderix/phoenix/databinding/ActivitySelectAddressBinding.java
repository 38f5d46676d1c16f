/*
 * Gives typed access to the views of the activity_select_address layout, whose root is a
 * CoordinatorLayout. The fields include an AppBarLayout, a Toolbar, five EditTexts, a RadioGroup
 * with three RadioButtons, two Buttons, a RecyclerView and a CustomProgressBar. inflate always
 * delegates to bind. bind checks each required id in a fixed order and either builds an instance
 * with every field non-null or throws a NullPointerException naming the first missing id. Fields
 * are final and set once, so each inflated tree needs its own binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivitySelectAddressBinding {
  /**
   * The same object as coordinatorLayout, since bind stores the root view in both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  /**
   * Filled by casting the root view rather than by lookup, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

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
  public final ImageView imgVwBack;

  @NonNull
  public final LinearLayout lytAddAddress;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHome;

  @NonNull
  public final RadioButton radioOffice;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button txtCancel;

  @NonNull
  public final Button txtSaveAndDeliver;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private ActivitySelectAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editAddress, @NonNull EditText editCity, @NonNull EditText editMobile,
      @NonNull EditText editName, @NonNull EditText editPincode, @NonNull ImageView imgVwBack,
      @NonNull LinearLayout lytAddAddress, @NonNull CustomProgressBar progBarFeed,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioHome,
      @NonNull RadioButton radioOffice, @NonNull RadioButton radioOther,
      @NonNull RecyclerView recyclerVwFeed, @NonNull Toolbar toolbar, @NonNull Button txtCancel,
      @NonNull Button txtSaveAndDeliver, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.coordinatorLayout = coordinatorLayout;
    this.editAddress = editAddress;
    this.editCity = editCity;
    this.editMobile = editMobile;
    this.editName = editName;
    this.editPincode = editPincode;
    this.imgVwBack = imgVwBack;
    this.lytAddAddress = lytAddAddress;
    this.progBarFeed = progBarFeed;
    this.radioGroup = radioGroup;
    this.radioHome = radioHome;
    this.radioOffice = radioOffice;
    this.radioOther = radioOther;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
    this.txtSaveAndDeliver = txtSaveAndDeliver;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so that a break leaves the failing id in place for the
    // message below. The first null in this order ends the search, so if both edit_city and
    // toolbar are absent, only edit_city is reported.
    missingId: {
      id = R.id.appbar_main;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // at this id throws ClassCastException rather than the missing-view error.
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      // This cast runs after appbar_main is found but before every later lookup. A root that is
      // not a CoordinatorLayout therefore throws ClassCastException before any later id can be
      // reported missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.lyt_add_address;
      LinearLayout lytAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (lytAddAddress == null) {
        break missingId;
      }

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      // The RadioButtons below are searched from the root like every other view, not through
      // radioGroup. bind never checks that they sit inside it.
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

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Declared as Button, so the view at this id must be a Button or a subclass for the
      // assignment to succeed.
      id = R.id.txt_cancel;
      Button txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_save_and_deliver;
      Button txtSaveAndDeliver = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveAndDeliver == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Every local is non-null here. The root is passed both as the private root and, again cast,
      // as coordinatorLayout.
      return new ActivitySelectAddressBinding((CoordinatorLayout) rootView, appbarMain,
          coordinatorLayout, editAddress, editCity, editMobile, editName, editPincode, imgVwBack,
          lytAddAddress, progBarFeed, radioGroup, radioHome, radioOffice, radioOther, recyclerVwFeed,
          toolbar, txtCancel, txtSaveAndDeliver, txtVwTitle);
    }
    // getResourceName turns the numeric id into "<package>:id/<name>". A missing edit_city
    // therefore gives "Missing required view with ID: <package>:id/edit_city".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
