/*
 * Binds the views of the activity_maps layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind, which
 * can also be called directly on a view inflated elsewhere. bind resolves seventeen child ids
 * under that root. It either returns a binding holding all of them or throws, naming the first id
 * it could not find. Every field is final and set once by the private constructor, so the
 * references a binding holds never change after bind returns.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityMapsBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomTabLayout;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CustomFontTextView change;

  @NonNull
  public final FloatingActionButton currentLocation;

  @NonNull
  public final FloatingActionButton currentMapType;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final CustomFontTextView formattedAddress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageMarker;

  @NonNull
  public final ImageView imgVwHeaderImage;

  @NonNull
  public final LinearLayout locationMarker;

  @NonNull
  public final TextView locationMarkertext;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  /**
   * Private, so instances come only from bind, and only after bind has found every argument
   * non-null; the constructor itself just stores them.
   */
  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomTabLayout,
      @NonNull Button btnVerify, @NonNull CustomFontTextView change,
      @NonNull FloatingActionButton currentLocation, @NonNull FloatingActionButton currentMapType,
      @NonNull LinearLayout detailLayout, @NonNull CustomFontTextView formattedAddress,
      @NonNull ImageView icon, @NonNull ImageView imageMarker, @NonNull ImageView imgVwHeaderImage,
      @NonNull LinearLayout locationMarker, @NonNull TextView locationMarkertext,
      @NonNull FrameLayout mapFrame, @NonNull CustomFontTextView name,
      @NonNull ShimmerLayout shimmer, @NonNull CustomFontTextView txtVwSubTitle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.btnVerify = btnVerify;
    this.change = change;
    this.currentLocation = currentLocation;
    this.currentMapType = currentMapType;
    this.detailLayout = detailLayout;
    this.formattedAddress = formattedAddress;
    this.icon = icon;
    this.imageMarker = imageMarker;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.locationMarker = locationMarker;
    this.locationMarkertext = locationMarkertext;
    this.mapFrame = mapFrame;
    this.name = name;
    this.shimmer = shimmer;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTittle = txtVwTittle;
  }

  /**
   * Returns the very view object that was passed to bind, now typed as RelativeLayout, for the
   * caller to place on screen or into a parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. Inflating with true would return parent
    // instead of the layout's own root, which bind needs to find the ids and to cast. Here parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break leaves id pointing at the view that
      // failed. For example, if btn_verify were absent, id would still be R.id.btn_verify when the
      // block exits, and the remaining fifteen lookups would be skipped.
      id = R.id.bottomTabLayout;
      LinearLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.change;
      CustomFontTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.current_location;
      FloatingActionButton currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.current_map_type;
      FloatingActionButton currentMapType = ViewBindings.findChildViewById(rootView, id);
      if (currentMapType == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.formattedAddress;
      CustomFontTextView formattedAddress = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageMarker;
      ImageView imageMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageMarker == null) {
        break missingId;
      }

      id = R.id.imgVw_headerImage;
      ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeaderImage == null) {
        break missingId;
      }

      id = R.id.locationMarker;
      LinearLayout locationMarker = ViewBindings.findChildViewById(rootView, id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.locationMarkertext;
      TextView locationMarkertext = ViewBindings.findChildViewById(rootView, id);
      if (locationMarkertext == null) {
        break missingId;
      }

      id = R.id.mapFrame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. Returning here leaves the method,
      // so the throw after the block runs only after a break.
      return new ActivityMapsBinding((RelativeLayout) rootView, bottomTabLayout, btnVerify, change,
          currentLocation, currentMapType, detailLayout, formattedAddress, icon, imageMarker,
          imgVwHeaderImage, locationMarker, locationMarkertext, mapFrame, name, shimmer,
          txtVwSubTitle, txtVwTittle);
    }
    // Converts the numeric id to its package-qualified resource name, so the message names, say,
    // btn_verify rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of building a partial binding, so no caller ever sees a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
