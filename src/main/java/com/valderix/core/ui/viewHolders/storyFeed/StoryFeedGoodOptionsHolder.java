/*
 * Binds a row of option cards from the model's hcta list. The cards are laid out as a vertical
 * list when the holder is built for home search, and as a two-column grid otherwise. Each bind
 * creates a new inner adapter that copies the list. The isFromHomeSearch flag, set at
 * construction, chooses both the layout manager and which of the two item layouts is inflated.
 * KeywordHolder maps either binding onto one set of view fields, so the binding code does not
 * depend on the layout. Taps go to FeedOptionsListener: two type codes start a medicine or lab
 * purchase, and any other item with a link forwards that link and logs analytics.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedGoodOptionsModel;
import com.valderix.core.object.HCTA;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodOptionsItemBinding;
import com.valderix.phoenix.databinding.RowGoodOptionsItemWithTenDpRadiusBinding;
import com.valderix.phoenix.databinding.RowStoryTypeGoodOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StoryFeedGoodOptionsHolder extends BaseStoryFeedHolder {

    private Context context;
    public RowStoryTypeGoodOptionsBinding binding;
    private OptionsAdapter adapter;
    /**
     * Fixed at construction. It is read when binding the row and again by the adapter when
     * inflating and binding each card.
     */
    private boolean isFromHomeSearch = false;
    private FeedOptionsListener feedOptionsListener;
    /**
     * Starts true. setScrollEnabled sets it to false, and the value is applied to the list's
     * nested scrolling on each later bind.
     */
    private boolean scrollEnabled = true;
    private AnimationSet zoomAnimation;

    public StoryFeedGoodOptionsHolder(RowStoryTypeGoodOptionsBinding binding, Context context,
                                      FeedOptionsListener feedOptionsListener,
                                      boolean isFromHomeSearch) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.feedOptionsListener = feedOptionsListener;
        zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.animation_zoom_in_slow);
        this.isFromHomeSearch = isFromHomeSearch;
    }

    /**
     * Affects only later binds. Nothing in this class sets the flag back to true.
     */
    public void setScrollEnabled() {
        scrollEnabled = false;
    }

    @Override
    public void loadDataIntoUi(BaseStoryFeedModel baseStoryFeedModel) {
        StoryFeedGoodOptionsModel model = (StoryFeedGoodOptionsModel) baseStoryFeedModel;

        // A null model, a null list or an empty list skips binding entirely, so the row keeps any
        // heading and adapter from an earlier bind.
        if (model != null && model.hctas != null && !model.hctas.isEmpty()) {

            if (model.heading != null) {
                binding.heading.setVisibility(View.VISIBLE);
                binding.heading.setText(model.heading);
            } else {
                binding.heading.setVisibility(View.GONE);
            }

            if (isFromHomeSearch) {
                LinearLayoutManager llm = new LinearLayoutManager(context);
                binding.recyclerVwKeywords.setLayoutManager(llm);
            } else {
                // A grid of 2 columns: for example, five items are laid out as rows of 2, 2 and 1.
                GridLayoutManager llm = new GridLayoutManager(context, 2);
                binding.recyclerVwKeywords.setLayoutManager(llm);
            }

            // A fresh adapter on every bind means no item state carries over from a previous
            // model.
            adapter = new OptionsAdapter();
            adapter.addItems(model.hctas);
            binding.recyclerVwKeywords.setAdapter(adapter);
            binding.recyclerVwKeywords.setNestedScrollingEnabled(scrollEnabled);

            // The flag lives on the model, so the zoom plays once per model object. Rebinding the
            // same model after scrolling does not replay it.
            if (model.showZoomAnimation) {
                binding.recyclerVwKeywords.setAnimation(zoomAnimation);
                model.showZoomAnimation = false;
            }
        }
    }

    /**
     * Builds a model around a copy of the given list and passes it to the typed overload. A null
     * argument throws in addAll, and an empty one reaches the typed overload's skip branch.
     */
    public void loadDataIntoUi(ArrayList<HCTA> hctas) {
        StoryFeedGoodOptionsModel model = new StoryFeedGoodOptionsModel();
        model.hctas.addAll(hctas);

        loadDataIntoUi(model);
    }

    public class OptionsAdapter
            extends RecyclerView.Adapter<OptionsAdapter.KeywordHolder> {
        private ArrayList<HCTA> hctas = new ArrayList<>();

        /**
         * Replaces the contents rather than appending to them, then redraws every item.
         */
        public void addItems(ArrayList<HCTA> hctas) {
            this.hctas.clear();
            this.hctas.addAll(hctas);
            notifyDataSetChanged();
        }

        @Override
        public OptionsAdapter.KeywordHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            // Home-search cards use the plain item layout, and all other rows use the
            // ten-dp-radius layout. Both constructors fill the same KeywordHolder fields.
            if (isFromHomeSearch) {
                return new KeywordHolder(RowGoodOptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return new KeywordHolder(RowGoodOptionsItemWithTenDpRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(KeywordHolder holder, final int position) {
            final HCTA hcta = hctas.get(position);
            // Both branches load the same image in the same way, so the first position gets no
            // different treatment.
            if (position == 0) {
                RavenUtils.loadImageThroughGlide(context, hcta.getI(), holder.imgVw);
            } else {
                RavenUtils.loadImageThroughGlide(context, hcta.getI(), holder.imgVw);
            }
            holder.txtVw_tittle.setText(hcta.getTtl());
            holder.txtVw_sub_tittle.setText(hcta.getDesc());
            // The background is set only when a colour is given, so a recycled card without one
            // keeps the earlier colour. parseColor throws for a string it cannot parse.
            if (!TextUtils.isEmpty(hcta.getBgColor())) {
                holder.layoutRoot.setCardBackgroundColor(Color.parseColor(hcta.getBgColor()));
            }
            // The new-banner badge shows for types PIC and PMS, ignoring case. A null type
            // compares false, because equalsIgnoreCase is called on the literal.
            if ("PIC".equalsIgnoreCase(hcta.getT()) || "PMS".equalsIgnoreCase(hcta.getT())) {
                holder.imgVw_new_banner.setVisibility(View.VISIBLE);
            } else {
                holder.imgVw_new_banner.setVisibility(View.GONE);
            }
            // Only home-search rows change the divider and arrow. Grid cards never touch their
            // visibility here.
            if (isFromHomeSearch) {
                // The last card hides its divider: with three items, positions 0 and 1 show one
                // and position 2 does not.
                if (position == hctas.size() - 1) {
                    holder.borderLine.setVisibility(View.GONE);
                } else {
                    holder.borderLine.setVisibility(View.VISIBLE);
                }

                holder.arrow.setVisibility(View.VISIBLE);
            }

            // Secondary text is shown only when non-empty. Otherwise it is hidden, so a recycled
            // card drops the previous card's text.
            if (!TextUtils.isEmpty(hcta.getsTtl())) {
                holder.desc.setVisibility(View.VISIBLE);
                holder.desc.setText(hcta.getsTtl());
            } else {
                holder.desc.setVisibility(View.GONE);
            }

            // With no listener, a tap does nothing. The checks run in order: 3MED and 3LAB take
            // priority over any link, and items of other types with a null link are ignored.
            holder.view.setOnClickListener(view -> {
                if (feedOptionsListener != null) {
                    if("3MED".equalsIgnoreCase(hcta.getT())){
                        // Passes false as isLabBasketCreated for 3MED, and true for 3LAB just
                        // below.
                        feedOptionsListener.onBuyMedicineClick(false);
                    }else if("3LAB".equalsIgnoreCase(hcta.getT())){
                        feedOptionsListener.onBuyMedicineClick(true);
                    } else if(hcta.getdLink() != null){
                        feedOptionsListener.onFeedOptionClick(hcta.getdLink());

                        // PMS items send an extra event before the general click event.
                        if ("PMS".equalsIgnoreCase(hcta.getT())) {
                            AnalyticsManager.sendLocalyticsEvent(context, null, "PMS_Icon_Clicked");
                        }

                        // Empty link and title values are left out, so this event carries zero,
                        // one or two keys.
                        Map<String, String> params = new HashMap<>();
                        if (StringUtils.isNotEmpty(hcta.getdLink())) {
                            params.put("DeepLink", hcta.getdLink());
                        }
                        if (StringUtils.isNotEmpty(hcta.getTtl())) {
                            params.put("Title", hcta.getTtl());
                        }
                        AnalyticsManager.sendLocalyticsEvent(context, params,
                                "corporate_static_widget_clicked");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return hctas.size();
        }

        /**
         * Only one of the two binding fields is set, depending on which constructor ran, and the
         * other stays null. The shared view fields let onBindViewHolder ignore which layout is in
         * use.
         */
        class KeywordHolder extends RecyclerView.ViewHolder {
            public RowGoodOptionsItemWithTenDpRadiusBinding tenDpRadiusBinding;
            public RowGoodOptionsItemBinding itemBinding;
            View view;
            ImageView imgVw;
            CustomFontTextView txtVw_tittle, txtVw_sub_tittle, desc;
            View borderLine;
            ImageView arrow;
            ImageView imgVw_new_banner;
            CardView layoutRoot;

            public KeywordHolder(RowGoodOptionsItemWithTenDpRadiusBinding tenDpRadiusBinding) {
                super(tenDpRadiusBinding.getRoot());
                this.tenDpRadiusBinding = tenDpRadiusBinding;
                this.view = tenDpRadiusBinding.getRoot();
                this.imgVw = tenDpRadiusBinding.imgVw;
                this.txtVw_tittle = tenDpRadiusBinding.txtVwTittle;
                this.txtVw_sub_tittle = tenDpRadiusBinding.txtVwSubTittle;
                this.desc = tenDpRadiusBinding.desc;
                this.borderLine = tenDpRadiusBinding.borderLine;
                this.arrow = tenDpRadiusBinding.arrow;
                this.imgVw_new_banner = tenDpRadiusBinding.imgVwNewBanner;
                this.layoutRoot = tenDpRadiusBinding.layoutRoot;
            }

            public KeywordHolder(RowGoodOptionsItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
                this.view = itemBinding.getRoot();
                this.imgVw = itemBinding.imgVw;
                this.txtVw_tittle = itemBinding.txtVwTittle;
                this.txtVw_sub_tittle = itemBinding.txtVwSubTittle;
                this.desc = itemBinding.desc;
                this.borderLine = itemBinding.borderLine;
                this.arrow = itemBinding.arrow;
                this.imgVw_new_banner = itemBinding.imgVwNewBanner;
                this.layoutRoot = itemBinding.layoutRoot;
            }
        }
    }

    /**
     * Declared here and also taken by PaidPlanBannerHolder, which calls only onFeedOptionClick.
     */
    public interface FeedOptionsListener {
        void onFeedOptionClick(String dLink);

        void onBuyMedicineClick(boolean isLabBasketCreated);

        void openGoldMembershipPage();
    }
}
