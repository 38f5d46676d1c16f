/*
 * Pages through the cash passbook for its view, ten entries per request. start is the offset of
 * the next page, hasMoreResult stops requests after a short or empty page, and isLoading blocks a
 * second request while one is in flight. Both start and loadMoreEntries go through
 * getPassBookEntries. Each successful page becomes models appended to the view, with the summary
 * added only on the first page.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.valderix.core.apiResponse.GetValderixCashPassBookResponse;
import com.valderix.core.contract.ValderixCashPassBook;
import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.data.response.valderixCashPassBook.ValderixCashPassBookSummaryModel;
import com.valderix.core.data.response.valderixCashPassBook.PassBookEntryModel;
import com.valderix.core.domain.GetValderixCashTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ValderixCashPassBookPresenter extends BasePresenterImpl<ValderixCashPassBook.View> {

    /**
     * Offset sent with the next request; it grows by the number of entries received.
     */
    private int start = 0;
    private boolean hasMoreResult = true;
    private boolean isLoading = false;

    GetValderixCashTransaction getValderixCashTransaction;

    public ValderixCashPassBookPresenter(Context context) {
        super(context);
    }

    public void start() {
        getPassBookEntries();
    }

    private void getPassBookEntries() {
        if (!hasMoreResult || isLoading) {
            return;
        }
        final Map<String,String> map = new HashMap<>();
        map.put("start", String.valueOf(start));
        map.put("maxResults", String.valueOf(10));
        if (view.isActive()) {
            view.showProgressBar(true);
        }
        // Set before the request, so any further call returns early until one of the callbacks
        // clears it.
        isLoading = true;
        getValderixCashTransaction.getValderixCashTransactionResponse(map, new GetValderixCashTransaction.GetValderixCashCallBackTransaction() {
            @Override
            public void onValderixCashTransactionDataLoaded(GetValderixCashPassBookResponse getValderixCashPassBookResponse) {
                ArrayList<BaseValderixCashPassBookModel> baseValderixCashPassBookModels = new ArrayList<>();
                isLoading = false;
                // Checked before start is advanced below, so only the response to the offset-0
                // request adds the summary header.
                if (start == 0) {
                    ValderixCashPassBookSummaryModel valderixCashPassBookSummaryModel = new ValderixCashPassBookSummaryModel();
                    valderixCashPassBookSummaryModel.currentPoints = getValderixCashPassBookResponse.currentPoints;
                    valderixCashPassBookSummaryModel.faqs = getValderixCashPassBookResponse.faqs;
                    valderixCashPassBookSummaryModel.pointsPerRupees = getValderixCashPassBookResponse.pointsPerRupees;
                    int pointsRedeemed = getValderixCashPassBookResponse.pointsRedeemed;
                    int totalPointsEarned = getValderixCashPassBookResponse.totalPointsEarned;
                    boolean walletExists = getValderixCashPassBookResponse.walletExists;
                    baseValderixCashPassBookModels.add(valderixCashPassBookSummaryModel);
                }
                if (getValderixCashPassBookResponse.pointHistorySROs != null && !getValderixCashPassBookResponse.pointHistorySROs.isEmpty()) {
                    // A full page of 10 means more may follow. For example, pages of 10 then 4
                    // move start from 0 to 10 to 14, and the 4-entry page ends paging.
                    hasMoreResult = getValderixCashPassBookResponse.pointHistorySROs.size() >= 10;
                    start = start + getValderixCashPassBookResponse.pointHistorySROs.size();
                } else {
                    hasMoreResult = false;
                }
                PassBookEntryModel passBookEntryModel;
                if (getValderixCashPassBookResponse.pointHistorySROs != null) {
                    for (GetValderixCashPassBookResponse.PointHistorySROsBean pointHistorySROsBean :
                            getValderixCashPassBookResponse.pointHistorySROs) {
                        passBookEntryModel = new PassBookEntryModel();
                        passBookEntryModel.historySROsBean = pointHistorySROsBean;
                        baseValderixCashPassBookModels.add(passBookEntryModel);
                    }
                }

                if (view.isActive()) {
                    view.showProgressBar(false);
                    view.addItems(baseValderixCashPassBookModels, false);
                }
            }

            @Override
            public void onDataNotAvailable() {
                // hasMoreResult is left unchanged, so a later loadMoreEntries retries the same
                // offset.
                isLoading = false;
                if (view.isActive()) {
                    view.showProgressBar(false);
                }
            }
        });

    }

    public void loadMoreEntries() {
        getPassBookEntries();
    }
}
