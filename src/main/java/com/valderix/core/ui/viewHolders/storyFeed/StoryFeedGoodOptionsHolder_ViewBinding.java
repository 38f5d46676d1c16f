/*
 * Finds the keywords RecyclerView under the source view and stores it in the holder's
 * recyclerVwKeywords field. unbind drops that reference and can run only once per binding.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class StoryFeedGoodOptionsHolder_ViewBinding implements Unbinder {
    private StoryFeedGoodOptionsHolder target;

    public StoryFeedGoodOptionsHolder_ViewBinding(StoryFeedGoodOptionsHolder target, View source) {
        this.target = target;

        // Throws if source has no R.id.recyclerVw_keywords view, or if that view is not a
        // RecyclerView, so a layout mismatch fails at bind time.
        target.recyclerVwKeywords = Utils.findRequiredViewAsType(source, R.id.recyclerVw_keywords, "field 'recyclerVwKeywords'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared below after this.target is nulled.
        StoryFeedGoodOptionsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerVwKeywords = null;
    }
}
