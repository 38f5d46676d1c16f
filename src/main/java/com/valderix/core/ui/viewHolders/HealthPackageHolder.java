/*
 * Binds one HealthPackage into a package row: an optional doctor block, the first media image, a
 * validity line, the name and the prices. The doctor block is filled only when the row comes from
 * the health feed and is hidden otherwise.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.HealthPackage;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowPackageByDoctorBinding;

public class HealthPackageHolder extends RecyclerView.ViewHolder {

    RowPackageByDoctorBinding binding;
    Context mContext;

    public HealthPackageHolder(RowPackageByDoctorBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        mContext = context;
    }

    /**
     * When isfromHealthFeed is true, extras is changed in place: EXTRA_IS_FROM_SEARCH_PAGE is set
     * to false in the caller's Bundle before the Bundle is passed to the doctor view.
     */
    public void loadDataIntoUI(HealthPackage hp, Bundle extras,
                               ArrayMap<String, String> extraParams, boolean isfromHealthFeed) {

        if (isfromHealthFeed) {
            binding.lnrLytDoc.lnrLytDoc.setVisibility(View.VISIBLE);
            extras.putBoolean(RavenUtils.EXTRA_IS_FROM_SEARCH_PAGE, false);
            binding.lnrLytDoc.relLytMinimalDoc.loadDataIntoUI(hp.getProfileSRO(), extras, extraParams);
            MinDoctorProfileSRO.setExpAndFees(binding.lnrLytDoc.txtVwOtherDetail, hp.getProfileSRO(),
                    mContext, true);
            MinDoctorProfileSRO.inflateClinicImages(binding.lnrLytDoc.lnrLytClinicImages, hp.getProfileSRO()
                    .getClPhotoSROs(), mContext);
        } else {
            binding.lnrLytDoc.lnrLytDoc.setVisibility(View.GONE);
        }
        // Only the first media item is shown. With no media, the image view shows the placeholder.
        if (hp.getMediaSROs() != null && hp.getMediaSROs().size() > 0 ) {
            RavenUtils.loadImageThroughPicasso(mContext,
                    hp.getMediaSROs().get(0).getPath(), binding.relLytPackage.imgVwPackage, R.drawable.ic_loading_healthfeed);
        } else {
            binding.relLytPackage.imgVwPackage.setImageResource(R.drawable.placeholder_image);
        }
        binding.relLytPackage.txtVwPackageValidity.setText(String.valueOf(hp.getValidity()) + " " + mContext.getString(R.string.days_validity));
        String medicineText = "";
        if(hp.isMedicineIncluded()) {
            medicineText = " . " + mContext.getString(R.string.medicines_included);
        }
        // The validity line built here replaces the one set just above. A 30-day package with
        // medicines reads 30, then the days_validity string, then " . " and the medicines_included
        // string.
        String days = String.valueOf(hp.getValidity()) + " " + mContext.getString(R.string.days_validity) + medicineText;
        binding.relLytPackage.txtVwPackageValidity.setText(days);
        binding.relLytPackage.txtVwPackageName.setText(hp.getName());
        // Both the full-price and discounted-price views are filled from hp by
        // HealthPackage.setHealthPackagePrice.
        HealthPackage.setHealthPackagePrice(binding.relLytPackage.txtVwPackageFullPrice,
                binding.relLytPackage.txtVwPackageDiscountedPrice, hp, mContext);
    }
}
