/*
 * Description elements row holding a list of element beans and a per-row count; it is marked for
 * LoganSquare, but no field carries a mapping, so JSON parsing fills neither field.
 */
package com.valderix.core.data.response.productDetail;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.ArrayList;

@JsonObject
public class ProductDescriptionElementsModel extends BaseProductDetailModel {

    private static final int type = 0x11;

    public ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean> elementsBean;

    /**
     * Defaults to 0 when never set.
     */
    public int mItemsPerRow;

    @Override
    public int getType() {
        return type;
    }

}
