package com.valderix.core.data.response.valderixCashPassBook;

/**
 * Abstract base for passbook entries, each kind identified by the integer getType returns.
 */
public abstract class BaseValderixCashPassBookModel {
    public abstract int getType();
}
