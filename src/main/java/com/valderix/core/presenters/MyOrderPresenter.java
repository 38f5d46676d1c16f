/*
 * Drives a paged order list, or a list of lab-package appointments, for a MyOrderContract view,
 * plus a lab-report dialog. start() picks the mode. Order pages of ten come from getMyOrder, one
 * request at a time; paging stops after a short page, and filters and reloads reset the offset and
 * replace the view's items. The first page also supplies the status filters and may fetch one
 * sponsored item through getSwanContent. Lab mode calls the API service directly, and its report
 * fetch shares the isLoading flag with order paging.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.LabPackageResponse;
import com.valderix.core.apiResponse.LabReportsResponse;
import com.valderix.core.apiResponse.MyOrderResponse;
import com.valderix.core.contract.MyOrderContract;
import com.valderix.core.data.response.myOrders.BaseMyOrderModel;
import com.valderix.core.data.response.myOrders.LabOrderModel;
import com.valderix.core.data.response.myOrders.OrderModel;
import com.valderix.core.data.response.myOrders.SwanModel;
import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.OrderDetailActivity;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderPresenter extends BasePresenterImpl<MyOrderContract.View> {

    GetMyOrder getMyOrder;
    GetSwanContent getSwanContent;

    /**
     * Offset of the next page, advanced by the number of orders each page brought; filters and
     * reloads reset it, and 0 marks a first page.
     */
    private int start = 0;
    /**
     * Page size sent as maxResults; a page with fewer orders ends paging.
     */
    private final int MAX_RESULT = 10;

    /**
     * Cleared when a page comes back short; while false, getMyOrders sends nothing until a filter
     * or reload resets it.
     */
    private boolean hasMoreResult = true;
    /**
     * Shared by getMyOrders and fetchLabReportsFromApi, so neither starts a request while any load
     * is running.
     */
    private boolean isLoading = false;
    /**
     * Whether the status was picked while a page was loading; that page's callback drops the page
     * and sends the status.
     */
    private boolean statusPending = false;
    /**
     * The status last picked in the filter; later pages and reloads ask for it too.
     */
    private String orderStatus = null;

    /**
     * Filter choices for the dialog, replaced only by a first page whose filter list is non-empty.
     */
    private final List<MyOrderResponse.OrderStatusFiltersBean> orderStatusFilters = new ArrayList<>();

    private String corpCode = null;

    private final ArrayList<LabReportsResponse.LabReport> labReports = new ArrayList<>();

    //is for lab test
    private boolean isForLabTest = false;

    /**
     * Lab appointments as list items, rebuilt only when a lab response passes handleLabResponse's
     * checks.
     */
    private final ArrayList<BaseMyOrderModel> myOrderModels = new ArrayList<>();


    public MyOrderPresenter(Context context) {
        super(context);
    }

    /**
     * The type from this presenter's latest start(), also used by its later paging and reloads.
     */
    private String apiType;

    /**
     * Any non-empty type picks lab mode; only this method sets that flag, and only to true.
     * corpCode changes only when the bundle holds that key.
     */
    public void start(String type, Bundle bundle) {
        apiType = type;

        if (!TextUtils.isEmpty(apiType)) {
            isForLabTest = true;
        }

        if (bundle != null && bundle.containsKey("corpCode"))
            corpCode = bundle.getString("corpCode", corpCode);

       if (isForLabTest)
           getLabPackages();
        else
            getMyOrders(false, null, apiType);
    }


    /**
     * Does nothing for an empty code; request code 71 is the one onActivityResult checks.
     */
    public void onViewOrderDetailClick(String orderCode) {
        if (!TextUtils.isEmpty(orderCode)) {
            Intent intent = new Intent(baseContext, OrderDetailActivity.class);
            intent.putExtra("orderCode", orderCode);
            if (view.isActive()) {
                view.moveToNextScreenForResult(intent, 71); // 71  --> dummy number
            }
        }
    }

    public void onFilterOrdersClicked() {
        if (view.isActive()) {
            view.showFilterDialog(orderStatusFilters);
        }
    }

    /**
     * An empty status is ignored. Offset and paging flag are reset first, and clearData is true,
     * so the filtered list replaces the shown one from offset 0.
     */
    public void setFilter(String status) {
        if (!TextUtils.isEmpty(status)) {
            hasMoreResult = true;
            start = 0;
            // True exactly when getMyOrders will refuse this call because a load is in progress;
            // that load's callback then calls setFilter again.
            statusPending = isLoading;
            orderStatus = status;

            getMyOrders(true, status, apiType);
        }
    }

    public void openPaymentPendingLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            // Links containing "valderix" get deep-link parameters; others go as they are.
            if (link.contains("valderix")) {
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, link));
            } else {
                intent.putExtra("url", link);
            }
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Reloads from offset 0 with the current filter, replacing the list, only for request code 71
     * with a reloadList extra of true.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 71 && null != data) {
            if (data.getExtras().containsKey("reloadList")) {
                boolean reloadList = data.getBooleanExtra("reloadList", false);
                if (reloadList) {
                    hasMoreResult = true;
                    start = 0;

                    getMyOrders(true, orderStatus, apiType);
                }
            }
        }
    }

    /**
     * Appends the next page for the current filter; stops once hasMoreResult is false.
     */
    public void loadMoreOrders() {
        getMyOrders(false, orderStatus, apiType);
    }

    /**
     * Sends start and maxResults, plus orderType and osc when the type or status is non-empty.
     * clearData goes to view.addItems, so true replaces the list and false appends. Example: pages
     * of 10 then 4 move start from 0 to 10 to 14 and leave hasMoreResult false.
     */
    private void getMyOrders(boolean clearData, String status, String actualApiType) {
        if (!hasMoreResult) return;
        if (isLoading) return;

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("start", String.valueOf(start));
        queryMap.put("maxResults", String.valueOf(MAX_RESULT));
        if (!TextUtils.isEmpty(actualApiType)) {
            queryMap.put("orderType", actualApiType);
        }

        if (!TextUtils.isEmpty(status)) {
            queryMap.put("osc", status);
        }

        isLoading = true;

        getMyOrder.getMyOrderResponse(queryMap, new GetMyOrder.MyOrderCallBack() {
            @Override
            public void onMyOrderDataLoaded(MyOrderResponse myOrderResponse) {
                // Cleared before the pending check so setFilter sees no load running, resets
                // statusPending to false and its request really goes out.
                isLoading = false;
                if (statusPending) {
                    setFilter(orderStatus);
                    return;
                }
                if ((null != myOrderResponse) && (null != myOrderResponse.myOrders) && (!myOrderResponse.myOrders.isEmpty())) {
                    // Both start == 0 checks use the offset this page was requested at; start is
                    // advanced only at the end.
                    if (start == 0) {
                        if (null != myOrderResponse.orderStatusFilters && (!myOrderResponse.orderStatusFilters.isEmpty())) {
                            orderStatusFilters.clear();
                            orderStatusFilters.addAll(myOrderResponse.orderStatusFilters);
                        }
                    }

                    // Exactly MAX_RESULT orders keeps paging on, so the next request may come back
                    // empty.
                    hasMoreResult = (myOrderResponse.myOrders.size() >= MAX_RESULT);

                    ArrayList<BaseMyOrderModel> myOrderModelList = new ArrayList<>();
                    for (MyOrderResponse.MyOrdersBean myOrder : myOrderResponse.myOrders) {
                        OrderModel baseMyOrderModel = new OrderModel();
                        baseMyOrderModel.ordersBean = myOrder;
                        baseMyOrderModel.apiType = actualApiType;
                        myOrderModelList.add(baseMyOrderModel);
                    }
                    if (view.isActive()) {
                        view.showRecyclerView();
                        view.addItems(myOrderModelList, clearData);
                        view.showOrHideProgressbar(false);
                    }

                    if (start == 0) {
                        if (null != myOrderResponse.swanConfiguration && (!myOrderResponse.swanConfiguration.isEmpty())) {
                            getSwanContent(myOrderResponse.swanConfiguration);
                        }
                    }

                    start = start + myOrderResponse.myOrders.size();
                } else {
                    // A missing or empty list on the first page shows the empty screen; on later
                    // pages nothing changes, hasMoreResult included.
                    if (view.isActive() && start == 0) {
                        view.showOrHideProgressbar(false);
                        view.showEmptyScreen(true);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                // The loading flag is cleared, so a later call retries the same offset; a status
                // picked meanwhile is sent now. A failed first page ends the spinner and says so.
                isLoading = false;
                if (statusPending) {
                    setFilter(orderStatus);
                } else if (view.isActive() && start == 0) {
                    view.showOrHideProgressbar(false);
                    RavenUtils.showToast(baseContext, "Something went wrong");
                }
            }
        });
    }


    /**
     * Sends each configuration under an indexed prefix: two entries give keys from
     * spcDTO[0].posNums through spcDTO[1].pageType. The plain pageType key is overwritten on each
     * pass and ends as the last entry's, while source is MA- plus the first entry's pageType. Only
     * the first returned item is inserted, at its own position; a failure does nothing.
     */
    private void getSwanContent(List<MyOrderResponse.SwanConfigurationBean> swanConfigurationBeanList) {
        ArrayMap<String, String> queryMap = new ArrayMap<>();
        int index = 0;
        for (MyOrderResponse.SwanConfigurationBean b : swanConfigurationBeanList) {
            queryMap.put("spcDTO[" + index + "].posNums", b.posNums);
            queryMap.put("spcDTO[" + index + "].posType", b.posType);
            queryMap.put("spcDTO[" + index + "].pageType", b.pageType);
            queryMap.put("pageType", b.pageType);

            index++;
        }

        if (swanConfigurationBeanList.size() > 0) {
            queryMap.put("source", "MA-" + swanConfigurationBeanList.get(0).pageType);
        }

        getSwanContent.getV3SwanContent(queryMap, new GetSwanContent.GetSwanContentCallback() {
            @Override
            public void onDataFetched(List<SponsoredContent> sponsoredContentList) {
                if (null != sponsoredContentList && (!sponsoredContentList.isEmpty())) {
                    SponsoredContent sponsoredContent = sponsoredContentList.get(0);
                    SwanModel swanModel = new SwanModel();
                    swanModel.source = "MYORDERS";
                    swanModel.sponsoredContent = sponsoredContent;

                    if (view.isActive()) {
                        view.addItemAtPosition(swanModel, sponsoredContent.getPosition());
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }



    /**
     * Asks for appointments with an empty query map; lab callbacks check view for null instead of
     * isActive(). Every response first hides the spinner and shows the empty screen, which
     * handleAppointmentList hides again for a usable appointment; a failed call leaves it shown.
     */
    private void getLabPackages() {

        Valderix.getLoganConverterApiService().getMyLabPackages(new ArrayMap<>()).enqueue(new Callback<LabPackageResponse>() {
            @Override
            public void onResponse(Call<LabPackageResponse> call, Response<LabPackageResponse> response) {
                if (view != null) {
                    view.showOrHideProgressbar(false);
                    view.showEmptyScreen(true);
                }
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body() == null) {
                    return;
                }
                handleLabResponse(response.body());
                // Hands over the shared myOrderModels with clearData true; after an early return
                // from handleLabResponse, that list holds what it held before.
                if (view != null)
                    view.addItems(myOrderModels, true);
            }

            @Override
            public void onFailure(Call<LabPackageResponse> call, Throwable t) {
                if (view != null) {
                    view.showOrHideProgressbar(false);
                }
                if (view != null) {
                    view.showEmptyScreen(true);
                }
            }
        });
    }

    /**
     * Returns without touching myOrderModels when status is null or not 200, or when both
     * appointment lists are empty; otherwise clears it and adds upcoming appointments before past
     * ones.
     */
    private void handleLabResponse(LabPackageResponse labPackageResponse) {
        if (labPackageResponse.status == null) {
            return;
        }
        if (labPackageResponse.status.getCode() != 200) {
            return;
        }
        if (labPackageResponse.getPastAppointments().isEmpty() && labPackageResponse.getUpcomingAppointments().isEmpty()) {
            return;
        }

        myOrderModels.clear();

        handleAppointmentList(labPackageResponse.getUpcomingAppointments());
        handleAppointmentList(labPackageResponse.getPastAppointments());
    }

    private void handleAppointmentList(List<LabPackageResponse.Appointment> appointmentList) {
        for (LabPackageResponse.Appointment appointment : appointmentList) {
            if (appointment.getOrderCode().isEmpty()) {
                continue;
            }

            // Posted, so it runs after the showEmptyScreen(true) made at the top of onResponse and
            // hides the empty screen once any appointment has an order code.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view != null) {
                    view.showEmptyScreen(false);
                }
            });

            LabOrderModel labOrderModel = new LabOrderModel();

            labOrderModel.appointment = appointment;

            myOrderModels.add(labOrderModel);
        }
    }

    /**
     * Needs a non-empty package code; while any load runs it only shows a wait toast. A failed
     * call, missing body or missing status gives the generic toast, a non-200 status shows the
     * server's message when present, and an empty report list ends quietly with the spinner
     * hidden.
     */
    public void fetchLabReportsFromApi(String labPackageCode) {
        if (TextUtils.isEmpty(labPackageCode)) {
            return;
        }

        if (isLoading) {
            RavenUtils.showToast(baseContext, "Please wait...");
            return;
        }

        isLoading = true;
        if (view != null)
            view.showOrHideProgressbar(true);

        Map<String, String> queryMap = new ArrayMap<>();
        queryMap.put("rfPatientLabPackageCode", labPackageCode);

        Valderix.getLoganConverterApiService().getMyLabReports(queryMap).enqueue(new Callback<LabReportsResponse>() {
            @Override
            public void onResponse(Call<LabReportsResponse> call, Response<LabReportsResponse> response) {
                // Cleared first so later fetches and order pages can start whatever the outcome.
                isLoading = false;
                if (view != null)
                    view.showOrHideProgressbar(false);

                if (!response.isSuccessful() || response.body() == null || response.body().status == null) {
                    RavenUtils.showToast(baseContext, "Something went wrong");
                    return;
                }

                if (response.body().status.getCode() != 200) {
                    if (!StringUtils.isEmpty(response.body().status.getMessage()))
                        RavenUtils.showToast(baseContext, response.body().status.getMessage());
                    else
                        RavenUtils.showToast(baseContext, "Something went wrong");

                    return;
                }

                if (response.body().reports.isEmpty()) {
                    //no report yet
                    return;
                }

                // Replaced, not appended, so the dialog shows only this fetch's reports.
                labReports.clear();
                labReports.addAll(response.body().reports);

                if (view != null)
                    view.showGenericListDialog(labReports);
            }

            @Override
            public void onFailure(Call<LabReportsResponse> call, Throwable t) {
                isLoading = false;
                if (view != null)
                    view.showOrHideProgressbar(false);
                RavenUtils.showToast(baseContext, "Something went wrong");
            }
        });
    }

    /**
     * Returns the presenter's own list, not a copy; each successful report fetch clears and
     * refills it.
     */
    public List<LabReportsResponse.LabReport> getLabReportList() {
        return labReports;
    }
}
