/*
 * Binds a health-feed row: an optional tag label above a horizontal list of story cards, which is
 * rebuilt on every bind. Each card shows the story's person, title, first media thumbnail and
 * bookmark and thank icons, all read from the story's flags. Tapping bookmark or thank changes the
 * icon at once. It then posts an EventBus event to HealthFeedFragment, fires a network call and
 * updates the story's flag. Tapping the person opens a profile dialog. Tapping the card passes the
 * story to the OnVideoClickListener.
 */
package com.valderix.core.ui.viewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowHomeVideosBinding;
import com.valderix.phoenix.databinding.RowVideosInSearchBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeVideosHolder extends RecyclerView.ViewHolder {

    RowHomeVideosBinding binding;
    private Context context;
    private OnVideoClickListener onVideoClickListener;

    /**
     * The context is kept for the inner layout manager, image loading, profile dialogs and toasts.
     * The listener may be null.
     */
    public HomeVideosHolder(RowHomeVideosBinding rowHomeVideosBinding, Context context, OnVideoClickListener onVideoClickListener) {
        super(rowHomeVideosBinding.getRoot());
        this.binding = rowHomeVideosBinding;
        this.context = context;
        this.onVideoClickListener = onVideoClickListener;
    }

    /**
     * A null feed returns without touching the views, so a recycled row keeps whatever it showed
     * before.
     */
    public void loadDataIntoUi(HealthFeed feed) {
        if (feed != null) {
            if (!TextUtils.isEmpty(feed.getTag())) {
                binding.txtVwFeedType.setVisibility(View.VISIBLE);
                binding.txtVwFeedType.setText(feed.getTag());
            } else {
                binding.txtVwFeedType.setVisibility(View.GONE);
            }
            // A new layout manager and adapter are built on every bind, so a recycled row never
            // reuses the previous feed's adapter.
            LinearLayoutManager llmVideos = new LinearLayoutManager(context);
            llmVideos.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerVw.setLayoutManager(llmVideos);
            VideosAdapter adapterVideos = new VideosAdapter();
            binding.recyclerVw.setAdapter(adapterVideos);
            adapterVideos.addData(feed.getStories());
        }
    }

    public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosHolder> {
        List<HealthFeed> stories = new ArrayList<>();

        /**
         * Empties the current list, then keeps the caller's list itself as the backing list.
         * getItemCount and onBindViewHolder read from that list.
         */
        void addData(List<HealthFeed> stories) {
            this.stories.clear();
            this.stories = stories;
            notifyDataSetChanged();
        }

        @Override
        public VideosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowVideosInSearchBinding rowVideosInSearchBinding = RowVideosInSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new VideosHolder(rowVideosInSearchBinding);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final VideosHolder holder, int position) {
            // Views are recycled, so every icon and text is set again from this story's state each
            // time it is bound.
            final HealthFeed feed = stories.get(position);
            {
                holder.searchBinding.layoutMainView.setVisibility(View.VISIBLE);
                RavenUtils.loadImageThroughPicasso(context, (feed.getPerson().getPicUrl()), holder.searchBinding.imageVwProfile, R.drawable.ic_person);
                // The prefix is left out when it is null or the literal text "null". Prefix "Dr"
                // with first name "Asha" shows "Dr Asha"; with no prefix it shows "Asha".
                if (feed.getPerson().getNamePrefix() != null && !feed.getPerson().getNamePrefix().equalsIgnoreCase("null")) {
                    holder.searchBinding.txtVwDocName.setText((feed.getPerson().getNamePrefix() + " " + feed.getPerson().getFirstName()));
                } else {
                    holder.searchBinding.txtVwDocName.setText((feed.getPerson().getFirstName()));

                }
                // The same literal "null" check applies to the city. Speciality "ENT" with city
                // "Pune" shows "ENT, Pune"; with no city it shows "ENT".
                if (feed.getPerson().getCity() != null && !feed.getPerson().getCity().equalsIgnoreCase("null")) {
                    holder.searchBinding.txtVwDocEducation.setText(feed.getPerson().getSpeciality() + ", " + feed.getPerson().getCity());
                } else {
                    holder.searchBinding.txtVwDocEducation.setText(feed.getPerson().getSpeciality());
                }
                holder.searchBinding.txtVwTittle.setText(feed.getTitle());
                // The thumbnail comes from the first media item's getRmp. With no media the image
                // view is not set here.
                if (feed.getMediaList() != null && feed.getMediaList().size() > 0) {
                    RavenUtils.loadImageThroughPicasso(context, feed.getMediaList().get(0).getRmp(), holder.searchBinding.imgVwVideo, R.drawable.ic_background_chat);
                }
                if (feed.isBookMarked()) {
                    holder.searchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                } else {
                    holder.searchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_white);
                }
                if (feed.isThanked()) {
                    holder.searchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                } else {
                    holder.searchBinding.imgVwLike.setImageResource(R.drawable.ic_heart_white);
                }
                // The icon flips before the request is sent. hitBookMarkAPI reads isBookMarked
                // before setBookMarked runs, so the request carries the new state. Swapping these
                // two lines would send the old state.
                holder.searchBinding.imgVwBookmark.setOnClickListener(v -> {
                    if (!feed.isBookMarked()) {
                        holder.searchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                        hitBookMarkAPI(feed);
                        feed.setBookMarked(true);
                    } else {
                        holder.searchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_white);
                        hitBookMarkAPI(feed);
                        feed.setBookMarked(false);
                    }
                });
                // Tapping only ever sets thanked to true. A second tap sends the thank request
                // again.
                holder.searchBinding.imgVwLike.setOnClickListener(v -> {
                    holder.searchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                    hitThankAPI(feed);
                    feed.setThanked(true);
                });
                // The name, the education line and the profile image all open the same profile
                // dialog for this story.
                holder.searchBinding.txtVwDocName.setOnClickListener(v -> Utils.showDocProfileScreenDialog(feed, context));

                holder.searchBinding.txtVwDocEducation.setOnClickListener(v -> Utils.showDocProfileScreenDialog(feed, context));

                holder.searchBinding.imageVwProfile.setOnClickListener(v -> Utils.showDocProfileScreenDialog(feed, context));
                // The whole card's root view forwards the tap. Nothing happens if no listener was
                // given.
                holder.view.setOnClickListener(v -> {
                    if (onVideoClickListener != null) {
                        onVideoClickListener.onVideoClick(feed);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        /**
         * Holds the card binding and its root view. The root view is the target for the whole-card
         * click.
         */
        class VideosHolder extends RecyclerView.ViewHolder {
            RowVideosInSearchBinding searchBinding;
            View view;

            VideosHolder(RowVideosInSearchBinding rowVideosInSearchBinding) {
                super(rowVideosInSearchBinding.getRoot());
                searchBinding = rowVideosInSearchBinding;
                view = searchBinding.getRoot();
            }
        }
    }

    /**
     * The "enable" value is the inverse of the current flag: a story not yet bookmarked sends
     * "true", a bookmarked one sends "false". EventBookmarkTapped is posted before the request is
     * enqueued. A successful response shows its status message as a toast, and a failure is
     * ignored.
     */
    private void hitBookMarkAPI(final HealthFeed healthFeed) {
        Map<String, String> params = new ArrayMap<>();
        params.put("storyCode", healthFeed.getCode());
        if (healthFeed.isBookMarked()) {
            params.put("enable", "false");
        } else {
            params.put("enable", "true");
        }
        params.put("storyType", "HT");
        EventBus.getDefault().post(new HealthFeedFragment.EventBookmarkTapped());
        Valderix.getLoganConverterApiService().saveHealthfeed(params).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    SubmitIssueResponse baseResponseModel = response.body();
                    RavenUtils.showToast(context, baseResponseModel.getStatus().getMessage());
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the story code with type "HT" after posting EventThankTapped. Both the response and
     * any failure are ignored, so the thanked flag set by the caller stays true either way.
     */
    private void hitThankAPI(final HealthFeed healthFeed) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", healthFeed.getCode());
        params.put("healthStorytype", "HT");
        EventBus.getDefault().post(new HealthFeedFragment.EventThankTapped());
        Valderix.getApiService().hitThankApi(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
