/*
 * Shows the user's orders in a paged list or, when started with a non-empty "orderApiType" extra,
 * their lab-test bookings. In lab mode the titles and empty-state texts change, the filter icon is
 * hidden, paging is off, and the start button opens the membership screen instead of shopping.
 * MyOrderPresenter loads the data and is started each time the connectivity LiveData reports a
 * connection. It sends results back through the view contract methods, which feed MyOrderAdapter
 * or open the filter and report dialogs. Row taps from the adapter reach this activity through its
 * listener interfaces and are mostly passed on to the presenter.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.LabReportsResponse;
import com.valderix.core.apiResponse.MyOrderResponse;
import com.valderix.core.contract.MyOrderContract;
import com.valderix.core.data.response.myOrders.BaseMyOrderModel;
import com.valderix.core.presenters.MyOrderPresenter;
import com.valderix.core.ui.adapter.MyOrderAdapter;
import com.valderix.core.ui.dialog.FilterOrdersDialog;
import com.valderix.core.ui.dialog.GenericListDialog;
import com.valderix.core.ui.viewHolders.LabOrderViewHolder;
import com.valderix.core.ui.viewHolders.MyOrderViewHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.ActivityMyOrderBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MyOrderActivity extends Hilt_MyOrderActivity<MyOrderPresenter> implements MyOrderContract.View, MyOrderViewHolder.MyOrdersClickListener,
        OnItemClickListener, GenericListDialog.OnItemClickListener, LabOrderViewHolder.OnItemClickListener {
    /**
     * Assigned in getMainLayout, and onCreate reads it right after super.onCreate, so the layout
     * must already be inflated by then.
     */
    public ActivityMyOrderBinding binding;
    @Inject
    MyOrderPresenter presenter;
    @Inject
    MyOrderAdapter adapter;
    /**
     * True until the first disconnect is seen; only after that does a reconnect also hide the
     * no-internet banner.
     */
    private boolean checkingNetworkFirstTime;
    /**
     * Reused for each report dialog; it is cleared and refilled in showGenericListDialog so its
     * indexes match the report list passed in.
     */
    private ArrayList<String> labReportNameList = new ArrayList<>();
    private GenericListDialog dialog;
    private boolean isForLabTest = false;  //if true then the lab bookings will be shown.

    @Override
    protected View getMainLayout() {
        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A non-empty orderApiType extra selects lab mode; callPresenter tests the same extra, so
        // the two checks must stay in agreement.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("orderApiType"))) {
            isForLabTest = true;
            binding.txtVwTitle.setText("My Lab Bookings");
            binding.txtStartShopping.setText("Book Lab Test");
            binding.imgFilter.setVisibility(View.GONE);
            binding.tvNoDataDescription.setText("You haven\'t booked any lab test with us.");

        } else {
            binding.txtVwTitle.setText("My Orders");
        }
        // The adapter is attached before the network listener can start the presenter, so the
        // first items the presenter sends have a list to go into.
        setUpUI();
        checkingNetworkFirstTime = true;
        setUpNetworkListener();

        binding.txtStartShopping.setOnClickListener(v -> {
            if (isForLabTest) {
                moveToGoldMembershipActivity();
            } else {
                moveToGoodKart();
            }

        });
        binding.imgFilter.setOnClickListener(v -> onFilterOrdersClicked());
        binding.imgVwBack.setOnClickListener(v -> onViewClicked());


    }

    /**
     * Passes the shield360 code and finishes this screen, so pressing back does not return to the
     * empty bookings list.
     */
    private void moveToGoldMembershipActivity() {
        Intent intent = new Intent(this, GoldMembershipActivity.class);
        intent.putExtra("isForShield", true);
        intent.putExtra("code", "shield360");
        startActivity(intent);
        finish();
    }

    /**
     * In lab mode the extra becomes the order type; otherwise the type is null, but any extras
     * still reach the presenter, and with no intent both arguments are null.
     */
    private void callPresenter() {
        Intent startIntent = getIntent();
        if (startIntent != null && !TextUtils.isEmpty(startIntent.getStringExtra("orderApiType"))) {
            presenter.start(startIntent.getStringExtra("orderApiType"), startIntent.getExtras());
        } else if (startIntent != null) {
            presenter.start(null, startIntent.getExtras());
        } else {
            presenter.start(null, null);
        }
    }

    private void setUpNetworkListener() {
        // LiveData delivers this while the activity is at least started, and every connected value
        // calls presenter.start again, so each reconnect reloads the list.
        Valderix.getConnectionLiveData().observe(this, isConnected -> {
            if (isConnected) {
                callPresenter();
                // The banner is only shown after a disconnect, so the first connected value does
                // not try to hide it.
                if (!checkingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(this, binding.textViewNoInternet);
                }
            } else {
                checkingNetworkFirstTime = false;
                NetworkStateUtil.showNoInternet(this, binding.textViewNoInternet);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("My Orders");
    }

    private void setUpUI() {

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        binding.recyclerVwFeed.setLayoutManager(mLayoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        adapter.setMyOrdersClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLabReportsClickListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
        binding.recyclerVwFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Load the next page when scrolling down within 3 items of the end
                boolean endHasBeenReached = !(totalItemCount - visibleItemCount > pastVisiblesItems + 3);
                // Example: with 20 items, 5 children and the first visible item at 12, 20 - 5 = 15
                // is not above 15, so the next page loads; with the first at 11, 15 > 14 and
                // nothing loads. Upward scrolls and lab mode never load more.
                if (dy > 0) {
                    if (endHasBeenReached && !isForLabTest) {
                        presenter.loadMoreOrders();
                    }
                }
            }
        });
    }


    // Interface Contract

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public boolean isActive() {
        // Reports inactive as soon as finish has been called, even before the activity is
        // destroyed.
        return !isFinishing();
    }

    // View Clicks

    @Override
    public void onItemClick(int position, View view) {

    }

    public void onViewClicked() {
        onBackPressed();
    }

    public void onFilterOrdersClicked() {
        presenter.onFilterOrdersClicked();
    }

    public void moveToGoodKart() {
        Utils.moveToGoodKart(this);
    }


    // Interface Methods
    @Override
    public void showOrHideProgressbar(boolean show) {
        if (show) {
            binding.progBarFeed.setVisibility(View.VISIBLE);
        } else {
            binding.progBarFeed.setVisibility(View.GONE);
        }
    }

    @Override
    public void addItems(ArrayList<BaseMyOrderModel> orderArrayList, boolean isClearPrevious) {
        adapter.addItems(orderArrayList, isClearPrevious);
    }

    @Override
    public void addItemAtPosition(BaseMyOrderModel item, int atPosition) {
        adapter.addItemAtPosition(item, atPosition);
    }

    @Override
    public void showEmptyScreen(boolean isEmpty) {
        // The empty state also hides the progress bar, while the non-empty branch leaves the
        // progress bar as it is.
        if (isEmpty) {
            binding.recyclerVwFeed.setVisibility(View.GONE);
            binding.layoutNoOrder.setVisibility(View.VISIBLE);
            binding.progBarFeed.setVisibility(View.GONE);
        } else {
            binding.recyclerVwFeed.setVisibility(View.VISIBLE);
            binding.layoutNoOrder.setVisibility(View.GONE);

        }
    }

    @Override
    public void showFilterDialog(List<MyOrderResponse.OrderStatusFiltersBean> orderStatusFiltersBeans) {
        // Only the chosen filter string comes back, and it goes to presenter.setFilter.
        FilterOrdersDialog dialogFragment = new FilterOrdersDialog(this, orderStatusFiltersBeans, new FilterOrdersDialog.OrderFilterListener() {
            @Override
            public void onOrderFilterSelected(String filter) {
                presenter.setFilter(filter);
            }
        });
        dialogFragment.show();
    }

    @Override
    public void showRecyclerView() {
        binding.recyclerVwFeed.setVisibility(View.VISIBLE);
        binding.layoutNoOrder.setVisibility(View.GONE);
    }

    /**
     * Reorder and pending payment share one presenter path, and both pass the URL on unchanged.
     */
    @Override
    public void onReorderClicked(String url) {
        presenter.openPaymentPendingLink(url);
    }

    @Override
    public void onPaymentPendingClicked(String url) {
        presenter.openPaymentPendingLink(url);
    }

    @Override
    public void onViewOrderDetailClicked(String orderNo) {
        presenter.onViewOrderDetailClick(orderNo);
    }

    @Override
    public void onLabTestViewOrderDetailClicked(String url) {
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        // The URL goes through Uri.parse and back to a string before it is handed to the browser
        // screen.
        intent.putExtra("url", Uri.parse(url).toString());
        moveToNextScreen(intent, false);
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showGenericListDialog(List<LabReportsResponse.LabReport> labReportList) {
        // With no reports no dialog opens, the filter icon is hidden and the name list keeps its
        // previous contents.
        if (labReportList.isEmpty()) {
            binding.imgFilter.setVisibility(View.GONE);
            return;
        }
        labReportNameList.clear();
        for (LabReportsResponse.LabReport labReport : labReportList) {
            labReportNameList.add(labReport.testName);
        }
        // This activity is the listener, so taps in the dialog arrive at onGenericListItemClick.
        dialog = new GenericListDialog(this, labReportNameList, this, "Download Test Reports", -1, null, true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are dropped; only RESULT_OK reaches the presenter, together with the
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onGenericListItemClick(int position) {
        // The index is checked against the presenter's report list, not the name list, so it only
        // matches the tapped name while the presenter holds the list the dialog was built from.
        if ((position >= 0) && (position < presenter.getLabReportList().size())) {
            String labReportUrl = presenter.getLabReportList().get(position).reportUrl;
            // An empty report URL shows a retry toast instead of opening the browser screen.
            if (!labReportUrl.isEmpty()) {
                final Intent intent = new Intent(this, BrowserWebViewActivity.class);
                intent.putExtra("url", labReportUrl);
                startActivity(intent);
            } else {

                RavenUtils.showToast(this, "Please try again later.");

            }

        }
    }

    @Override
    public void onViewReportsClicked(String orderNo) {
        presenter.fetchLabReportsFromApi(orderNo);
    }
}
