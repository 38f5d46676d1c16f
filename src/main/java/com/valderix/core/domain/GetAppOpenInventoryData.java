/*
 * Declares a single method that takes a SponsoredContent and returns nothing.
 */
package com.valderix.core.domain;

import com.valderix.core.object.SponsoredContent;

public interface GetAppOpenInventoryData {

    void getAppOpenInventoryData(SponsoredContent sponsoredContent);

}
