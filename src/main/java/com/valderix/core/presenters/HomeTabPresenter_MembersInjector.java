/*
 * Writes a MainThread and a GetSwanContent straight into a HomeTabPresenter's fields, each through
 * its own static method, outside the constructor.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.MainThread;

public final class HomeTabPresenter_MembersInjector {
  public static void injectMainThread(HomeTabPresenter instance, MainThread mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectGetSwanContent(HomeTabPresenter instance,
      GetSwanContent getSwanContent) {
    instance.getSwanContent = getSwanContent;
  }
}
