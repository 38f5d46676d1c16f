/*
 * Tip-detail share row, view type 10009. It holds the resolved share targets, the thank count as a
 * string and whether the item is already thanked.
 */
package com.valderix.core.object.tipDetail;

import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class TipDetailShareModel extends BaseTipDetailModel {
    public List<ResolveInfo> primaryResInfo = new ArrayList<>();
    public String thankCount;
    public boolean isThanked;

    public TipDetailShareModel(List<ResolveInfo> primaryResInfo, String thankCount, boolean isThanked) {
        // The empty default list is replaced by the argument, so passing null leaves
        // primaryResInfo null.
        this.primaryResInfo = primaryResInfo;
        this.thankCount = thankCount;
        this.isThanked = isThanked;
    }

    @Override
    public int getType() {
        return 10009;
    }
}
