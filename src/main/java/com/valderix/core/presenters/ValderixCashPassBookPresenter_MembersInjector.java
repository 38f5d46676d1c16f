/*
 * Static setter for the presenter's package-private use-case field; it must run before start,
 * which calls that field.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetValderixCashTransaction;

public final class ValderixCashPassBookPresenter_MembersInjector {
  public static void injectGetValderixCashTransaction(
      ValderixCashPassBookPresenter instance,
      GetValderixCashTransaction getValderixCashTransaction) {
    instance.getValderixCashTransaction = getValderixCashTransaction;
  }
}
