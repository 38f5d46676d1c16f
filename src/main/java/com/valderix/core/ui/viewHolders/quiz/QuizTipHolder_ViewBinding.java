/*
 * Binds a QuizTipHolder's single tip text view from its layout, and clears the field on unbind. A
 * second call throws.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class QuizTipHolder_ViewBinding implements Unbinder {
  private QuizTipHolder target;

  public QuizTipHolder_ViewBinding(QuizTipHolder target, View source) {
    this.target = target;

    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuizTipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTip = null;
  }
}
