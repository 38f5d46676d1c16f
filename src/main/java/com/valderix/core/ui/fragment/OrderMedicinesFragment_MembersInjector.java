/*
 * Static setters that store each dependency directly in OrderMedicinesFragment's @Inject fields:
 * the presenter and the merchant and benefit adapters. They assign the fields without accessors,
 * so those fields must stay visible within this package.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.OrderMedicinesPresenter;
import com.valderix.core.ui.adapter.BenefitAdapter;
import com.valderix.core.ui.adapter.MerchantAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderMedicinesFragment_MembersInjector {
  public static void injectPresenter(OrderMedicinesFragment instance,
      OrderMedicinesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMerchantAdapter(OrderMedicinesFragment instance,
      MerchantAdapter merchantAdapter) {
    instance.merchantAdapter = merchantAdapter;
  }

  public static void injectBenefitAdapter(OrderMedicinesFragment instance,
      BenefitAdapter benefitAdapter) {
    instance.benefitAdapter = benefitAdapter;
  }
}
