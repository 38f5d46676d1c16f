/*
 * Finds the location search screen's back button, location input, toolbar, current-location row,
 * refresh icon, progress bar and result list in the given root view and stores them in the
 * activity's fields. Only the back button gets a listener, which calls onViewClicked. unbind nulls
 * those fields, removes that listener, and throws if it is called again.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class RBSSLocationSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private RBSSLocationSearchActivity target;

  private View imgVwBackView;

  public RBSSLocationSearchActivity_ViewBinding(final RBSSLocationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same object can be cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    // The debounced listener drops a second tap that comes before the main thread re-enables
    // clicks, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views get no listener; a missing id or a wrong type throws IllegalStateException
    // naming the field.
    target.edTxtLocation = Utils.findRequiredViewAsType(source, R.id.edTxt_location, "field 'edTxtLocation'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtVwCurrentLocation = Utils.findRequiredViewAsType(source, R.id.txtVw_currentLocation, "field 'txtVwCurrentLocation'", CustomFontTextView.class);
    target.imageVwRefresh = Utils.findRequiredViewAsType(source, R.id.imageVw_refresh, "field 'imageVwRefresh'", ImageView.class);
    target.progressGettingData = Utils.findRequiredViewAsType(source, R.id.progress_gettingData, "field 'progressGettingData'", ProgressBar.class);
    target.frmLytCurrentLocation = Utils.findRequiredViewAsType(source, R.id.frmLyt_currentLocation, "field 'frmLytCurrentLocation'", FrameLayout.class);
    target.recyclerVwLocation = Utils.findRequiredViewAsType(source, R.id.recyclerVw_location, "field 'recyclerVwLocation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RBSSLocationSearchActivity target = this.target;
    // Any second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.edTxtLocation = null;
    target.toolbar = null;
    target.txtVwCurrentLocation = null;
    target.imageVwRefresh = null;
    target.progressGettingData = null;
    target.frmLytCurrentLocation = null;
    target.recyclerVwLocation = null;

    // The back view is reached through this object's own reference, since the activity's imgVwBack
    // was nulled above.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
  }
}
