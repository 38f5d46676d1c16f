/*
 * Binds a QuizOptionHolder to four views of one option row: its text, card, linear layout and
 * image. Unbind clears all four fields. Both steps expect the layout to hold every id.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class QuizOptionHolder_ViewBinding implements Unbinder {
  private QuizOptionHolder target;

  public QuizOptionHolder_ViewBinding(QuizOptionHolder target, View source) {
    this.target = target;

    // Any missing id or mismatched view type throws here, before the remaining fields are set.
    target.txtVwOption = Utils.findRequiredViewAsType(source, R.id.txtVw_option, "field 'txtVwOption'", CustomFontTextView.class);
    target.cardOptions = Utils.findRequiredViewAsType(source, R.id.card_options, "field 'cardOptions'", CardView.class);
    target.lnrLytOption = Utils.findRequiredViewAsType(source, R.id.lnrLyt_option, "field 'lnrLytOption'", LinearLayout.class);
    target.imgOption = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'imgOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuizOptionHolder target = this.target;
    // this.target is cleared before the fields, so a repeated call fails at the check above and
    // does not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwOption = null;
    target.cardOptions = null;
    target.lnrLytOption = null;
    target.imgOption = null;
  }
}
