/*
 * Tip-detail item wrapping one SponsoredContent for the swan strip, view type 10011. The content
 * is stored exactly as passed.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.object.SponsoredContent;

public class TipDetailSwanStrip extends BaseTipDetailModel {
    public SponsoredContent sponsoredContent;

    public TipDetailSwanStrip(SponsoredContent sponsoredContent) {
        this.sponsoredContent = sponsoredContent;
    }

    @Override
    public int getType() {
        return 10011;
    }
}
