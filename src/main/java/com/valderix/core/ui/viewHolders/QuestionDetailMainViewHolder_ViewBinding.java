/*
 * Binds the question title and additional-info text views onto a QuestionDetailMainViewHolder and
 * clears both in unbind(); there are no listeners.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class QuestionDetailMainViewHolder_ViewBinding implements Unbinder {
  private QuestionDetailMainViewHolder target;

  public QuestionDetailMainViewHolder_ViewBinding(QuestionDetailMainViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so the row layout must contain both ids or binding throws before
    // the holder can be used.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_additionalInfo, "field 'txtVwAdditionalInfo'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailMainViewHolder target = this.target;
    // A repeated unbind() throws here, since this.target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwAdditionalInfo = null;
  }
}
