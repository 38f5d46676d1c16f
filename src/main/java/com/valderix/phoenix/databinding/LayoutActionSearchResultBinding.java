/*
 * Binds an already built search-result action view tree. bind takes a LinearLayout root and finds
 * a back image, two RelativeLayout rows for location and speciality, and the two text views that
 * name them, then returns them as non-null fields. Lookups run in field order and stop at the
 * first id not found. That id's resource name goes into a NullPointerException, and later views
 * are not checked.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class LayoutActionSearchResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final RelativeLayout relLytLocation;

  @NonNull
  public final RelativeLayout relLytSpeciality;

  @NonNull
  public final CustomFontTextView txtVwLocationName;

  @NonNull
  public final CustomFontTextView txtVwSpecialityName;

  private LayoutActionSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVwBack, @NonNull RelativeLayout relLytLocation,
      @NonNull RelativeLayout relLytSpeciality, @NonNull CustomFontTextView txtVwLocationName,
      @NonNull CustomFontTextView txtVwSpecialityName) {
    this.rootView = rootView;
    this.imgVwBack = imgVwBack;
    this.relLytLocation = relLytLocation;
    this.relLytSpeciality = relLytSpeciality;
    this.txtVwLocationName = txtVwLocationName;
    this.txtVwSpecialityName = txtVwSpecialityName;
  }

  @NonNull
  public static LayoutActionSearchResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.imgVw_back;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none has this id.
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.relLyt_location;
      RelativeLayout relLytLocation = ViewBindings.findChildViewById(rootView, id);
      if (relLytLocation == null) {
        break missingId;
      }

      id = R.id.relLyt_speciality;
      RelativeLayout relLytSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (relLytSpeciality == null) {
        break missingId;
      }

      id = R.id.txtVw_locationName;
      CustomFontTextView txtVwLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwLocationName == null) {
        break missingId;
      }

      id = R.id.txtVw_specialityName;
      CustomFontTextView txtVwSpecialityName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSpecialityName == null) {
        break missingId;
      }

      // Runs only after all five children were found, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutActionSearchResultBinding((LinearLayout) rootView, imgVwBack,
          relLytLocation, relLytSpeciality, txtVwLocationName, txtVwSpecialityName);
    }
    // If imgVw_back and relLyt_location are found but relLyt_speciality is not, the break leaves
    // id at R.id.relLyt_speciality and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
