/*
 * ButterKnife binding for CitySelectionFragment. The constructor looks up each required view in
 * the source view and assigns it to the matching target field. The text in each lookup names the
 * field in the error raised when a view is missing. It also attaches a touch listener to
 * relLyt_mainCitySelect that forwards every touch to target.onMainLayoutTouch, whose return value
 * decides whether the touch is consumed. unbind reverses this: it nulls the fields, detaches the
 * listener and clears the target. A second unbind throws because the target is already gone.
 */
package com.valderix.core.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class CitySelectionFragment_ViewBinding<T extends CitySelectionFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the view with the touch listener so unbind can detach it.
   */
  private View view2131756074;

  public CitySelectionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", AutoCompleteTextView.class);
    target.cardVwSearch = Utils.findRequiredViewAsType(source, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    target.txtVwGender = Utils.findRequiredViewAsType(source, R.id.txtVw_gender, "field 'txtVwGender'", CustomFontTextView.class);
    target.recyclerVwCities = Utils.findRequiredViewAsType(source, R.id.recyclerVw_cities, "field 'recyclerVwCities'", RecyclerView.class);
    view2131756074 = Utils.findRequiredView(source, R.id.relLyt_mainCitySelect, "method 'onMainLayoutTouch'");
    view2131756074.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onMainLayoutTouch();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtVwName = null;
    target.txtVwSubTitle = null;
    target.editTextSearch = null;
    target.cardVwSearch = null;
    target.txtVwGender = null;
    target.recyclerVwCities = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    view2131756074.setOnTouchListener(null);
    view2131756074 = null;

    this.target = null;
  }
}
