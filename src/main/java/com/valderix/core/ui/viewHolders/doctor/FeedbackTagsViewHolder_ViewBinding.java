/*
 * Fills the tag flow layout and tag title fields of a FeedbackTagsViewHolder from its item view,
 * then nulls both on unbind so the holder stops referencing those views.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.phoenix.R;

public class FeedbackTagsViewHolder_ViewBinding implements Unbinder {
  private FeedbackTagsViewHolder target;

  public FeedbackTagsViewHolder_ViewBinding(FeedbackTagsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.vwFeedBackTags = Utils.findRequiredViewAsType(source, R.id.vw_feedBackTags, "field 'vwFeedBackTags'", FlowLayout.class);
    target.txtVwTagTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_tag_title, "field 'txtVwTagTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    FeedbackTagsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwFeedBackTags = null;
    target.txtVwTagTitle = null;
  }
}
