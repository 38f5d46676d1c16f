/*
 * Shows a banner image from a BannerModel and, on tap, hands the banner's deep link to the
 * goodkart selection listener when one was supplied.
 */
package com.valderix.core.ui.viewHolders.orderStatus;

import android.content.Context;
import android.view.View;

import com.valderix.core.data.response.orderStatus.BannerModel;
import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowTypeDProductWidgetBinding;

public class ImageHolder extends BaseOrderStatusHolder {
    RowTypeDProductWidgetBinding binding;
    Context context;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;


    public ImageHolder(RowTypeDProductWidgetBinding binding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(final BaseOrderStatusModel model) {
        // The cast throws ClassCastException for any other model; banner is read directly, with no
        // null check.
        final BannerModel bannerModel = (BannerModel) model;
        // Image loading goes through RavenUtils, which takes the context, the banner URL and the
        // target ImageView.
        RavenUtils.loadImageThroughGlide(context, bannerModel.banner.url, binding.imgVw);
        binding.imgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing, so this holder may be built without one.
                if (null != goodkartItemSelectionListener)
                    goodkartItemSelectionListener.onGoodkartItemSelected(bannerModel.banner.dLink);
            }
        });
    }
}
