/*
 * Shows the prebuilt TopPackagesLayout stored on the HomeSearchPackages model inside this row's
 * root layout, rather than inflating or building any views itself.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchPackages;
import com.valderix.phoenix.databinding.RowSearchPackagesBinding;

public class SearchPackagesHolder extends BaseHomeSearchHolder {
    public RowSearchPackagesBinding binding;
    private TopPackagesLayout.TopPackageClickListner mTopPackageClickListner;

    public SearchPackagesHolder(RowSearchPackagesBinding binding, TopPackagesLayout.TopPackageClickListner mTopPackageClickListner) {
        super(binding.getRoot());
        this.binding = binding;
        this.mTopPackageClickListner = mTopPackageClickListner;
    }

    @Override
    public void loadDataIntoUi(BaseHomeSearchModel data) {
        HomeSearchPackages homeSearchPackages = (HomeSearchPackages) data;

        // Removing first keeps a rebind into this holder from adding the same layout twice.
        // removeView does nothing when the layout is not a child of layoutRoot.
        binding.layoutRoot.removeView(homeSearchPackages.topPackagesLayout);
        binding.layoutRoot.addView(homeSearchPackages.topPackagesLayout);

    }

}
