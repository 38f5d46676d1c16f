/*
 * Binds a banner row that shows one image and, on tap, hands the banner's link to a listener and
 * logs an analytics event. The typed entry point casts the feed model. The two-string overload
 * builds a model and goes through the same path, so both callers share one binding.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.content.Context;
import android.view.View;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.GoldMembershipBannerModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoldMembershipBannerBinding;

import java.util.HashMap;

public class GoldMembershipBannerHolder extends BaseStoryFeedHolder {
    private Context context;
    public RowGoldMembershipBannerBinding binding;
    private GoldMembershipBannerClickListener listener;

    public GoldMembershipBannerHolder(RowGoldMembershipBannerBinding binding,
                                      Context context, GoldMembershipBannerClickListener listener) {
        super(binding.getRoot());
        this.context = context;
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseStoryFeedModel baseStoryFeedModel) {
        // The cast throws ClassCastException if the adapter passes another model type. A null
        // model skips binding, so the image and click handler set by any earlier bind stay in
        // place.
        GoldMembershipBannerModel model = (GoldMembershipBannerModel) baseStoryFeedModel;
        if (model != null) {
            RavenUtils.loadImageThroughPicasso(context, model.url, binding.image,
                    R.drawable.ic_loading_healthfeed);
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before the event is sent, and the event carries an
                    // empty parameter map. A null listener throws here, so the constructor
                    // argument has to be non-null.
                    listener.onBannerClick(model.dLink);
                    HashMap<String, String> params = new HashMap<>();
                    AnalyticsManager.sendLocalyticsEvent(context, params, "corporate_gk_banner_clicked");
                }
            });
        }
    }

    /**
     * Lets callers with no feed model bind the banner from raw values, an image URL and a link
     * string. The values are wrapped in a fresh model and passed to the typed overload.
     */
    public void loadDataIntoUi(String imageUrl, String dLink) {
        GoldMembershipBannerModel model = new GoldMembershipBannerModel();
        model.url = imageUrl;
        model.dLink = dLink;

        loadDataIntoUi(model);
    }

    public interface GoldMembershipBannerClickListener{
        void onBannerClick(String dLink);
    }
}
