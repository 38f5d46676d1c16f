/*
 * Binds a StorySwanHolder to an image, four heading text views, a heading linear layout and a root
 * card in one layout. The constructor fills all seven fields by resource id. Unbind nulls them and
 * refuses to run twice.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class StorySwanHolder_ViewBinding implements Unbinder {
  private StorySwanHolder target;

  public StorySwanHolder_ViewBinding(StorySwanHolder target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing or mistyped view throws, so earlier fields may
    // already be set when that happens.
    target.imgVwStory = Utils.findRequiredViewAsType(source, R.id.imgVw_story, "field 'imgVwStory'", ImageView.class);
    target.txtPreHeading = Utils.findRequiredViewAsType(source, R.id.txt_pre_heading, "field 'txtPreHeading'", CustomFontTextView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
    target.lnrLytHeading = Utils.findRequiredViewAsType(source, R.id.lnrLyt_heading, "field 'lnrLytHeading'", LinearLayout.class);
    target.txtSubHeading2 = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading_2, "field 'txtSubHeading2'", CustomFontTextView.class);
    // Here the root id is cast to CardView, so the layout used with this holder must have a card
    // at that id.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    StorySwanHolder target = this.target;
    // The exception marks a repeated unbind as a lifecycle error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwStory = null;
    target.txtPreHeading = null;
    target.txtHeading = null;
    target.txtSubHeading = null;
    target.lnrLytHeading = null;
    target.txtSubHeading2 = null;
    target.layoutRoot = null;
  }
}
