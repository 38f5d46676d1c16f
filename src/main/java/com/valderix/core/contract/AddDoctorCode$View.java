package com.valderix.core.contract;

import com.valderix.core.presenters.BaseView;

/**
 * Declares nothing beyond BaseView; implementers need only the base methods.
 */
public interface AddDoctorCode$View extends BaseView {
}
