/*
 * Supplies CorporateHomeAdapter instances to a javax.inject graph; get and newInstance each
 * construct a new adapter.
 */
package com.valderix.core.ui.adapter;

import javax.inject.Provider;

public final class CorporateHomeAdapter_Factory implements Provider<CorporateHomeAdapter> {
  @Override
  public CorporateHomeAdapter get() {
    return newInstance();
  }

  public static CorporateHomeAdapter newInstance() {
    return new CorporateHomeAdapter();
  }
}
