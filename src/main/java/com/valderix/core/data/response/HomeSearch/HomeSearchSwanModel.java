package com.valderix.core.data.response.HomeSearch;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.SponsoredContent;

/**
 * LoganSquare-annotated home search row that carries sponsored content; its type code is 789.
 */
@JsonObject
public class HomeSearchSwanModel extends BaseHomeSearchModel
{
	public SponsoredContent sponseredContent;

    @Override
    public int getType() {
        return 789;
    }
}
