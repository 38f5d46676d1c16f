/*
 * Finds the location search screen's back button, location input, result list, current-location
 * row, refresh icon, progress bar and current-location frame in the given root view and stores
 * them in the activity. Taps on back and refresh both go to the activity's onClick with the tapped
 * view, and a tap on the current-location row goes to currentLocationRowTapped. unbind nulls the
 * fields, removes the three listeners, and throws if called twice.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them after the activity's
   * fields are cleared.
   */
  private View imgVwBackView;

  private View txtVwCurrentLocationView;

  private View imageVwRefreshView;

  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onClick'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button passes the tapped view through unchanged; because refresh calls the same
        // onClick, the activity must tell the two apart from that argument.
        target.onClick(p0);
      }
    });
    target.edTxtLocation = Utils.findRequiredViewAsType(source, R.id.edTxt_location, "field 'edTxtLocation'", EditText.class);
    target.recyclerVwLocation = Utils.findRequiredViewAsType(source, R.id.recyclerVw_location, "field 'recyclerVwLocation'", RecyclerView.class);
    // The current-location row must be a CustomFontTextView; a missing id or another type throws
    // IllegalStateException naming the field and method.
    view = Utils.findRequiredView(source, R.id.txtVw_currentLocation, "field 'txtVwCurrentLocation' and method 'currentLocationRowTapped'");
    target.txtVwCurrentLocation = Utils.castView(view, R.id.txtVw_currentLocation, "field 'txtVwCurrentLocation'", CustomFontTextView.class);
    txtVwCurrentLocationView = view;
    // Debounced like the other taps, so a quick double tap runs currentLocationRowTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentLocationRowTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_refresh, "field 'imageVwRefresh' and method 'onClick'");
    target.imageVwRefresh = Utils.castView(view, R.id.imageVw_refresh, "field 'imageVwRefresh'", ImageView.class);
    imageVwRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the tapped view is an ImageView before handing it to onClick, and
        // throws IllegalStateException naming doClick and onClick if it is not.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    // The progress bar and frame get no listeners; only their presence and type are checked.
    target.progressGettingData = Utils.findRequiredViewAsType(source, R.id.progress_gettingData, "field 'progressGettingData'", ProgressBar.class);
    target.frmLytCurrentLocation = Utils.findRequiredViewAsType(source, R.id.frmLyt_currentLocation, "field 'frmLytCurrentLocation'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchLocationActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.edTxtLocation = null;
    target.recyclerVwLocation = null;
    target.txtVwCurrentLocation = null;
    target.imageVwRefresh = null;
    target.progressGettingData = null;
    target.frmLytCurrentLocation = null;

    // Listeners are detached through the kept views because the activity's matching fields were
    // nulled above.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
    txtVwCurrentLocationView.setOnClickListener(null);
    txtVwCurrentLocationView = null;
    imageVwRefreshView.setOnClickListener(null);
    imageVwRefreshView = null;
  }
}
