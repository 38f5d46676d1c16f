/*
 * Shows one search suggestion row with the package's display name and image, and reports taps to a
 * SearchClickListener. loadDataIntoUi stores the bound model in searchItemModel. The root click
 * listener registered once in the constructor later reads that field in onViewClicked and hands
 * the package's redirect URL to the listener.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearch;

import android.content.Context;

import com.valderix.core.apiResponse.GetGoodkartSearchResponse;
import com.valderix.core.data.response.GoodkartSearch.BaseGoodkartSearchModel;
import com.valderix.core.data.response.GoodkartSearch.GoodkartSearchItemModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodkartSearchItemBinding;

public class GoodkartSearchItemHolder extends BaseGoodkartSearchHolder {

    public RowGoodkartSearchItemBinding binding;

    private Context context;
    private SearchClickListener searchClickListener;
    private GoodkartSearchItemModel searchItemModel;

    public GoodkartSearchItemHolder(RowGoodkartSearchItemBinding binding, Context context, SearchClickListener searchClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.searchClickListener = searchClickListener;
        this.binding = binding;
        // The listener is attached once per holder, so taps always read whichever model was most
        // recently stored by loadDataIntoUi.
        binding.layoutRoot.setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartSearchModel baseGoodkartHomeModel) {
        GoodkartSearchItemModel goodkartSearchItemModel = (GoodkartSearchItemModel) baseGoodkartHomeModel;
        if (goodkartSearchItemModel != null && goodkartSearchItemModel.packageDetailsBean != null) {
            // Stored only for models that carry package details; onViewClicked reads it to build
            // the tap callback.
            searchItemModel = goodkartSearchItemModel;
            binding.txtVwProductName.setText(goodkartSearchItemModel.packageDetailsBean.displayName);
            // The image is requested only when media is non-null, with ic_loading_healthfeed
            // passed as the drawable argument.
            if (goodkartSearchItemModel.packageDetailsBean.media != null)
                RavenUtils.loadImageThroughPicasso(context, goodkartSearchItemModel.packageDetailsBean.media.mediaPath, binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
        }
    }

    public void onViewClicked() {
        // Taps do nothing before a model with package details is bound, or when no listener was
        // given; the redirect URL is passed on exactly as stored.
        if (searchItemModel != null && searchItemModel.packageDetailsBean != null && searchClickListener != null)
            searchClickListener.onSearchItemClick(searchItemModel.packageDetailsBean.redirectUrl);

    }

    public interface SearchClickListener {
        void onSearchItemClick(String url);
    }
}
