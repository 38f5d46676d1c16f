/*
 * Fills RBSSPresenter's two package-private use-case fields by direct assignment. Both must run
 * before the presenter loads readings or sponsored content.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.GetSwanContent;

public final class RBSSPresenter_MembersInjector {
  public static void injectGetRBSSData(RBSSPresenter instance, GetRBSSData getRBSSData) {
    instance.getRBSSData = getRBSSData;
  }

  public static void injectGetSwanContent(RBSSPresenter instance, GetSwanContent getSwanContent) {
    instance.getSwanContent = getSwanContent;
  }
}
