package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.LabPackageResponse;
import com.valderix.core.data.response.myOrders.BaseMyOrderModel;
import com.valderix.core.data.response.myOrders.LabOrderModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowMyOrdersNewBinding;

/**
 * A lab-test booking in the orders list (type 786), shown in the same row as a product order.
 * "View Reports" appears when the lab has the reports ready and asks for them by order code.
 */
public class LabOrderViewHolder extends RecyclerView.ViewHolder {

    public RowMyOrdersNewBinding binding;

    private Context context;
    private LabPackageResponse.Appointment appointment;
    private OnItemClickListener onItemClickListener;

    public LabOrderViewHolder(Context context, RowMyOrdersNewBinding rowMyOrdersNewBinding, OnItemClickListener onItemClickListener) {
        super(rowMyOrdersNewBinding.getRoot());
        this.context = context;
        this.binding = rowMyOrdersNewBinding;
        this.onItemClickListener = onItemClickListener;

        binding.txtViewDetail.setOnClickListener(v -> onViewReportsClicked());
    }

    public void loadDataIntoUi(BaseMyOrderModel baseMyOrderModel) {
        LabOrderModel labOrderModel = (LabOrderModel) baseMyOrderModel;
        if (labOrderModel == null || labOrderModel.appointment == null) {
            return;
        }
        appointment = labOrderModel.appointment;
        binding.txtOrderId.setText("Order ID: " + appointment.getOrderCode());
        binding.txtVwOrderStatus.setText(appointment.getStatus());
        binding.txtVwOrderDate.setText(Utils.getDateFormTimeStamp(appointment.getScheduledDate())
                + (TextUtils.isEmpty(appointment.getScheduledSlot()) ? "" : ", " + appointment.getScheduledSlot()));
        binding.txtVwPrice.setText("Price: \u20B9" + appointment.getTotalPrice());
        binding.txtVwPrice.setTypeface(null, Typeface.BOLD);
        RavenUtils.loadImageThroughPicasso(context, appointment.getLabLogoUrl(), binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
        binding.txtVwBrand.setText(TextUtils.isEmpty(appointment.getLabCity()) ? appointment.getLabName()
                : appointment.getLabName() + ", " + appointment.getLabCity());
        if (appointment.getTestNames() != null && !appointment.getTestNames().isEmpty()) {
            binding.txtVwProductName.setText(appointment.getTestNames().get(0));
        }
        if (appointment.getTestCount() > 1) {
            binding.txtMoreProduct.setText("+" + (appointment.getTestCount() - 1) + " Tests");
            binding.txtMoreProduct.setVisibility(View.VISIBLE);
            binding.imgVwTint.setVisibility(View.VISIBLE);
        } else {
            binding.txtMoreProduct.setVisibility(View.GONE);
            binding.imgVwTint.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(appointment.getForUser())) {
            binding.tvForUser.setVisibility(View.GONE);
        } else {
            binding.tvForUser.setText(appointment.getForUser());
            binding.tvForUser.setVisibility(View.VISIBLE);
        }
        binding.txtPaymentPending.setVisibility(View.GONE);
        binding.txtReorder.setVisibility(View.GONE);
        if (appointment.isReportAvailable()) {
            binding.txtViewDetail.setText("View Reports");
            binding.txtViewDetail.setVisibility(View.VISIBLE);
        } else {
            binding.txtViewDetail.setVisibility(View.GONE);
        }
    }

    private void onViewReportsClicked() {
        if (onItemClickListener != null && appointment != null) {
            onItemClickListener.onViewReportsClicked(appointment.getOrderCode());
        }
    }

    public interface OnItemClickListener {
        void onViewReportsClicked(String orderNo);
    }
}
