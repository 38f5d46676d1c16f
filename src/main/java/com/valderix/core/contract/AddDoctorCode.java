/*
 * A view contract that adds no methods of its own to BaseView.
 */
package com.valderix.core.contract;

import com.valderix.core.presenters.BaseView;

public interface AddDoctorCode {

    interface View extends BaseView {
    }
}
