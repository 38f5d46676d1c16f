/*
 * Renders a trending-keyword widget in a RecyclerView row for home search and the story feed: a
 * title, an optional heading, a View All link and a horizontal list of keywords. loadDataIntoUi
 * fills whichever binding the constructor set, and story-feed data is wrapped so it takes the same
 * path. When the type is "PCS" (any case), keywords are paired two per cell by
 * convertHPKeywordsInToSurgerySRO and shown through RowSurgeryAdapter; any other type uses the
 * inner TrendingAdapter, one keyword per cell. Taps go to the TrendingTopicClick callback and send
 * an analytics event built from the stored trendingList, so a bind must come before any tap.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchTrendingList;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedTrendingListModel;
import com.valderix.core.object.HDetail;
import com.valderix.core.object.SurgerySRO;
import com.valderix.core.ui.adapter.RowSurgeryAdapter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowSearchTrendingBinding;
import com.valderix.phoenix.databinding.RowSearchTrendingNormalBinding;
import com.valderix.phoenix.databinding.RowTrendingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holder for a horizontal row of trending keywords. Exactly one of binding and normalBinding is
 * set, depending on the constructor used.
 */
public class SearchTrendingTopics extends BaseHomeSearchHolder {
    /**
     * Replaced on every call to loadDataIntoUi, even when the new value is null. Click listeners
     * and the event-data builders read this field when the tap happens, so they use the latest
     * bind rather than the bind that attached them.
     */
    private HomeSearchTrendingList trendingList;
    public RowSearchTrendingBinding binding;
    private Context context;
    /**
     * Called from both click listeners without a null check, so it must be non-null once a row can
     * be tapped.
     */
    private TrendingTopicClick trendingTopicClick;
    /**
     * A new TrendingAdapter is created and assigned on each non-PCS bind; the previous one is
     * dropped.
     */
    private TrendingAdapter adapter;
    /**
     * Stays null when the first constructor is used; PCS rows bound by such a holder then get no
     * surgery click listener.
     */
    RowSurgeryAdapter.SurgeryClickListener surgeryClickListener;
    private String eventName = "";
    /**
     * Non-null only after the third constructor, which leaves binding null; that null is what
     * sends loadDataIntoUi to its second branch.
     */
    public RowSearchTrendingNormalBinding normalBinding = null;

    /**
     * Sets binding but not surgeryClickListener, so PCS cells from this holder ignore the surgery
     * listener.
     */
    public SearchTrendingTopics(final RowSearchTrendingBinding binding, Context context, TrendingTopicClick trendingTopicClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.trendingTopicClick = trendingTopicClick;

    }

    public SearchTrendingTopics(final RowSearchTrendingBinding binding, Context context, TrendingTopicClick trendingTopicClick, RowSurgeryAdapter.SurgeryClickListener surgeryClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.trendingTopicClick = trendingTopicClick;
        this.surgeryClickListener = surgeryClickListener;
        this.binding = binding;

    }

    /**
     * Sets only normalBinding, so binding stays null and every bind fills the normal layout.
     */
    public SearchTrendingTopics(final RowSearchTrendingNormalBinding normalBinding, Context context, TrendingTopicClick trendingTopicClick, RowSurgeryAdapter.SurgeryClickListener surgeryClickListener) {
        super(normalBinding.getRoot());
        this.context = context;
        this.trendingTopicClick = trendingTopicClick;
        this.surgeryClickListener = surgeryClickListener;
        this.normalBinding = normalBinding;

    }

