/*
 * Sets the two use case fields of a ValderixCashHistoryPresenter directly, outside the
 * constructor; both should run before start or loadMoreEntries, which may call the use cases
 * without a null check.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetValderixCashStatements;
import com.valderix.core.domain.GetWalletBalanceStatements;

public final class ValderixCashHistoryPresenter_MembersInjector {
  public static void injectGetValderixCashStatements(ValderixCashHistoryPresenter instance,
      GetValderixCashStatements getValderixCashStatements) {
    instance.getValderixCashStatements = getValderixCashStatements;
  }

  public static void injectGetWalletBalanceStatements(ValderixCashHistoryPresenter instance,
      GetWalletBalanceStatements getWalletBalanceStatements) {
    instance.getWalletBalanceStatements = getWalletBalanceStatements;
  }
}
