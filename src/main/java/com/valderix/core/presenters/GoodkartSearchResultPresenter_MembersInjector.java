/*
 * Static setters that assign the search and sponsored-content use cases to a presenter's
 * package-visible injected fields, one field each. A presenter needs both set before
 * getProductPackages or loadSwan runs.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.GetSwanContent;

public final class GoodkartSearchResultPresenter_MembersInjector {
  public static void injectGetSwanContent(
      GoodkartSearchResultPresenter instance, 
      GetSwanContent getSwanContent) {  
    instance.getSwanContent = getSwanContent;
  }
  
  public static void injectGetGoodkartSearchResult(
      GoodkartSearchResultPresenter instance, 
      GetGoodkartSearchResult getGoodkartSearchResult) {  
    instance.getGoodkartSearchResult = getGoodkartSearchResult;
  }
}
