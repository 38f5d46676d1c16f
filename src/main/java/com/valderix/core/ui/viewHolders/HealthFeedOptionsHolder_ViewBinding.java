/*
 * Looks up the keywords RecyclerView inside the source view and stores it on the holder's field,
 * and unbind() clears that reference again.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class HealthFeedOptionsHolder_ViewBinding implements Unbinder {
  private HealthFeedOptionsHolder target;

  public HealthFeedOptionsHolder_ViewBinding(HealthFeedOptionsHolder target, View source) {
    this.target = target;

    target.recyclerVwKeywords = Utils.findRequiredViewAsType(source, R.id.recyclerVw_keywords, "field 'recyclerVwKeywords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthFeedOptionsHolder target = this.target;
    // A second unbind() call, or one made after the target was dropped, fails here rather than
    // silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwKeywords = null;
  }
}
