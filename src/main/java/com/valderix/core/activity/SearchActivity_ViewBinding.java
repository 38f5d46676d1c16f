/*
 * Connects a SearchActivity's layout to the activity: it stores four views in the target's fields
 * and sends clicks on four views to the target's methods. The constructor finds each view in
 * source, casts it, assigns it to target and keeps each clickable view in a private field so its
 * listener can be removed later. unbind reverses this by nulling the target's fields, detaching
 * every listener and dropping target, so it may run only once per binding.
 */
package com.valderix.core.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.core.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view2131755636;

  private View view2131755379;

  private View view2131755609;

  private View view2131755635;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the text argument names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.txtVwLocationName, "field 'txtVwLocationName' and method 'selectLocation'");
    target.txtVwLocationName = Utils.castView(view, R.id.txtVwLocationName, "field 'txtVwLocationName'", CustomFontTextView.class);
    view2131755636 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwBack, "field 'imgVwBack' and method 'onBackPressed'");
    target.imgVwBack = Utils.castView(view, R.id.imgVwBack, "field 'imgVwBack'", ImageView.class);
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.searchVw_speciality = Utils.findRequiredViewAsType(source, R.id.searchVw_speciality, "field 'searchVw_speciality'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.imgVw_clearSpeciality, "field 'imgVw_clearSpeciality' and method 'clearEditText'");
    target.imgVw_clearSpeciality = Utils.castView(view, R.id.imgVw_clearSpeciality, "field 'imgVw_clearSpeciality'", ImageView.class);
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEditText();
      }
    });
    // This layout gets only a listener, no field, so tapping either it or txtVwLocationName calls
    // selectLocation.
    view = Utils.findRequiredView(source, R.id.lnrLytLocation, "method 'selectLocation'");
    view2131755635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtVwLocationName = null;
    target.imgVwBack = null;
    target.searchVw_speciality = null;
    target.imgVw_clearSpeciality = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131755636.setOnClickListener(null);
    view2131755636 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;

    this.target = null;
  }
}
