/*
 * Fills one health-package row: an optional doctor section, the package image, validity text, name
 * and prices. The view fields are bound by ButterKnife in the constructor, and loadDataIntoUI then
 * sets their content for each package. Price formatting is handed to
 * HealthPackage.setHealthPackagePrice.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.object.HealthPackage;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.HashMap;

public class HealthPackageHolder extends RecyclerView.ViewHolder {

    Context mContext;
    @BindView(R.id.relLyt_package)
    RelativeLayout relLyt_package;

    @BindView(R.id.imgVw_package)
    ImageView imgVw_package;

    @BindView(R.id.relLyt_packageTextRow)
    RelativeLayout relLyt_packageTextRow;

    @BindView(R.id.txtVw_packagevalidity)
    CustomFontTextView txtVw_packagevalidity;

    @BindView(R.id.txtVw_packageName)
    CustomFontTextView txtVw_packageName;

    @BindView(R.id.txtVw_packageFullPrice)
    CustomFontTextView txtVw_packageFullPrice;

    @BindView(R.id.txtVw_packageDiscountedPrice)
    CustomFontTextView txtVw_packageDiscountedPrice;

    @BindView(R.id.relLyt_minimalDoc)
    DoctorMinimalRowLayout relLyt_minimalDoc;

    @BindView(R.id.lnrLyt_doc)
    LinearLayout lnrLyt_doc;

    @BindView(R.id.txtVw_otherDetail)
    CustomFontTextView txtVw_otherDetail;

    @BindView(R.id.lnrLyt_clinicImages)
    LinearLayout lnrLyt_clinicImages;

    public HealthPackageHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        // Binding must follow super(itemView) so that the annotated fields are filled before
        // loadDataIntoUI runs.
        ButterKnife.bind(this, itemView);
    }

    public void loadDataIntoUI(HealthPackage healthPackage, Bundle bundle, HashMap<String, String> localyticsMap, boolean showDoctorView) {

        // The doctor section reads the package's profile, so that profile must be non-null when
        // showDoctorView is true. When the flag is false the section is hidden and the bundle is
        // untouched.
        if (showDoctorView) {
            lnrLyt_doc.setVisibility(View.VISIBLE);
            // The caller's bundle is changed in place to mark this as not coming from the search
            // page before the doctor row receives it.
            bundle.putBoolean(RavenUtils.EXTRA_IS_FROM_SEARCH_PAGE, false);
            relLyt_minimalDoc.loadDataIntoUI(healthPackage.getProfileSRO(), bundle, localyticsMap);

            MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, healthPackage.getProfileSRO(), mContext, true);
            MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, healthPackage.getProfileSRO().getClPhotoSROs(), mContext);

        } else {
            lnrLyt_doc.setVisibility(View.GONE);
        }

        // The first media path is loaded through Picasso with the large doctor placeholder, and
        // the same placeholder is shown when there is no media.
        if (healthPackage.getMediaSROs() != null && healthPackage.getMediaSROs().size() > 0) {
            RavenUtils.loadImageThroughPicasso(mContext, healthPackage.getMediaSROs().get(0).getPath(), imgVw_package, R.drawable.ic_doc_pic_large);
        } else {
            imgVw_package.setImageResource(R.drawable.ic_doc_pic_large);
        }

        txtVw_packagevalidity.setText(String.valueOf(healthPackage.getValidity()) + " days validity");

        String medicines = "";
        if(healthPackage.isMedicineIncluded()){
            medicines = " . Medicines included";
        }
        // The validity text is built with an optional medicines suffix. For example, 30 days with
        // medicines gives "30 days validity . Medicines included".
        String validityText = String.valueOf(healthPackage.getValidity()) + " days validity" + medicines;
        txtVw_packagevalidity.setText(validityText);

        txtVw_packageName.setText(healthPackage.getName());


        HealthPackage.setHealthPackagePrice(txtVw_packageFullPrice, txtVw_packageDiscountedPrice, healthPackage, mContext);


    }
}