    /**
     * The cast throws ClassCastException unless data is a HomeSearchTrendingList or null. With
     * null data or a null tkwdsBean, no view is changed and the previous bind's content stays on
     * screen.
     */
    public void loadDataIntoUi(BaseHomeSearchModel data) {
        trendingList = (HomeSearchTrendingList) data;
        // A null binding means the holder came from the RowSearchTrendingNormalBinding
        // constructor, so normalBinding is used instead. Both branches must stay in step; they
        // differ only in which binding they fill.
        if (binding != null) {

        if (trendingList != null && trendingList.tkwdsBean != null) {
            if (!TextUtils.isEmpty(trendingList.tkwdsBean.dn)) {
                binding.txtVwTittle.setVisibility(View.VISIBLE);
                binding.txtVwTittle.setText(trendingList.tkwdsBean.dn);
            } else {
                binding.txtVwTittle.setVisibility(View.GONE);
            }

            // With a heading shown, the title loses its top padding. Without one, the title gets
            // 5dp of top padding in place of the heading's spacing.
            if (!TextUtils.isEmpty(trendingList.tkwdsBean.heading)) {
                binding.txtVwTittle.setPadding(0, 0, 0, 0);
                binding.heading.setVisibility(View.VISIBLE);
                binding.heading.setText(trendingList.tkwdsBean.heading);
            } else {
                binding.txtVwTittle.setPadding(0, Utils.dipToPix(context.getResources(), 5), 0, 0);
                binding.heading.setVisibility(View.GONE);
            }
            // Only the visibility depends on vAllUrl. The listener below is attached either way,
            // so a hidden link still has a handler.
            if (!TextUtils.isEmpty(trendingList.tkwdsBean.vAllUrl))
                binding.viewAll.setVisibility(View.VISIBLE);
            else
                binding.viewAll.setVisibility(View.GONE);

            binding.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trendingTopicClick.onViewAllClick(trendingList.tkwdsBean.vAllUrl, trendingList.tkwdsBean.type);
                    AnalyticsManager.sendLocalyticsEvent(context, getViewAllEventData(), "GA_Widget_Element_Click_App");
                }
            });
            // Each bind creates a new horizontal layout manager for the recycled list.
            LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(context);
            linearLayoutManagerVertical.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerVwTrending.setLayoutManager(linearLayoutManagerVertical);
            // type must be non-null here, because equalsIgnoreCase is called on it.
            if (trendingList.tkwdsBean.type.equalsIgnoreCase("PCS")) {
                RowSurgeryAdapter rowSurgeryAdapter = new RowSurgeryAdapter(context, trendingList.tkwdsBean.dn);
                // The PCS path passes hpKeywords straight to the converter, which calls size() on
                // it, so the list must be non-null here. The other path checks for an empty list
                // first.
                rowSurgeryAdapter.addData(convertHPKeywordsInToSurgerySRO(trendingList.tkwdsBean.hpKeywords), trendingList.tkwdsBean.type);
                binding.recyclerVwTrending.setAdapter(rowSurgeryAdapter);
                if (surgeryClickListener != null)
                    rowSurgeryAdapter.setSurgeryClickListener(surgeryClickListener);

            } else {
                adapter = new TrendingAdapter();
                binding.recyclerVwTrending.setAdapter(adapter);
                // For a null or empty list addData is skipped, and the new adapter reports zero
                // items.
                if (!CollectionUtils.isEmpty(trendingList.tkwdsBean.hpKeywords))
                    adapter.addData(trendingList.tkwdsBean.hpKeywords);
            }
            // Every type other than "TOPIC", PCS included, gets the specialities label.
            if (trendingList.tkwdsBean.type.equalsIgnoreCase("TOPIC")) {
                eventName = "Trending Topics Tapped";
            } else
                eventName = "Trending Specialities Tapped";
        }
        }else {
            // Mirrors the branch above step for step against normalBinding, including the PCS and
            // label checks.
            if (trendingList != null && trendingList.tkwdsBean != null) {
                if (!TextUtils.isEmpty(trendingList.tkwdsBean.dn)) {
                    normalBinding.txtVwTittle.setVisibility(View.VISIBLE);
                    normalBinding.txtVwTittle.setText(trendingList.tkwdsBean.dn);
                } else {
                    normalBinding.txtVwTittle.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(trendingList.tkwdsBean.heading)) {
                    normalBinding.txtVwTittle.setPadding(0, 0, 0, 0);
                    normalBinding.heading.setVisibility(View.VISIBLE);
                    normalBinding.heading.setText(trendingList.tkwdsBean.heading);
                } else {
                    normalBinding.txtVwTittle.setPadding(0, Utils.dipToPix(context.getResources(), 5), 0, 0);
                    normalBinding.heading.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(trendingList.tkwdsBean.vAllUrl))
                    normalBinding.viewAll.setVisibility(View.VISIBLE);
                else
                    normalBinding.viewAll.setVisibility(View.GONE);

                normalBinding.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trendingTopicClick.onViewAllClick(trendingList.tkwdsBean.vAllUrl, trendingList.tkwdsBean.type);
                        AnalyticsManager.sendLocalyticsEvent(context, getViewAllEventData(), "GA_Widget_Element_Click_App");
                    }
                });
                LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(context);
                linearLayoutManagerVertical.setOrientation(LinearLayoutManager.HORIZONTAL);
                normalBinding.recyclerVwTrending.setLayoutManager(linearLayoutManagerVertical);
                if (trendingList.tkwdsBean.type.equalsIgnoreCase("PCS")) {
                    RowSurgeryAdapter rowSurgeryAdapter = new RowSurgeryAdapter(context, trendingList.tkwdsBean.dn);
                    rowSurgeryAdapter.addData(convertHPKeywordsInToSurgerySRO(trendingList.tkwdsBean.hpKeywords), trendingList.tkwdsBean.type);
                    normalBinding.recyclerVwTrending.setAdapter(rowSurgeryAdapter);
                    if (surgeryClickListener != null)
                        rowSurgeryAdapter.setSurgeryClickListener(surgeryClickListener);

                } else {
                    adapter = new TrendingAdapter();
                    normalBinding.recyclerVwTrending.setAdapter(adapter);
                    if (!CollectionUtils.isEmpty(trendingList.tkwdsBean.hpKeywords))
                        adapter.addData(trendingList.tkwdsBean.hpKeywords);
                }
                if (trendingList.tkwdsBean.type.equalsIgnoreCase("TOPIC")) {
                    eventName = "Trending Topics Tapped";
                } else
                    eventName = "Trending Specialities Tapped";

            }
        }

    }

    /**
     * Builds a new HomeSearchTrendingList around the story-feed tkwdsBean and reuses the
     * home-search bind. data must be a StoryFeedTrendingListModel, or the cast fails.
     */
    public void loadDataIntoUi(BaseStoryFeedModel data) {
        HomeSearchTrendingList trendingList = new HomeSearchTrendingList();
        trendingList.tkwdsBean = ((StoryFeedTrendingListModel) data).tkwdsBean;
        loadDataIntoUi(trendingList);
    }

    /**
     * Each key is added only when its source text is non-empty. For example, title "Trending" with
     * keyword name "Knee" and an empty dLink gives {Heading=Trending, ElementClicked=Knee}.
     */
    Map getEventData(HDetail.TkwdsBean.HpKeywordsBean hpKeyword) {
        Map<String, String> valueMap = new HashMap<>();
        if (trendingList != null && trendingList.tkwdsBean != null) {
            if (!TextUtils.isEmpty(trendingList.tkwdsBean.dn)) {
                valueMap.put("Heading", trendingList.tkwdsBean.dn);
            }
        }
        if (hpKeyword != null && !TextUtils.isEmpty(hpKeyword.name)) {
            valueMap.put("ElementClicked", hpKeyword.name);
        }
        if (hpKeyword != null && !TextUtils.isEmpty(hpKeyword.dLink)) {
            valueMap.put("ElementURL", hpKeyword.dLink);
        }
        return valueMap;
    }

    /**
     * ElementClicked is set to "View All" in every case, while Heading and ElementURL come from
     * the stored title and vAllUrl when they are non-empty. With an empty title and a URL "x", the
     * map is {ElementClicked=View All, ElementURL=x}.
     */
    Map getViewAllEventData() {
        Map<String, String> valueMap = new HashMap<>();
        if (trendingList != null && trendingList.tkwdsBean != null) {
            if (!TextUtils.isEmpty(trendingList.tkwdsBean.dn)) {
                valueMap.put("Heading", trendingList.tkwdsBean.dn);
            }
        }
        valueMap.put("ElementClicked", "View All");

        if (trendingList != null && trendingList.tkwdsBean != null) {
            if (!TextUtils.isEmpty(trendingList.tkwdsBean.vAllUrl)) {
                valueMap.put("ElementURL", trendingList.tkwdsBean.vAllUrl);
            }
        }
        return valueMap;
    }

    /**
     * An inner, non-static class, so it reads the holder's context, trendingTopicClick and
     * trendingList directly.
     */
    public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingHolder> {
        List<HDetail.TkwdsBean.HpKeywordsBean> hpKeywords;
        public TrendingAdapter() {
            hpKeywords = new ArrayList<>();
        }

        /**
         * Keeps the caller's list itself, not a copy. clear() acts on the list held before, which
         * on the first call is the constructor's empty list.
         */
        public void addData(List<HDetail.TkwdsBean.HpKeywordsBean> data) {
            this.hpKeywords.clear();
            this.hpKeywords = data;
            notifyDataSetChanged();
        }
        @Override
        public TrendingHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            RowTrendingBinding inflated = RowTrendingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TrendingHolder(inflated);
        }

        @Override
        public void onBindViewHolder(TrendingHolder holder, int position) {
            // hpKeyword.name must be non-null, since it is trimmed and split below.
            final HDetail.TkwdsBean.HpKeywordsBean hpKeyword = hpKeywords.get(position);
            RavenUtils.loadImageThroughGlide(context, hpKeyword.imgPath, holder.itemBinding.imgVwTopic);

            // If the first word has more than 11 characters, the name is held to one line,
            // otherwise two. "Gastroenterology" (16 characters) gets 1 line, while "Heart Care"
            // (first word 5 characters) gets 2.
            String arr[] = hpKeyword.name.trim().split(" ");
            holder.itemBinding.txtVwName.setText(hpKeyword.name);

            if (arr[0].length() > 11)
                holder.itemBinding.txtVwName.setMaxLines(1);
            else
                holder.itemBinding.txtVwName.setMaxLines(2);

           // Cell width is the screen width less 65dp, divided by 4.5, so about four and a half
           // cells fit across. For example, on a 1080px screen where 65dp is 195px: (1080 − 195) /
           // 4.5 ≈ 196.7px.
           double  width = (((double) context.getResources().getDisplayMetrics().widthPixels) - ((double) RavenUtils.convertDpToPixels(65f, context))) / 4.5;
            // The image is square, with the cell width less 25dp as its side. Continuing the
            // example, if 25dp is 75px, then 196.7 − 75 is truncated to 121px.
            LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams((int) (width - ((double) RavenUtils.convertDpToPixels(25f, context))), (int) (width - ((double) RavenUtils.convertDpToPixels(25f, context))));
            parameters.setMargins(0, (int) RavenUtils.convertDpToPixels(5f, context), 0, 0);
            holder.itemBinding.imgVwTopic.setLayoutParams(parameters);

            // The name is the cell width less 5dp wide and wraps its height. It has 5dp margins at
            // left, top and right and none at the bottom.
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams((int) (width - ((double) RavenUtils.convertDpToPixels(5f, context))), ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.setMargins((int) RavenUtils.convertDpToPixels(5f, context), (int) RavenUtils.convertDpToPixels(5f, context), (int) RavenUtils.convertDpToPixels(5f, context), (int) RavenUtils.convertDpToPixels(0f, context));
            holder.itemBinding.txtVwName.setLayoutParams(nameParams);

            // Reads trendingList.tkwdsBean.type at tap time, so the stored list must still hold a
            // tkwdsBean when the user taps.
            holder.view.setOnClickListener(v -> {
                trendingTopicClick.onTrendingTopicClick(hpKeyword, trendingList.tkwdsBean.type);
                AnalyticsManager.sendLocalyticsEvent(context, getEventData(hpKeyword), "GA_Widget_Element_Click_App");
            });
        }

        @Override
        public int getItemCount() {
            return hpKeywords.size();
        }

        /**
         * Keeps the root view so onBindViewHolder can attach the tap handler to the whole cell.
         */
        class TrendingHolder extends RecyclerView.ViewHolder {
            RowTrendingBinding itemBinding;
            View view;
            TrendingHolder(RowTrendingBinding binding) {
                super(binding.getRoot());
                this.itemBinding = binding;
                this.view = binding.getRoot();
            }
        }
    }



    /**
     * Packs keywords two per SurgerySRO. Five keywords give three entries, and the third fills
     * only the first slot. The starting capacity is size/2 + 1, here 3. A null list throws at
     * size().
     */
    public List<SurgerySRO> convertHPKeywordsInToSurgerySRO(List<HDetail.TkwdsBean.HpKeywordsBean> hpKeywords) {
        List<SurgerySRO> surgerySROs = new ArrayList(((hpKeywords.size() / 2) + 1));
        for (int i = 0; i < hpKeywords.size(); i++) {
            HDetail.TkwdsBean.HpKeywordsBean hpKeywordsBean = hpKeywords.get(i);
            SurgerySRO surgerySRO = new SurgerySRO();
            surgerySRO.name1 = hpKeywordsBean.name;
            surgerySRO.dLink1 = hpKeywordsBean.dLink;
            surgerySRO.imgPath1 = hpKeywordsBean.imgPath;
            // Pair keywords two per row; an odd count leaves the second slot empty
            hpKeywordsBean = ++i < hpKeywords.size() ? hpKeywords.get(i) : null;
            if (hpKeywordsBean != null) {
                surgerySRO.name2 = hpKeywordsBean.name;
                surgerySRO.dLink2 = hpKeywordsBean.dLink;
                surgerySRO.imgPath2 = hpKeywordsBean.imgPath;
            }
            surgerySROs.add(surgerySRO);
        }
        return surgerySROs;
    }

    /**
     * Both callbacks receive tkwdsBean.type, so the receiver can tell topic, speciality and PCS
     * widgets apart.
     */
    public interface TrendingTopicClick {
         void onTrendingTopicClick(HDetail.TkwdsBean.HpKeywordsBean hpKeyword, String type);

         void onViewAllClick(String viewAllDeepLink, String type);

    }

}
