/*
 * Plain feed model that holds the option items for the gold options grid; getType returns its
 * fixed view-type code.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.object.HCTA;

import java.util.ArrayList;

public class GoldMemberOptionsModel extends BaseStoryFeedModel {
    public ArrayList<HCTA> hctas;

    public GoldMemberOptionsModel() {
        hctas = new ArrayList<>();
    }

    @Override
    public int getType() {
        return 4;
    }
}
