/*
 * Connects a SearchFilterActivity's layout to the activity: it fills seven view fields on the
 * target and wires one checked-change listener and three click listeners to the target's methods.
 * The constructor looks up and casts each view, assigns fields, and keeps each view that gets a
 * listener in a private field. unbind nulls the target's fields, detaches the four listeners and
 * then clears target, so any later unbind throws.
 */
package com.valderix.core.activity;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.core.R;

public class SearchFilterActivity_ViewBinding<T extends SearchFilterActivity> implements Unbinder {
  protected T target;

  private View view2131755626;

  private View view2131755623;

  private View view2131755621;

  private View view2131755622;

  public SearchFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVwSortBy, "field 'txtVwSortBy' and method 'onSortBySelected'");
    target.txtVwSortBy = Utils.castView(view, R.id.txtVwSortBy, "field 'txtVwSortBy'", AppCompatRadioButton.class);
    // The view is kept here and later cast to CompoundButton, because a checked-change listener
    // can be set only on a compound button, and castView above has already required an
    // AppCompatRadioButton.
    view2131755626 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state, so onSortBySelected runs both when the button is checked
        // and when it is unchecked.
        target.onSortBySelected(p1);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, and is used for these four fields
    // because they get no listener.
    target.rdGrp_categories = Utils.findRequiredViewAsType(source, R.id.rdGrp_categories, "field 'rdGrp_categories'", RadioGroup.class);
    target.scrlVwCategories = Utils.findRequiredViewAsType(source, R.id.scrlVwCategories, "field 'scrlVwCategories'", ScrollView.class);
    target.lnrLytSubCategories = Utils.findRequiredViewAsType(source, R.id.lnrLytSubCategories, "field 'lnrLytSubCategories'", LinearLayout.class);
    target.scrlVwSubCategories = Utils.findRequiredViewAsType(source, R.id.scrlVwSubCategories, "field 'scrlVwSubCategories'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'btnApplyFilter' and method 'onApplyFilter'");
    target.btnApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'btnApplyFilter'", Button.class);
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilter();
      }
    });
    // Only a click handler is bound to this layout; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.lnrLytCloseFilterView, "method 'dismissFilter'");
    view2131755621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissFilter();
      }
    });
    // The clear button likewise has only a handler, unlike the apply button above, which is also
    // stored in a field.
    view = Utils.findRequiredView(source, R.id.btnClearFilter, "method 'clearFilter'");
    view2131755622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFilter();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field lets the views be collected after unbind, and no later code on the
    // target may use these fields.
    target.txtVwSortBy = null;
    target.rdGrp_categories = null;
    target.scrlVwCategories = null;
    target.lnrLytSubCategories = null;
    target.scrlVwSubCategories = null;
    target.btnApplyFilter = null;

    ((CompoundButton) view2131755626).setOnCheckedChangeListener(null);
    view2131755626 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755621.setOnClickListener(null);
    view2131755621 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;

    // A second unbind sees a null target and throws instead of touching views that were already
    // released.
    this.target = null;
  }
}
