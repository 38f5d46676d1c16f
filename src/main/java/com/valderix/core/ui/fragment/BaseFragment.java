package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.BasePresenterImpl;

/**
 * Name under which fragments without a presenter type of their own were written; it is
 * BaseViewPresenterFragment.
 */
public abstract class BaseFragment extends BaseViewPresenterFragment<BasePresenterImpl> {
}
