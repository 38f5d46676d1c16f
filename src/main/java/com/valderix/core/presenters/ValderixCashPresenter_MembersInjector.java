/*
 * Static setters that assign each of the presenter's three injected use-case fields on an existing
 * instance. All three must be applied before start, because the summary load, the widget request
 * and the stored cash data use are read from these fields.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.GetWalletSummaryData;

public final class ValderixCashPresenter_MembersInjector {
  public static void injectGetValderixCashData(
      ValderixCashPresenter instance, GetValderixCashData getValderixCashData) {
    instance.getValderixCashData = getValderixCashData;
  }

  public static void injectGetGoodkartWidgets(
      ValderixCashPresenter instance, GetGoodkartWidgets getGoodkartWidgets) {
    instance.getGoodkartWidgets = getGoodkartWidgets;
  }

  public static void injectGetWalletSummaryData(
      ValderixCashPresenter instance, GetWalletSummaryData getWalletSummaryData) {
    instance.getWalletSummaryData = getWalletSummaryData;
  }
}
