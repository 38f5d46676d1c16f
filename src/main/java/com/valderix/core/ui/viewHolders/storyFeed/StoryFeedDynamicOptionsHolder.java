/*
 * Binds a row that shows a heading and a horizontal strip of call-to-action cards built from the
 * model's hcta list. Each bind creates a new inner adapter over a copy of that list. Each card
 * loads an image, an optional background, a title and a subtitle. A tap either goes straight to
 * the CTA listener with analytics, or is left to a nested list of CTA buttons built on the success
 * screen's adapter. The zoom animation is loaded once per holder and plays at most once per model
 * object, because the model's flag is cleared after use.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.OrderPaymentStatusResponse;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedDynamicOptionsModel;
import com.valderix.core.object.HCTA;
import com.valderix.core.ui.viewHolders.orderStatus.SuccessHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowDynamicOptionsItemBinding;
import com.valderix.phoenix.databinding.RowStoryTypeDynamicOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StoryFeedDynamicOptionsHolder extends BaseStoryFeedHolder {
    private Context context;
    public RowStoryTypeDynamicOptionsBinding binding;
    private OptionsAdapter adapter;
    /**
     * Passed to setNestedScrollingEnabled on each bind. It starts true, and only
     * setNestedScrollable changes it, to false.
     */
    private boolean shouldNestedScroll = true;
    private AnimationSet zoomAnimation;
    private SuccessHolder.OnCtaClickListener onCtaClickListener;

    public StoryFeedDynamicOptionsHolder(RowStoryTypeDynamicOptionsBinding binding, Context context,
                                         SuccessHolder.OnCtaClickListener onCtaClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.onCtaClickListener = onCtaClickListener;
        zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.animation_zoom_in_slow);
    }

    /**
     * Affects only binds that happen after this call. Nothing in this class sets the flag back to
     * true.
     */
    public void setNestedScrollable() {
        shouldNestedScroll = false;
    }

    @Override
    public void loadDataIntoUi(BaseStoryFeedModel baseStoryFeedModel) {
        StoryFeedDynamicOptionsModel model = (StoryFeedDynamicOptionsModel) baseStoryFeedModel;

        // CollectionUtils.isEmpty treats a null list as empty. A null model or an empty list
        // therefore leaves the row exactly as an earlier bind left it, including its heading and
        // adapter.
        if (model != null && !CollectionUtils.isEmpty(model.hctas)) {
            if (model.heading != null) {
                binding.heading.setVisibility(View.VISIBLE);
                binding.heading.setText(model.heading);
            } else {
                binding.heading.setVisibility(View.GONE);
            }
            // A new layout manager and adapter are created on every bind rather than reused, so
            // the strip starts again at its first card each time.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerVwKeywords.setLayoutManager(llm);
            adapter = new OptionsAdapter();
            adapter.addItems(model.hctas);
            binding.recyclerVwKeywords.setNestedScrollingEnabled(shouldNestedScroll);
            binding.recyclerVwKeywords.setAdapter(adapter);
            // The flag is cleared on the model, not the holder. Rebinding the same model after
            // scrolling back does not replay the zoom, but a new model object from fresh data
            // plays it again.
            if (model.showZoomAnimation) {
                binding.recyclerVwKeywords.setAnimation(zoomAnimation);
                model.showZoomAnimation = false;
            }
        }
    }

    /**
     * An inner (non-static) class, so its bind code can use the outer holder's context and CTA
     * listener.
     */
    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.KeywordHolder> {
        private final ArrayList<HCTA> hctas = new ArrayList<>();

        /**
         * Copies the items into its own list, so later changes to the model's list reach the
         * adapter only through another addItems call. A null argument makes addAll throw.
         */
        public void addItems(ArrayList<HCTA> hctas) {
            this.hctas.clear();
            this.hctas.addAll(hctas);
            notifyDataSetChanged();
        }

        @Override
        public OptionsAdapter.KeywordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new KeywordHolder(RowDynamicOptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(KeywordHolder holder, final int position) {
            final HCTA hcta = hctas.get(position);
            RavenUtils.loadImageThroughGlide(context, hcta.getI(), holder.itemBinding.image);
            // The background is set only when a colour is given, so a recycled card without one
            // keeps the previous card's colour. parseColor throws for strings it cannot parse.
            if (!TextUtils.isEmpty(hcta.getBgColor())) {
                holder.itemBinding.layoutRoot.setCardBackgroundColor(Color.parseColor(hcta.getBgColor()));
            }
            // This list collects the buttons for this card only. It is filled below from either
            // sTtl or the nested ctas.
            ArrayList<OrderPaymentStatusResponse.CTA> ctas = new ArrayList<>();
            // Detaching the old adapter first stops a recycled card from showing the previous
            // card's buttons when this card has none.
            holder.itemBinding.ctas.setAdapter(null);
            holder.itemBinding.getRoot().setOnClickListener(view -> {
                // When the item has a nested ctas list, tapping the card itself does nothing and
                // taps are left to the buttons. Otherwise the tap forwards the item's link.
                if (hcta.getCtas() == null) {
                    onCtaClickListener.onCtaClick(hcta.getdLink());

                    // The extra event fires only for items whose type is PMS, compared ignoring
                    // case. It is sent in addition to the general click event below.
                    if (StringUtils.isNotEmpty(hcta.getT()) && hcta.getT().equalsIgnoreCase("PMS")) {
                        AnalyticsManager.sendLocalyticsEvent(context, null, "PMS_Icon_Clicked");
                    }

                    // An empty or null link and title are left out, so the event carries zero, one
                    // or two keys.
                    Map<String, String> params = new HashMap<>();
                    if (StringUtils.isNotEmpty(hcta.getdLink())) {
                        params.put("DeepLink", hcta.getdLink());
                    }
                    if (StringUtils.isNotEmpty(hcta.getTtl())) {
                        params.put("Title", hcta.getTtl());
                    }
                    AnalyticsManager.sendLocalyticsEvent(context, params,
                            "corporate_dynamic_widget_clicked");
                }
            });
            // A non-empty sTtl takes priority over any nested ctas. It becomes a single button
            // that reuses the card's own link, and the nested list is then ignored.
            if (!TextUtils.isEmpty(hcta.getsTtl())) {
                OrderPaymentStatusResponse.CTA cta = new OrderPaymentStatusResponse.CTA();
                cta.dText = hcta.getsTtl();
                cta.dLink = hcta.getdLink();
                ctas.add(cta);
                SuccessHolder.CTAAdapter adapter = new SuccessHolder.CTAAdapter(ctas, context,
                        onCtaClickListener);
                holder.itemBinding.ctas.setAdapter(adapter);
            } else if (hcta.getCtas() != null) {
                // Each nested HCTA becomes one button built from its sTtl and link. The adapter is
                // rebuilt and set again after every addition, so the one set last, holding the
                // full list, is the one that stays attached.
                for (HCTA cta : hcta.getCtas()) {
                    OrderPaymentStatusResponse.CTA baseCta = new OrderPaymentStatusResponse.CTA();
                    baseCta.dText = cta.getsTtl();
                    baseCta.dLink = cta.getdLink();
                    ctas.add(baseCta);
                    SuccessHolder.CTAAdapter adapter = new SuccessHolder.CTAAdapter(ctas, context,
                            onCtaClickListener);
                    holder.itemBinding.ctas.setAdapter(adapter);
                }
            }
            // Title and subtitle are set on every bind, so a recycled card never keeps earlier
            // text.
            holder.itemBinding.txtVwTittle.setText(hcta.getTtl());
            holder.itemBinding.txtVwSubTittle.setText(hcta.getDesc());
        }

        @Override
        public int getItemCount() {
            return hctas.size();
        }

        class KeywordHolder extends RecyclerView.ViewHolder {
            public RowDynamicOptionsItemBinding itemBinding;

            public KeywordHolder(RowDynamicOptionsItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
