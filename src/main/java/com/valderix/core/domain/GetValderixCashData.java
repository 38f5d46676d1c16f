package com.valderix.core.domain;

public interface GetValderixCashData {

    /**
     * Declares no methods, so implementing it requires no overrides.
     */
    public interface GetValderixCashCallBack {

    }
}
