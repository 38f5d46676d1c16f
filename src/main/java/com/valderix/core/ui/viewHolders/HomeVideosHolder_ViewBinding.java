/*
 * Binds the video list RecyclerView and the feed-type label of a HomeVideosHolder from the source
 * view, and unbind() clears both.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class HomeVideosHolder_ViewBinding implements Unbinder {
  private HomeVideosHolder target;

  public HomeVideosHolder_ViewBinding(HomeVideosHolder target, View source) {
    this.target = target;

    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    // The layout id has an underscore (txtVw_feedType) while the field is camel-cased; only the id
    // decides which view is found.
    target.txtVwFeedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feedType, "field 'txtVwFeedType'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    HomeVideosHolder target = this.target;
    // Guards against a repeated unbind(), which would otherwise null fields on a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw = null;
    target.txtVwFeedType = null;
  }
}
