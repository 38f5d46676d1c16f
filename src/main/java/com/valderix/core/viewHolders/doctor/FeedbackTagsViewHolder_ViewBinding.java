/*
 * Resolves the FlowLayout that holds the feedback chips into
 * FeedbackTagsViewHolder.vwFeedBackTags, and on unbind clears that field and the holder reference.
 */
package com.valderix.core.viewHolders.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.R;
import com.valderix.im4a.View.FlowLayout;

public class FeedbackTagsViewHolder_ViewBinding<T extends FeedbackTagsViewHolder> implements Unbinder {
  protected T target;

  public FeedbackTagsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.vwFeedBackTags = Utils.findRequiredViewAsType(source, R.id.vwFeedBackTags, "field 'vwFeedBackTags'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when the bindings were already cleared, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vwFeedBackTags = null;

    this.target = null;
  }
}
