package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetValderixCashResponse;

public interface GetValderixCashData {

    /**
     * Gets the ValderixCash summary, or hears that it could not be had.
     */
    public interface GetValderixCashCallBack {
        void onValderixCashDataLoaded(GetValderixCashResponse valderixCashResponse);

        void onDataNotAvailable();
    }
}
