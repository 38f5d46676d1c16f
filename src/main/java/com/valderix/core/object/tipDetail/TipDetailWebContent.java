/*
 * Tip-detail item holding a rich-content string to render as web content, view type 10002.
 */
package com.valderix.core.object.tipDetail;

public class TipDetailWebContent extends BaseTipDetailModel {
    public String richContent;

    public TipDetailWebContent(String richContent) {
        this.richContent = richContent;

    }

    @Override
    public int getType() {
        return 10002;
    }
}
