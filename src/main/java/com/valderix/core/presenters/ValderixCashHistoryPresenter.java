/*
 * Loads two passbook histories, cash and wallet balance, ten statements per page, and turns each
 * page into month headings and entries for the view. start resets one history's offset and asks
 * for its first page, and loadMoreEntries asks for the next page of the same history. Each request
 * builds start and maxResults query parameters and calls the matching injected use case. Its
 * callback then advances the offset, decides whether more pages exist and hands the built rows to
 * the view. Each history keeps its own offset and more-results flag, but the two share one loading
 * flag.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;
import com.valderix.core.contract.ValderixCashHistoryContract;
import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.data.response.valderixCashPassBook.PassBookEntryModel;
import com.valderix.core.data.response.valderixCashPassBook.PassBookHeadingModel;
import com.valderix.core.domain.GetValderixCashStatements;
import com.valderix.core.domain.GetWalletBalanceStatements;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ValderixCashHistoryPresenter extends BasePresenterImpl<ValderixCashHistoryContract.View> {
    /**
     * Set from outside through ValderixCashHistoryPresenter_MembersInjector rather than the
     * constructor, and the request methods call it without a null check.
     */
    @Inject
    GetValderixCashStatements getValderixCashStatements;
    @Inject
    GetWalletBalanceStatements getWalletBalanceStatements;
    /**
     * Page size sent as maxResults, and also the test for more pages: a page of 10 keeps paging,
     * while a page of 7 ends it.
     */
    private final int MAX_RESULT = 10;
    /**
     * Offset of the next cash page; it grows by the size of each page of two or more statements
     * and goes back to zero only in start.
     */
    private int startValderixCash = 0;
    private int startWalletBalance = 0;
    /**
     * Goes false once a cash page comes back short, empty or with one statement; start does not
     * reset it, so after that this instance sends no further cash request.
     */
    private boolean hasMoreResultValderixCash = true;
    private boolean hasMoreResultWalletBalance = true;
    /**
     * Shared by both histories: while a request of either kind is out, every new request of both
     * kinds returns at once, and each callback clears it on success or failure.
     */
    private boolean isLoading = false;

    public ValderixCashHistoryPresenter(Context context) {
        super(context);
    }

    /**
     * Only "valderix_cash_history", in any case, picks the cash history; every other value picks
     * wallet balance. A null type throws. The offset goes back to zero before the first page
     * loads.
     */
    public void start(String valderixCashHistoryType) {
        if (valderixCashHistoryType.equalsIgnoreCase("valderix_cash_history")){
            startValderixCash = 0;
            getValderixCashStatements();
        }else {
            startWalletBalance = 0;
            getWalletBalanceStatements();
        }
    }

    /**
     * Fetches the next wallet balance page from startWalletBalance and builds rows from it; does
     * nothing while a request is out or after the last page was seen.
     */
    private void getWalletBalanceStatements(){
        if (!hasMoreResultWalletBalance || isLoading) {
            return;
        }
        // Paging is by offset and count, so after two full pages this sends start=20 and
        // maxResults=10.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("start", String.valueOf(startWalletBalance));
        queryMap.put("maxResults", String.valueOf(MAX_RESULT));
        // The view may no longer be active, so every view call is guarded, while the state changes
        // still happen either way.
        if (view.isActive()){
            view.showProgressBar(true);
        }
        // Set before the request goes out, so repeated calls made before the callback returns send
        // no duplicate request.
        isLoading = true;
        getWalletBalanceStatements.getWalletBalanceStatementsResponse(queryMap, new GetWalletBalanceStatements.GetWalletBalanceStatementsCallBack() {
            @Override
            public void onDataLoaded(GetValderixCashStatementsResponse response) {
                ArrayList<BaseValderixCashPassBookModel> items = new ArrayList<>();
                isLoading = false;
                // Only pages of two or more statements go through the pairing loop, which needs a
                // next item; zero or one statement falls to the else branch.
                if (!CollectionUtils.isEmpty(response.statements) && response.statements.size()>1) {
                    hasMoreResultWalletBalance = response.statements.size() >= MAX_RESULT;
                    startWalletBalance += response.statements.size();

                    // Walks adjacent pairs: each statement gets an entry, a month heading goes
                    // before the first entry and between two statements of different months, and
                    // the entry before a month change loses its border. For months Jan, Jan, Feb:
                    // i=0 adds heading Jan and entry 0; i=1 adds entry 1, heading Feb (entry 1
                    // border off), then entry 2, giving Jan, 0, 1, Feb, 2.
                    for (int i = 0; i < response.statements.size() - 1; i++) {
                        GetValderixCashStatementsResponse.Statement item1 = response.statements.get(i);
                        GetValderixCashStatementsResponse.Statement item2 = response.statements.get(i + 1);

                        String item1Month = Utils.getMonthAndYearFromTimeStamp(item1.createdAt);
                        String item2Month = Utils.getMonthAndYearFromTimeStamp(item2.createdAt);
                        PassBookEntryModel entryModel = new PassBookEntryModel();

                        // Each page opens with a heading for its first statement's month, whatever
                        // month the previous page ended in.
                        if (i == 0) {
                            PassBookHeadingModel headingModel = new PassBookHeadingModel();
                            headingModel.heading = item1Month;
                            items.add(headingModel);
                        }

                        entryModel.statement = item1;//setting first item
                        items.add(entryModel);
                        // Headings are split by the formatted month-and-year strings, compared
                        // ignoring case.
                        if (!item1Month.equalsIgnoreCase(item2Month)) {
                            PassBookHeadingModel secondHeadingModel = new PassBookHeadingModel();
                            secondHeadingModel.heading = item2Month;
                            items.add(secondHeadingModel);
                            entryModel.isBorderVisible = false;
                        }

                        // The loop stops one short of the end, so the final statement is added on
                        // the last pass, and its entry always has no border.
                        if (i == response.statements.size() - 2) {//Adding last entry
                            entryModel = new PassBookEntryModel();
                            entryModel.statement = item2;
                            entryModel.isBorderVisible = false;
                            items.add(entryModel);
                        }
                    }
                }else {
                    // A single statement becomes one heading and one borderless entry; the offset
                    // is not advanced in this branch, and paging ends either way.
                    if (!CollectionUtils.isEmpty(response.statements)){
                        GetValderixCashStatementsResponse.Statement item1 = response.statements.get(0);
                        String item1Month = Utils.getMonthAndYearFromTimeStamp(item1.createdAt);
                        PassBookEntryModel entryModel = new PassBookEntryModel();
                        PassBookHeadingModel headingModel = new PassBookHeadingModel();
                        headingModel.heading = item1Month;
                        items.add(headingModel);
                        entryModel.statement = item1;//setting first item
                        entryModel.isBorderVisible = false;
                        items.add(entryModel);
                    }
                    hasMoreResultWalletBalance = false;
                }
                if (view.isActive()) {
                    view.showProgressBar(false);
                    view.addItems(items, false);
                    // The empty screen shows only when no rows were built and the offset is still
                    // zero, so an empty first page shows it, while an empty page after earlier
                    // pages hides it.
                    if (CollectionUtils.isEmpty(items) && (startWalletBalance == 0)) {
                        view.showEmptyScreen(true);
                    } else {
                        view.showEmptyScreen(false);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                // On failure only the loading flag and the progress bar are reset; the offset and
                // the more-results flag stay, so the next call asks for the same page again.
                isLoading = false;
                if (view.isActive()) {
                    view.showProgressBar(false);
                }
            }
        });
    }

    /**
     * Cash history counterpart of getWalletBalanceStatements: the body differs only in using
     * startValderixCash, hasMoreResultValderixCash and the cash use case, so the two stay in step.
     */
    private void getValderixCashStatements() {
        if (!hasMoreResultValderixCash || isLoading) {
            return;
        }
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("start", String.valueOf(startValderixCash));
        queryMap.put("maxResults", String.valueOf(MAX_RESULT));
        if (view.isActive()){
            view.showProgressBar(true);
        }
        isLoading = true;
        getValderixCashStatements.getValderixCashStatementsResponse(queryMap, new GetValderixCashStatements.GetValderixCashStatementsCallBack() {
            @Override
            public void onDataLoaded(GetValderixCashStatementsResponse response) {
                ArrayList<BaseValderixCashPassBookModel> items = new ArrayList<>();
                isLoading = false;
                if (!CollectionUtils.isEmpty(response.statements) && response.statements.size()>1) {
                    hasMoreResultValderixCash = response.statements.size() >= MAX_RESULT;
                    startValderixCash += response.statements.size();

                    for (int i = 0; i < response.statements.size() - 1; i++) {
                        GetValderixCashStatementsResponse.Statement item1 = response.statements.get(i);
                        GetValderixCashStatementsResponse.Statement item2 = response.statements.get(i + 1);

                        String item1Month = Utils.getMonthAndYearFromTimeStamp(item1.createdAt);
                        String item2Month = Utils.getMonthAndYearFromTimeStamp(item2.createdAt);
                        PassBookEntryModel entryModel = new PassBookEntryModel();

                        if (i == 0) {
                            PassBookHeadingModel headingModel = new PassBookHeadingModel();
                            headingModel.heading = item1Month;
                            items.add(headingModel);
                        }

                        entryModel.statement = item1;//setting first item
                        items.add(entryModel);
                        if (!item1Month.equalsIgnoreCase(item2Month)) {
                            PassBookHeadingModel secondHeadingModel = new PassBookHeadingModel();
                            secondHeadingModel.heading = item2Month;
                            items.add(secondHeadingModel);
                            entryModel.isBorderVisible = false;
                        }

                        if (i == response.statements.size() - 2) {//Adding last entry
                            entryModel = new PassBookEntryModel();
                            entryModel.statement = item2;
                            entryModel.isBorderVisible = false;
                            items.add(entryModel);
                        }
                    }
                }else {
                    if (!CollectionUtils.isEmpty(response.statements)){
                        GetValderixCashStatementsResponse.Statement item1 = response.statements.get(0);
                        String item1Month = Utils.getMonthAndYearFromTimeStamp(item1.createdAt);
                        PassBookEntryModel entryModel = new PassBookEntryModel();
                        PassBookHeadingModel headingModel = new PassBookHeadingModel();
                        headingModel.heading = item1Month;
                        items.add(headingModel);
                        entryModel.statement = item1;//setting first item
                        entryModel.isBorderVisible = false;
                        items.add(entryModel);
                    }
                    hasMoreResultValderixCash = false;
                }
                if (view.isActive()) {
                    view.showProgressBar(false);
                    view.addItems(items, false);
                    // Checks the cash offset, which the single-statement branch leaves at zero,
                    // though the rows it builds keep the empty screen hidden.
                    if (CollectionUtils.isEmpty(items) && (startValderixCash == 0)) {
                        view.showEmptyScreen(true);
                    } else {
                        view.showEmptyScreen(false);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                isLoading = false;
                if (view.isActive()) {
                    view.showProgressBar(false);
                }
            }
        });
    }

    /**
     * Asks for the next page of the given history from the offset the last callback left. Unlike
     * start it matches the type with case-sensitive equals, so a differently cased value picks
     * wallet balance here.
     */
    public void loadMoreEntries(String valderixCashHistoryType){
        if (valderixCashHistoryType.equals("valderix_cash_history")){
            getValderixCashStatements();
        }else {
            getWalletBalanceStatements();
        }
    }
}
