/*
 * Binds the health-packages screen. Taps on the back image go to onViewClicked, and taps on the
 * title text go to onViewClick. The toolbar and fragment container are stored as references.
 * unbind clears all four activity fields and then detaches both listeners through the view
 * references kept here.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class HealthPackagesListActivity_ViewBinding implements Unbinder {
  private HealthPackagesListActivity target;

  private View viewImgVwBack;

  private View viewEditTittle;

  public HealthPackagesListActivity_ViewBinding(final HealthPackagesListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    viewImgVwBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title is a CustomFontTextView used as a button. Its handler onViewClick is a different
    // method from the back handler onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_tittle, "field 'editTittle' and method 'onViewClick'");
    target.editTittle = Utils.castView(view, R.id.edit_tittle, "field 'editTittle'", CustomFontTextView.class);
    viewEditTittle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The fragment container is bound only as a FrameLayout reference, with no listener.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HealthPackagesListActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.editTittle = null;
    target.toolbar = null;
    target.fragmentContainer = null;

    // Listeners are removed through the kept view references, because the matching activity fields
    // were already nulled above.
    viewImgVwBack.setOnClickListener(null);
    viewImgVwBack = null;
    viewEditTittle.setOnClickListener(null);
    viewEditTittle = null;
  }
}
