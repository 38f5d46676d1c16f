/*
 * Static helpers that each store one use case (config, sponsored content or widgets) in the
 * matching package-private field of a given GoodKartPresenter. The constructor leaves these fields
 * null, so these helpers must run before start() or any request that uses the fields.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetSwanContent;

public final class GoodKartPresenter_MembersInjector {
  public static void injectGoodkartConfig(final GoodKartPresenter instance,
      final GetGoodkartConfig goodkartConfig) {
    instance.goodkartConfig = goodkartConfig;
  }

  public static void injectGetSwanContent(final GoodKartPresenter instance,
      final GetSwanContent getSwanContent) {
    instance.getSwanContent = getSwanContent;
  }

  public static void injectGetGoodkartWidgets(final GoodKartPresenter instance,
      final GetGoodkartWidgets getGoodkartWidgets) {
    instance.getGoodkartWidgets = getGoodkartWidgets;
  }
}
