/*
 * Renders a cash-balance header above a two-column grid of option tiles inside a story feed. A
 * tile tap hands that item's deep link to the FeedOptionsListener and logs an event tagged with
 * screenName. A header tap opens the gold membership page. The list overload wraps raw HCTA items
 * in a GoldMemberOptionsModel and switches the tag from "Story" to "GA" before delegating, so both
 * entry points share one binding path.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.object.HCTA;
import com.valderix.core.ui.viewHolders.storyFeed.BaseStoryFeedHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowGoldMembershipOptionsBinding;
import com.valderix.phoenix.databinding.RowGoldMembershipOptionsItemBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class GoldMemberOptionsHolder extends BaseStoryFeedHolder {

    private Context context;
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;
    /**
     * Analytics screen tag; it starts as "Story", and once the list overload has run it stays "GA"
     * for this holder.
     */
    private String screenName = "Story";
    public RowGoldMembershipOptionsBinding binding;

    public GoldMemberOptionsHolder(RowGoldMembershipOptionsBinding binding, Context context, StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        super(binding.getRoot());
        this.context = context;
        this.feedOptionsListener = feedOptionsListener;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseStoryFeedModel baseStoryFeedModel) {
        // The cast assumes only this model type is routed to this holder by the feed.
        GoldMemberOptionsModel optionsModel = (GoldMemberOptionsModel) baseStoryFeedModel;
        if (optionsModel != null) {
            // A new two-column layout manager and a new adapter are created on every bind.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            binding.recyclerVwOptions.setLayoutManager(manager);
            OptionsAdapter adapter = new OptionsAdapter();
            adapter.addItems(optionsModel.hctas);
            binding.recyclerVwOptions.setAdapter(adapter);
            // The balance is read from preferences at bind time, so it only refreshes when the row
            // is bound again.
            binding.txtLcBalance.setText("₹" + AppPreferences.getValderixCash(context));
            // A header tap opens the membership page first and then logs the top-up event.
            binding.layoutHeader.setOnClickListener(v -> {
                feedOptionsListener.openGoldMembershipPage();
                AnalyticsManager.sendLocalyticsEvent(context, "LG_Widget_Topup_Click");
            });
        }
    }

    public void loadDataIntoUi(ArrayList<HCTA> goodOption) {
        // The items are copied into a fresh model, so later changes to the caller's list do not
        // reach the grid.
        GoldMemberOptionsModel model = new GoldMemberOptionsModel();
        model.hctas.addAll(goodOption);
        screenName = "GA";
        loadDataIntoUi(model);
    }

    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.KeywordHolder> {

        /**
         * Owned list: addItems copies into it instead of keeping the caller's reference.
         */
        private ArrayList<HCTA> hctas;

        OptionsAdapter() {
            hctas = new ArrayList<>();
        }

        /**
         * Replaces every item and redraws; an empty list leaves an empty grid.
         */
        public void addItems(ArrayList<HCTA> data) {
            this.hctas.clear();
            this.hctas.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public KeywordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RowGoldMembershipOptionsItemBinding v = RowGoldMembershipOptionsItemBinding.inflate(inflater, parent, false);
            return new KeywordHolder(v);
        }

        @Override
        public void onBindViewHolder(KeywordHolder holder, int position) {
            HCTA hcta = hctas.get(position);

            if (position == 0) {
                RavenUtils.loadImageThroughGlide(context, hcta.getI(), holder.itemBinding.imgVw);
            } else {
                RavenUtils.loadImageThroughGlide(context, hcta.getI(), holder.itemBinding.imgVw);
            }
            holder.itemBinding.txtVwTittle.setText(hcta.getTtl());
            holder.itemBinding.txtVwSubTittle.setText(hcta.getDesc());
            // Taps are ignored when no listener was given. The screenName is read at click time,
            // so the event carries the tag from whichever loadDataIntoUi overload ran last.
            holder.itemBinding.getRoot().setOnClickListener(v -> {
                if (feedOptionsListener != null) {
                    feedOptionsListener.onFeedOptionClick(hcta.getdLink());

                    HashMap<String, String> data = new HashMap<>();
                    data.put("Screen_Name", screenName);
                    data.put("Title", hcta.getTtl());
                    AnalyticsManager.sendLocalyticsEvent(context, data,"LG_Widget_Icon_Click");
                }
            });
        }



        @Override
        public int getItemCount() {
            return hctas.size();
        }

        class KeywordHolder extends RecyclerView.ViewHolder {
            public RowGoldMembershipOptionsItemBinding itemBinding;

            public KeywordHolder(RowGoldMembershipOptionsItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
