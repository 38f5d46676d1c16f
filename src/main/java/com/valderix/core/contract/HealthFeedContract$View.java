package com.valderix.core.contract;

import com.valderix.core.presenters.BaseView;

/**
 * Adds no methods, so any BaseView implementation satisfies this contract.
 */
public interface HealthFeedContract$View extends BaseView {
}
