/*
 * Looks up the search-location views inside a source view, stores them in the activity's fields,
 * and wires three click handlers. Each clicked view is also kept here so unbind can detach its
 * listener later. Every lookup is required, so Butter Knife throws if an id is missing, using the
 * quoted field text in its message. The constructor must therefore run after the layout has been
 * inflated. unbind nulls the activity's fields and listeners and may run only once. A second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.valderix.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class SearchLocationActivity_ViewBinding<T extends SearchLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Back image view, kept only so unbind can remove its click listener.
   */
  private View view2131755379;

  private View view2131755631;

  private View view2131755632;

  public SearchLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onClick'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    view2131755379 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edTxtLocation = Utils.findRequiredViewAsType(source, R.id.edTxt_location, "field 'edTxtLocation'", EditText.class);
    target.recyclerVwLocation = Utils.findRequiredViewAsType(source, R.id.recyclerVw_location, "field 'recyclerVwLocation'", RecyclerView.class);
    // The current-location row calls currentLocationRowTapped without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.txtVw_currentLocation, "field 'txtVwCurrentLocation' and method 'currentLocationRowTapped'");
    target.txtVwCurrentLocation = Utils.castView(view, R.id.txtVw_currentLocation, "field 'txtVwCurrentLocation'", CustomFontTextView.class);
    view2131755631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentLocationRowTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_refresh, "field 'imageVwRefresh' and method 'onClick'");
    target.imageVwRefresh = Utils.castView(view, R.id.imageVw_refresh, "field 'imageVwRefresh'", ImageView.class);
    view2131755632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into an ImageView before onClick receives it. The
        // method names and indexes it is given are used only in the error if that cast fails.
        target.onClick(Utils.<ImageView>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    target.progressGettingData = Utils.findRequiredViewAsType(source, R.id.pBar_loading, "field 'progressGettingData'", ProgressBar.class);
    target.frmLytCurrentLocation = Utils.findRequiredViewAsType(source, R.id.frmLyt_currentLocation, "field 'frmLytCurrentLocation'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgVwBack = null;
    target.edTxtLocation = null;
    target.recyclerVwLocation = null;
    target.txtVwCurrentLocation = null;
    target.imageVwRefresh = null;
    target.progressGettingData = null;
    target.frmLytCurrentLocation = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;

    // A null target marks the bindings as cleared, which is the check at the top of unbind.
    this.target = null;
  }
}
