/*
 * Binds ChangeLanguageActivity's two language radio buttons and its proceed button. A click on any
 * of the three goes to the single onViewClicked(View), which receives the clicked view so it can
 * tell them apart. Each clicked view is kept in a field so unbind can strip its listener after
 * nulling the activity's fields.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  private ChangeLanguageActivity target;

  private View view7f0a0611;

  private View view7f0a0612;

  private View view7f0a00f9;

  public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbEnglish, "field 'rbEnglish' and method 'onViewClicked'");
    target.rbEnglish = Utils.castView(view, R.id.rbEnglish, "field 'rbEnglish'", RadioButton.class);
    view7f0a0611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view, not a fixed id, is passed on, so the handler must branch on it. For
        // example, a tap on rbHindi arrives with clickedView equal to rbHindi.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHindi, "field 'rbHindi' and method 'onViewClicked'");
    target.rbHindi = Utils.castView(view, R.id.rbHindi, "field 'rbHindi'", RadioButton.class);
    view7f0a0612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btnProceed' and method 'onViewClicked'");
    target.btnProceed = Utils.castView(view, R.id.btn_proceed, "field 'btnProceed'", Button.class);
    view7f0a00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw at the check above.
    this.target = null;

    target.rbEnglish = null;
    target.rbHindi = null;
    target.btnProceed = null;

    // Only these three views were given listeners, so only they are reset.
    view7f0a0611.setOnClickListener(null);
    view7f0a0611 = null;
    view7f0a0612.setOnClickListener(null);
    view7f0a0612 = null;
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
  }
}
