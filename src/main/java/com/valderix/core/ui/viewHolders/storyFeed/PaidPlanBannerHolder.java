/*
 * Binds a paid-plan card from the model's single call-to-action: an HTML title, an image, optional
 * card and title colours, and a tap that forwards the link to the feed-options listener. The
 * listener type is declared by the good-options holder, so one implementation can serve both kinds
 * of row.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.PaidPlanBannerModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowPaidPlanBinding;

public class PaidPlanBannerHolder extends BaseStoryFeedHolder {
    private Context context;
    public RowPaidPlanBinding binding;
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;

    public PaidPlanBannerHolder(RowPaidPlanBinding binding, Context context,
                                    StoryFeedGoodOptionsHolder.FeedOptionsListener listener) {
        super(binding.getRoot());
        this.feedOptionsListener = listener;
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseStoryFeedModel baseStoryFeedModel) {
        PaidPlanBannerModel model = (PaidPlanBannerModel) baseStoryFeedModel;
        if (model != null) {
            // When hcta is null the text, image and click are cleared, so the row does not keep
            // what it had before.
            if (model.hcta != null) {

                // Html.fromHtml renders tags in the title, so markup such as bold appears styled
                // rather than as raw text.
                binding.txtVw.setText(Html.fromHtml(model.hcta.getTtl()));

                RavenUtils.loadImageThroughPicasso(context, model.hcta.getI(),
                        binding.img, R.drawable.ic_loading_healthfeed);

                // The lambda reads model.hcta when the card is tapped, not when it is bound, so a
                // later change to the model's hcta field changes the link that is sent.
                binding.layoutRoot.setOnClickListener(view -> {
                    feedOptionsListener.onFeedOptionClick(model.hcta.getdLink());
                });

                // Each colour is applied only when present. With an empty value the card keeps
                // whatever colour it had before. Color.parseColor throws IllegalArgumentException
                // for a string it cannot parse.
                if (!TextUtils.isEmpty(model.hcta.getBgColor())) {
                    binding.layoutRoot.setCardBackgroundColor(Color.parseColor(model.hcta.getBgColor()));
                }

                // The title colour follows the same rule: an empty value leaves the previous text
                // colour unchanged.
                if (!TextUtils.isEmpty(model.hcta.getTtlColor())) {
                    binding.txtVw.setTextColor(Color.parseColor(model.hcta.getTtlColor()));
                }
            } else {
                binding.txtVw.setText(null);
                binding.img.setImageDrawable(null);
                binding.layoutRoot.setOnClickListener(null);
            }
        }
    }
}
