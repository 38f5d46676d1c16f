/*
 * Row with a share control whose taps are forwarded to a StoryShareListener; its bind method sets
 * nothing, so the row's look comes from its layout alone.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.phoenix.databinding.RowShareStoryDetailBinding;

public class ShareStoryDetailHolder extends RecyclerView.ViewHolder {

    public RowShareStoryDetailBinding binding;
    private StoryShareListener storyShareListener;

    public ShareStoryDetailHolder(RowShareStoryDetailBinding binding, StoryShareListener storyShareListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.storyShareListener = storyShareListener;
        // Installed once at construction and kept across rebinds, since it uses no model data.
        binding.layoutShare.setOnClickListener(view ->onViewClicked());
    }

    public void onViewClicked() {
        // A null listener makes taps do nothing.
        if(storyShareListener!= null) {
            storyShareListener.onStoryShare();
        }
    }

    public void loadDataIntoUi(BaseStoryDetailModel model) {

    }
    public interface StoryShareListener {

        void onStoryShare();
    }
}
