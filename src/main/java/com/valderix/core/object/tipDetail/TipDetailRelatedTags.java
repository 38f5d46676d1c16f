/*
 * Tip-detail item holding the list of HCorpus entries shown as related tags, view type 10010. The
 * list is stored exactly as passed, null included.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.object.search.HCorpus;

import java.util.List;

public class TipDetailRelatedTags extends BaseTipDetailModel {
    public List<HCorpus> hCorpusList;

    public TipDetailRelatedTags(List<HCorpus> hCorpusList) {
        this.hCorpusList = hCorpusList;
    }

    @Override
    public int getType() {
        return 10010;
    }
}
