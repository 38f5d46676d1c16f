/*
 * Shows one order's details as a list of mixed rows in a RecyclerView, while an injected presenter
 * decides what to load and how to react. The presenter is started with the intent extras. It
 * drives this activity through the OrderDetail.View methods to add rows, toggle progress and
 * report a cancellation. Row holders call back into the activity, which forwards reorder, link,
 * product and cancel actions to the presenter and shows the help and cancel-reason dialogs itself.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.contract.OrderDetail;
import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.presenters.OrderDetailPresenter;
import com.valderix.core.ui.adapter.OrderDetailAdapter;
import com.valderix.core.ui.dialog.CancelOrderDialog;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.orderDetail.OrderCancelHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderItemHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderRewardHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderStatusHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityOrderDetailBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class OrderDetailActivity extends Hilt_OrderDetailActivity<OrderDetailPresenter>
        implements OrderDetail.View,
        OnItemClickListener,
        OrderStatusHolder.NeedHelpClickListener,
        OrderItemHolder.OrderOptionsClickListener,
        OrderRewardHolder.RewardClickListener,
        OrderCancelHolder.CancelCompleteOrderListener {

    /**
     * Filled by Hilt injection, which for activities happens during super.onCreate, so it is
     * usable after that call.
     */
    @Inject
    OrderDetailPresenter presenter;

    @Inject
    OrderDetailAdapter adapter;

    private ProgressDialog progressDialog;

    public ActivityOrderDetailBinding binding;

    @Override
    protected View getMainLayout() {
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        // Binds the injected presenter to this view through the base class.
        super.initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup comes first so the adapter is attached and every holder listener is set before the
        // presenter starts and may add rows.
        setUpView();
        presenter.start(getIntent().getExtras());

        binding.imgVwBack.setOnClickListener(v -> onViewClicked());
        binding.btnReorder.setOnClickListener(v -> onReorderClicked());
    }

    private void setUpView() {
        progressDialog = new ProgressDialog(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        adapter.setNeedHelpClickListener(this);
        adapter.setOrderOptionsClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setRewardClickListener(this);
        adapter.setCancelCompleteOrderListener(this);
        binding.recyclerVw.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("Order Detail Page");
    }

    @Override
    public void addItems(ArrayList<BaseOrderDetailModel> list, boolean clearLast) {
        adapter.addItems(list, clearLast);
    }

    @Override
    public void addItemAtPosition(BaseOrderDetailModel model, int position) {
        adapter.addItemsAtPosition(model, position);
    }

    @Override
    public void hideProgressBarAndShowRecyclerView() {
        binding.progBar.setVisibility(View.GONE);
        binding.recyclerVw.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog != null) {
            // Not cancelable by back or an outside touch, so it stays up until hideProgressBar
            // dismisses it.
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onCancelProductSuccess() {
        // Closes with RESULT_OK and reloadList set to true, for the caller that started this
        // activity for a result.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("reloadList", true);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void showReorderButton() {
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity is finishing, so the presenter can tell whether the view
        // still takes updates.
        return !isFinishing();
    }

    public void onViewClicked() {
        onBackPressed();
    }

    public void onReorderClicked() {
        presenter.onReorderClick();
    }

    @Override
    public void onNeedHelpClick() {
        // A fresh help dialog is built on each click: no title, full width, closed by its cancel
        // image or by back.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_order_need_help);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = dialog.findViewById(R.id.img_cancel_dialog);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onCancelOrderClick(String productId) {
        // Cancels a single product. The dialog is given the productId, and the reason and comment
        // it returns go to presenter.onCancelProduct.
        new CancelOrderDialog(this, new CancelOrderDialog.CancelOrderListener() {
            @Override
            public void onCancelOrderReasonSelected(String reason, String comment) {
                presenter.onCancelProduct(reason, comment);
            }
        }, productId).show();
    }

    @Override
    public void onReorderClick(String productId) {
        presenter.openLink(productId);
    }

    @Override
    public void onProductClick(String productId) {
        presenter.onProductClick(productId);
    }

    @Override
    public void onRewardClick(String link) {
        // Reward rows pass a link, which the presenter opens.
        presenter.openLink(link);
    }

    @Override
    public void onCancelCompleteOrderClick() {
        // Same dialog as onCancelOrderClick but with a null product id, for cancelling the whole
        // order.
        new CancelOrderDialog(this, new CancelOrderDialog.CancelOrderListener() {
            @Override
            public void onCancelOrderReasonSelected(String reason, String comment) {
                presenter.onCancelProduct(reason, comment);
            }
        }, null).show();
    }

    @Override
    public void onItemClick(int position, View v) {

    }
}
