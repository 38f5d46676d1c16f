/*
 * Holder for a spacer row; it keeps no binding and binds no data, showing only its layout.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.phoenix.databinding.RowStoryEmptyViewBinding;

public class StoryEmptySpaceHolder extends RecyclerView.ViewHolder {
    public StoryEmptySpaceHolder(RowStoryEmptyViewBinding binding) {
        super(binding.getRoot());
    }
}
