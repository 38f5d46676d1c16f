/*
 * Shows a gold-membership banner on the wallet screen: loadDataIntoUi loads the model's image URL
 * into the row through Picasso, with a loading placeholder, and makes taps on the image go to the
 * shared banner click listener. The context used for loading is supplied by the caller, not taken
 * from the row view.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.LCGoldMemberBannerModel;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoldMembershipBannerBinding;

public class LCGoldMemberBannerHolder extends RecyclerView.ViewHolder {
    private GoldMembershipBannerHolder.GoldMembershipBannerClickListener listener;
    private Context mContext;
    RowGoldMembershipBannerBinding binding;

    public LCGoldMemberBannerHolder(RowGoldMembershipBannerBinding binding, Context context, GoldMembershipBannerHolder.GoldMembershipBannerClickListener listener) {
        super(binding.getRoot());
        this.binding=binding;
        this.mContext = context;
        this.listener = listener;
    }

    public void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel) {
        final LCGoldMemberBannerModel lcGoldMemberBannerModel = (LCGoldMemberBannerModel) baseValderixCashModel;
        if (lcGoldMemberBannerModel != null) {
            RavenUtils.loadImageThroughPicasso(mContext,lcGoldMemberBannerModel.url,binding.image,R.drawable.ic_loading_healthfeed);
            // The listener always receives null as its argument, and the tap handler is attached
            // only when a non-null model is bound.
            binding.image.setOnClickListener(v -> listener.onBannerClick(null));
        }
    }
}
