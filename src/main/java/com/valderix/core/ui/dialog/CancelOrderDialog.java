/*
 * Shows a bottom-anchored list of order-cancellation reasons fetched from the server. The chosen
 * reason is reported to a CancelOrderListener together with the product code given at
 * construction. The list comes from the first category's sub-categories in the report-issue
 * response. A progress bar stays up until a non-empty list arrives, and it stays if the call fails
 * or returns nothing usable. Tapping a row calls the listener and then dismisses the dialog, while
 * the close icon dismisses without calling it.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ReportIssueResponse;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogCancelOrdersBinding;
import com.valderix.phoenix.databinding.RowOrderCancelItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderDialog extends Dialog {

    private Context context;
    private CancelOrderListener cancelOrderListener;
    private String productCode;
    private CancelOrderAdapter adapter;
    DialogCancelOrdersBinding binding;

    public CancelOrderDialog(Context context, CancelOrderListener cancelOrderListener, String productCode) {
        super(context);
        this.context = context;
        this.cancelOrderListener = cancelOrderListener;
        this.productCode = productCode;

        // The binding is inflated without a parent so its root can be passed to setContentView;
        // the no-title feature is requested first because it must precede setContentView.
        binding = DialogCancelOrdersBinding.inflate(getLayoutInflater(), null, false);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        // Full width but wrapped height, anchored to the bottom, with a transparent background so
        // only the layout's own shape shows.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    private void setUpView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        adapter = new CancelOrderAdapter();
        binding.recyclerVw.setAdapter(adapter);

        binding.imgVwCancel.setOnClickListener(view -> dismiss());

        Map<String, String> categorySource = new HashMap<>();
        // Sends categorySource=order_cancelation as the request's only parameter.
        categorySource.put("categorySource", "order_cancelation");
        Valderix.getLoganConverterApiService().getReportIssueCategories(categorySource).enqueue(new Callback<ReportIssueResponse>() {
            @Override
            public void onResponse(Call<ReportIssueResponse> call, Response<ReportIssueResponse> response) {
                ReportIssueResponse reportIssueResponse = response.body();
                if (reportIssueResponse != null) {
                    // Only category 0's subCategory list is shown. A null body, an empty category
                    // list or an empty subCategory list leaves the progress bar visible and the
                    // list hidden.
                    if (reportIssueResponse.category != null && !reportIssueResponse.category.isEmpty() &&
                            reportIssueResponse.category.get(0).subCategory != null && !reportIssueResponse.category.get(0).subCategory.isEmpty()) {
                        binding.progBar.setVisibility(View.GONE);
                        binding.recyclerVw.setVisibility(View.VISIBLE);
                        adapter.addData(reportIssueResponse.category.get(0).subCategory);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportIssueResponse> call, Throwable t) {

            }
        });

    }

    public class CancelOrderAdapter extends RecyclerView.Adapter<CancelOrderAdapter.ViewHolder> {

        List<ReportIssueResponse.Category> categorys = new ArrayList<>();

        /**
         * Replaces rather than appends, so a repeated load never duplicates rows.
         */
        public void addData(List<ReportIssueResponse.Category> data) {
            categorys.clear();
            categorys.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowOrderCancelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row's listener captures its own category; productCode is the same for every
            // row, and dismiss runs after the listener returns.
            ReportIssueResponse.Category category = categorys.get(position);
            holder.itemBinding.txtVwReason.setText(category.categoryText);
            holder.itemBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelOrderListener.onCancelOrderReasonSelected(category.categoryText, productCode);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return categorys.size();
        }

        /**
         * Holds the row binding so onBindViewHolder can reach the reason text and root view
         * without lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            RowOrderCancelItemBinding itemBinding;

            public ViewHolder(RowOrderCancelItemBinding itemView) {
                super(itemView.getRoot());
                this.itemBinding = itemView;
            }
        }
    }

    /**
     * Receives the chosen row's categoryText and the product code that was given to the dialog.
     */
    public interface CancelOrderListener {
        void onCancelOrderReasonSelected(String reason, String productCode);
    }
}
