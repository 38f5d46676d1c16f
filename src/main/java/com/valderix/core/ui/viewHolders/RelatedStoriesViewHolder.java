/*
 * Binds a minimal feed record into a related-story row: a title and, only for type HT, a picture
 * from the first media item. Row taps go to an optional listener with the adapter position at tap
 * time.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.FeedMinSRO;
import com.valderix.core.object.MediaSRO;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowRelatedStoryBinding;

public class RelatedStoriesViewHolder extends RecyclerView.ViewHolder{

    public RowRelatedStoryBinding binding;
    private final Context context;

    public RelatedStoriesViewHolder(final Context context,RowRelatedStoryBinding binding,final OnItemClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;

        // A null listener makes row taps do nothing.
        binding.getRoot().setOnClickListener(view -> {
            // Triggers click upwards to the adapter on click
            if (listener != null)
                listener.onItemClick(getAdapterPosition(), view);
        });
    }

    public void loadDataIntoUi(FeedMinSRO data){

        // Falls back to the body when the title is empty or the literal "null" (any case).
        if (!TextUtils.isEmpty(data.getTitle()) && !data.getTitle().equalsIgnoreCase("null"))
            binding.txtVwStoryTitle.setText(data.getTitle());
        else
            binding.txtVwStoryTitle.setText(data.getBody());

        // Only HT stories show a picture. rmp is preferred, then path, each skipped when empty or
        // "null". The image is hidden when neither is usable or there is no media. Every branch
        // sets visibility, so a reused row does not keep the previous story's image state.
        if(data.getType().equalsIgnoreCase("HT")){
            binding.imgVwStory.setVisibility(View.VISIBLE);
            if (data.getMediaList() != null && data.getMediaList().size() > 0) {

               if (!TextUtils.isEmpty(data.getMediaList().get(0).getRmp()) && !data.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                    RavenUtils.loadImageThroughPicasso(context, data.getMediaList().get(0).getRmp(), binding.imgVwStory, R.drawable.ic_loading_healthfeed);

                }else if (!TextUtils.isEmpty(data.getMediaList().get(0).getPath()) && !data.getMediaList().get(0).getPath().equalsIgnoreCase("null")) {
                   RavenUtils.loadImageThroughPicasso(context, data.getMediaList().get(0).getPath(), binding.imgVwStory, R.drawable.ic_loading_healthfeed);
               }else {

                   binding.imgVwStory.setVisibility(View.GONE);
               }
            }else {
                binding.imgVwStory.setVisibility(View.GONE);
            }

        }else {
            binding.imgVwStory.setVisibility(View.GONE);
        }

    }
}
