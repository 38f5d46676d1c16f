/*
 * Binds a ShareStoryDetailHolder's share layout and routes taps on it to the holder's
 * onViewClicked. The constructor sets the holder field and keeps the view. Unbind clears the
 * field, detaches the listener and throws on a second call.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class ShareStoryDetailHolder_ViewBinding implements Unbinder {
  private ShareStoryDetailHolder target;

  /**
   * Share view that has the click listener, kept so unbind can remove it.
   */
  private View view7f0a0442;

  public ShareStoryDetailHolder_ViewBinding(final ShareStoryDetailHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    view7f0a0442 = view;
    // Rapid repeat taps are filtered by the debouncing listener, and each tap that gets through
    // calls onViewClicked on the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareStoryDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShare = null;

    view7f0a0442.setOnClickListener(null);
    view7f0a0442 = null;
  }
}
