package com.valderix.core.ui.activity;

import com.valderix.core.presenters.BasePresenterImpl;

/**
 * Name under which screens without a presenter type of their own (and GoldMembershipActivity)
 * were written; it is BaseViewPresenterActivity.
 */
public abstract class BaseActivity<P extends BasePresenterImpl> extends BaseViewPresenterActivity<P> {
}
