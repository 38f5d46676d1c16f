/*
 * Assigns the three use-case fields of a StoryDetailPresenter, with one static method per field.
 * These methods write package-private fields directly, so this class must stay in the presenter's
 * package. They must run before any presenter method that uses those fields, such as start.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.TipDetail;

public final class StoryDetailPresenter_MembersInjector {
  public static void injectTipDetail(
      StoryDetailPresenter instance, TipDetail tipDetail) {
    instance.tipDetail = tipDetail;
  }

  public static void injectGetGoodkartWidgets(
      StoryDetailPresenter instance, GetGoodkartWidgets getGoodkartWidgets) {
    instance.getGoodkartWidgets = getGoodkartWidgets;
  }

  public static void injectGetUniversalSearchData(
      StoryDetailPresenter instance,
      GetUniversalSearchData getUniversalSearchData) {
    instance.getUniversalSearchData = getUniversalSearchData;
  }
}
