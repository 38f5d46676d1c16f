/*
 * Finds the onboarding screen's back image, fragment container and splash layout in a source view
 * and stores them into the activity's fields, with no listeners attached; unbind clears those same
 * fields and throws if called a second time.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class NewOnboardingActivity_ViewBinding implements Unbinder {
  private NewOnboardingActivity target;

  public NewOnboardingActivity_ViewBinding(NewOnboardingActivity target, View source) {
    this.target = target;

    target.imgVwBack = Utils.findRequiredViewAsType(source, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.lnrLyt_splash = Utils.findRequiredViewAsType(source, R.id.lnrLyt_splash, "field 'lnrLyt_splash'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewOnboardingActivity target = this.target;
    // Nulling target right after this check makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.fragmentContainer = null;
    target.lnrLyt_splash = null;
  }
}
