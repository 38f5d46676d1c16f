/*
 * Binds the activity_rbss_location_search layout's eight required child views to typed fields of
 * one immutable object. The inflate overloads create the view tree and hand its root to bind. bind
 * checks each id in a fixed order and either returns a fully populated binding or throws, naming
 * the first id it could not find. The root is held privately and exposed only through getRoot.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityRbssLocationSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTxtLocation;

  @NonNull
  public final FrameLayout frmLytCurrentLocation;

  @NonNull
  public final ImageView imageVwRefresh;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final ProgressBar progressGettingData;

  @NonNull
  public final RecyclerView recyclerVwLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwCurrentLocation;

  /**
   * Reachable only from bind. The argument order there must match this parameter list exactly,
   * since several parameters share the type ImageView and a swap would not be caught at compile
   * time.
   */
  private ActivityRbssLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTxtLocation, @NonNull FrameLayout frmLytCurrentLocation,
      @NonNull ImageView imageVwRefresh, @NonNull ImageView imgVwBack,
      @NonNull ProgressBar progressGettingData, @NonNull RecyclerView recyclerVwLocation,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwCurrentLocation) {
    this.rootView = rootView;
    this.edTxtLocation = edTxtLocation;
    this.frmLytCurrentLocation = frmLytCurrentLocation;
    this.imageVwRefresh = imageVwRefresh;
    this.imgVwBack = imgVwBack;
    this.progressGettingData = progressGettingData;
    this.recyclerVwLocation = recyclerVwLocation;
    this.toolbar = toolbar;
    this.txtVwCurrentLocation = txtVwCurrentLocation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRbssLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRbssLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout's own root.
    // Attaching happens separately below, and only when requested, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_rbss_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs all eight lookups under rootView before constructing anything. A caller therefore
   * gets either a binding with every field set or an exception, never a half-filled object.
   */
  @NonNull
  public static ActivityRbssLocationSearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break from any null check leaves this block early. The return inside it is skipped and
    // control reaches the exception code below with id naming the failing view.
    missingId: {
      id = R.id.edTxt_location;
      EditText edTxtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edTxtLocation == null) {
        break missingId;
      }

      id = R.id.frmLyt_currentLocation;
      FrameLayout frmLytCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (frmLytCurrentLocation == null) {
        break missingId;
      }

      id = R.id.imageVw_refresh;
      ImageView imageVwRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageVwRefresh == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.progress_gettingData;
      ProgressBar progressGettingData = ViewBindings.findChildViewById(rootView, id);
      if (progressGettingData == null) {
        break missingId;
      }

      id = R.id.recyclerVw_location;
      RecyclerView recyclerVwLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVw_currentLocation;
      CustomFontTextView txtVwCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCurrentLocation == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout. Binding a view tree whose root has a
      // different type fails on this cast even when all eight children are present.
      return new ActivityRbssLocationSearchBinding((LinearLayout) rootView, edTxtLocation,
          frmLytCurrentLocation, imageVwRefresh, imgVwBack, progressGettingData, recyclerVwLocation,
          toolbar, txtVwCurrentLocation);
    }
    // Builds the error message from the resource name of the last id tried. Because the lookups
    // run in the fixed order above, that id is the earliest missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
