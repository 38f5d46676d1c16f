/*
 * Binds a ClinicDoctorViewHolder's doctors container and its view-more text, and sends debounced
 * taps on that text to the holder's no-argument onClick. unbind clears both fields, removes the
 * listener, and throws if called twice.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ClinicDoctorViewHolder_ViewBinding implements Unbinder {
  private ClinicDoctorViewHolder target;

  /**
   * Holds the clicked view so that unbind can remove its listener after the holder's field is
   * cleared.
   */
  private View txtVwViewMoreClickView;

  public ClinicDoctorViewHolder_ViewBinding(final ClinicDoctorViewHolder target, View source) {
    this.target = target;

    View view;
    target.lnrLytDoctors = Utils.findRequiredViewAsType(source, R.id.lnrLyt_doctors, "field 'lnrLytDoctors'", LinearLayout.class);
    // The same view is both the bound field and the click source, so it is looked up once here and
    // cast on the next line.
    view = Utils.findRequiredView(source, R.id.txtVw_viewMore, "field 'txtVwViewMore' and method 'onClick'");
    target.txtVwViewMore = Utils.castView(view, R.id.txtVw_viewMore, "field 'txtVwViewMore'", CustomFontTextView.class);
    txtVwViewMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicDoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnrLytDoctors = null;
    target.txtVwViewMore = null;

    // The listener captured the holder, so removing it stops the view from keeping the holder
    // reachable.
    txtVwViewMoreClickView.setOnClickListener(null);
    txtVwViewMoreClickView = null;
  }
}
