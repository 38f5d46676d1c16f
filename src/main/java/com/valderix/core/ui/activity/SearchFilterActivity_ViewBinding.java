/*
 * Finds the filter screen's sort-by radio button, category group and scroll views, sub-category
 * container and apply button in the given root view and stores them in the activity. Sort-by check
 * changes go to onSortBySelected with the new checked state, and taps on apply, dismiss and
 * clear-filter go to their handlers. Dismiss and clear-filter are tracked only here, not on the
 * activity. unbind nulls the activity's fields, removes all four listeners, and throws on a repeat
 * call.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class SearchFilterActivity_ViewBinding implements Unbinder {
  private SearchFilterActivity target;

  /**
   * The four views with listeners; the dismiss and clear-filter views exist only in these fields.
   */
  private View txtVwSortByView;

  private View btnApplyFilterView;

  private View txtVwDismissView;

  private View txtVwClearFilterView;

  public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
    this.target = target;

    View view;
    // The sort-by view must be an AppCompatRadioButton, and it gets a checked-change listener
    // rather than a click listener.
    view = Utils.findRequiredView(source, R.id.txtVw_sortBy, "field 'txtVwSortBy' and method 'onSortBySelected'");
    target.txtVwSortBy = Utils.castView(view, R.id.txtVw_sortBy, "field 'txtVwSortBy'", AppCompatRadioButton.class);
    txtVwSortByView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state, so onSortBySelected runs with false when the button is
        // unchecked as well as with true when checked.
        target.onSortBySelected(p1);
      }
    });
    target.rdGrp_categories = Utils.findRequiredViewAsType(source, R.id.rdGrp_categories, "field 'rdGrp_categories'", RadioGroup.class);
    target.scrlVwCategories = Utils.findRequiredViewAsType(source, R.id.scrlVw_categories, "field 'scrlVwCategories'", ScrollView.class);
    target.lnrLytSubCategories = Utils.findRequiredViewAsType(source, R.id.lnrLyt_subCategories, "field 'lnrLytSubCategories'", LinearLayout.class);
    target.scrlVwSubCategories = Utils.findRequiredViewAsType(source, R.id.scrlVw_subCategories, "field 'scrlVwSubCategories'", ScrollView.class);
    // Apply uses a debounced click listener, so a fast second tap before the main thread
    // re-enables clicks does not apply the filter twice.
    view = Utils.findRequiredView(source, R.id.btn_applyFilter, "field 'btnApplyFilter' and method 'onApplyFilter'");
    target.btnApplyFilter = Utils.castView(view, R.id.btn_applyFilter, "field 'btnApplyFilter'", Button.class);
    btnApplyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilter();
      }
    });
    // Found only to attach the click handler; no activity field is set, so the view's type is not
    // checked.
    view = Utils.findRequiredView(source, R.id.txtVw_dismiss, "method 'dismissFilter'");
    txtVwDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_clearFilter, "method 'clearFilter'");
    txtVwClearFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFilter();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only six activity fields are cleared here; the dismiss and clear-filter views are reached
    // only through this object's own fields below, where the sort-by view is cast back to
    // CompoundButton to remove its checked-change listener.
    target.txtVwSortBy = null;
    target.rdGrp_categories = null;
    target.scrlVwCategories = null;
    target.lnrLytSubCategories = null;
    target.scrlVwSubCategories = null;
    target.btnApplyFilter = null;

    ((CompoundButton) txtVwSortByView).setOnCheckedChangeListener(null);
    txtVwSortByView = null;
    btnApplyFilterView.setOnClickListener(null);
    btnApplyFilterView = null;
    txtVwDismissView.setOnClickListener(null);
    txtVwDismissView = null;
    txtVwClearFilterView.setOnClickListener(null);
    txtVwClearFilterView = null;
  }
}
