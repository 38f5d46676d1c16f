/*
 * Binds a related-story item's title text and image to a RelatedStoriesViewHolder by id and clears
 * both on unbind, which may run only once.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class RelatedStoriesViewHolder_ViewBinding implements Unbinder {
  private RelatedStoriesViewHolder target;

  public RelatedStoriesViewHolder_ViewBinding(RelatedStoriesViewHolder target, View source) {
    this.target = target;

    // A view that is missing or of the wrong class throws IllegalStateException naming the field.
    target.txtVw_storyTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_storyTitle, "field 'txtVw_storyTitle'", CustomFontTextView.class);
    target.imgVw_story = Utils.findRequiredViewAsType(source, R.id.imgVw_story, "field 'imgVw_story'", ImageView.class);
  }

  @Override
  public void unbind() {
    RelatedStoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind throws.
    this.target = null;

    target.txtVw_storyTitle = null;
    target.imgVw_story = null;
  }
}
