/*
 * Binds the online-consultation doctor row: display name, formatted speciality and profile
 * picture, each taken from the model's MinDoctorProfileSRO. Every field is optional; a missing
 * model or profile, or an empty value, leaves the matching view as it was. The picture is loaded
 * through RavenUtils.loadImageThroughGlide with the context passed to the constructor.
 */
package com.valderix.core.ui.viewHolders.orderSummary;

import android.content.Context;
import android.text.TextUtils;

import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryOnlineConsultDoctorProfileModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.databinding.RowOrderSummaryOnlineConsultDoctorProfileBinding;

public class OrderSummaryOnlineConsultDoctorProfileHolder extends OrderSummaryBaseHolder {

    RowOrderSummaryOnlineConsultDoctorProfileBinding binding;

    /**
     * Used only for the image load call.
     */
    private Context context;

    public OrderSummaryOnlineConsultDoctorProfileHolder(RowOrderSummaryOnlineConsultDoctorProfileBinding binding, Context context) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;

    }

    @Override
    public void loadDataIntoUi(OrderSummaryBaseModel orderSummaryBaseModel) {

        OrderSummaryOnlineConsultDoctorProfileModel orderSummaryOnlineConsultDoctorProfileModel = (OrderSummaryOnlineConsultDoctorProfileModel) orderSummaryBaseModel;

        // Either the model or its profile may be null; either case skips all binding.
        if (orderSummaryOnlineConsultDoctorProfileModel != null) {
            MinDoctorProfileSRO minDoctorProfileSRO = orderSummaryOnlineConsultDoctorProfileModel.minDoctorProfileSRO;
            if (minDoctorProfileSRO != null) {
                if (!TextUtils.isEmpty(minDoctorProfileSRO.getDoctorName())) {
                    // setNameForDisplay runs on the profile before getNameForDisplay is read, and
                    // only when the doctor name is non-empty.
                    orderSummaryOnlineConsultDoctorProfileModel.minDoctorProfileSRO.setNameForDisplay();
                    binding.txtVwTittle.setText(orderSummaryOnlineConsultDoctorProfileModel.minDoctorProfileSRO.getNameForDisplay());
                }
                // The check is made on the raw speciality, but the view shows
                // getFormattedSpeciality.
                if (!TextUtils.isEmpty(orderSummaryOnlineConsultDoctorProfileModel.minDoctorProfileSRO.getSpeciality())) {
                    binding.txtVwSubTittle.setText(orderSummaryOnlineConsultDoctorProfileModel.minDoctorProfileSRO.getFormattedSpeciality());
                }
                // An empty path skips the image load, so the image view keeps its current content.
                if (!TextUtils.isEmpty(orderSummaryOnlineConsultDoctorProfileModel.minDoctorProfileSRO.getProfilePicPath())) {
                    RavenUtils.loadImageThroughGlide(context, orderSummaryOnlineConsultDoctorProfileModel.minDoctorProfileSRO.getProfilePicPath(), binding.image);
                }
            }
        }
    }
}
