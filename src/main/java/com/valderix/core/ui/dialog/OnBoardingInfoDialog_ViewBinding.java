/*
 * Wires an onboarding info dialog to its layout: the constructor finds each required view under
 * source, stores it in the dialog's fields and attaches debounced click handlers that call
 * onViewClick and onOkClicked. The two clicked views are also kept here so unbind can detach their
 * listeners. unbind may run only once, and after it the dialog holds no view references.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class OnBoardingInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already unbound.
   */
  private OnBoardingInfoDialog target;

  private View view2131296833;

  private View view2131297359;

  /**
   * A missing id or a wrong view type makes the Utils lookups throw, and the quoted field and
   * method text appears in the message.
   */
  public OnBoardingInfoDialog_ViewBinding(final OnBoardingInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClick'");
    target.view = view;
    view2131296833 = view;
    // The listener captures target, so while the view lives it keeps the dialog alive until unbind
    // removes it. Debouncing drops a second tap that arrives before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.txtVwInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_info, "field 'txtVwInfo'", CustomFontTextView.class);
    target.txtVwExplanation = Utils.findRequiredViewAsType(source, R.id.txtVw_explanation, "field 'txtVwExplanation'", CustomFontTextView.class);
    target.cadExplaination = Utils.findRequiredViewAsType(source, R.id.cad_explaination, "field 'cadExplaination'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_ok, "field 'txtVwOk' and method 'onOkClicked'");
    // The view found above is cast here, so the field and the click handler share one view
    // instance.
    target.txtVwOk = Utils.castView(view, R.id.txtVw_ok, "field 'txtVwOk'", CustomFontTextView.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.imgVwHeaderImage = Utils.findRequiredViewAsType(source, R.id.imgVw_headerImage, "field 'imgVwHeaderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnBoardingInfoDialog target = this.target;
    // A second unbind call fails fast instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.txtVwInfo = null;
    target.txtVwExplanation = null;
    target.cadExplaination = null;
    target.txtVwOk = null;
    target.txtVwTittle = null;
    target.imgVwHeaderImage = null;

    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
  }
}
