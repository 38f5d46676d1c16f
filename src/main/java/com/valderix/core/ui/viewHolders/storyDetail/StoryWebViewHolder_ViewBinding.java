/*
 * Binds a StoryWebViewHolder's web view from its layout by resource id and clears the field on
 * unbind. Unbind may run once only.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class StoryWebViewHolder_ViewBinding implements Unbinder {
  private StoryWebViewHolder target;

  public StoryWebViewHolder_ViewBinding(StoryWebViewHolder target, View source) {
    this.target = target;

    target.webVwStory = Utils.findRequiredViewAsType(source, R.id.webVw_story, "field 'webVwStory'", WebView.class);
  }

  @Override
  public void unbind() {
    StoryWebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops only the holder's reference to the web view and does not destroy the
    // web view.
    target.webVwStory = null;
  }
}
