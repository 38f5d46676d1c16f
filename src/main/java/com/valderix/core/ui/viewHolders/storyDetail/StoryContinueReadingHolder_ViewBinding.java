/*
 * Binds a StoryContinueReadingHolder to its text view and progress bar by resource id. Unbind
 * clears both fields and may run only once.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class StoryContinueReadingHolder_ViewBinding implements Unbinder {
  private StoryContinueReadingHolder target;

  public StoryContinueReadingHolder_ViewBinding(StoryContinueReadingHolder target, View source) {
    this.target = target;

    target.txtContinueReading = Utils.findRequiredViewAsType(source, R.id.txt_continue_reading, "field 'txtContinueReading'", CustomFontTextView.class);
    // The progress bar must be a ProgressBar in the layout, or the lookup throws.
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StoryContinueReadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContinueReading = null;
    target.progBar = null;
  }
}
