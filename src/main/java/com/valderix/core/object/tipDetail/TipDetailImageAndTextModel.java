/*
 * Tip-detail item pairing a media entry with an image number kept as a string, view type 755. It
 * has no constructor, so its fields are set after creation.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.object.MediaSRO;

public class TipDetailImageAndTextModel extends BaseTipDetailModel {

    public String imageNumber;
    public MediaSRO mediaSRO;

    @Override
    public int getType() {
        return 755;
    }
}
