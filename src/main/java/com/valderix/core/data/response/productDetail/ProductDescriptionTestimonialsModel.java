/*
 * Row holding a list of testimonial beans from a section of the product detail response; the list
 * stays null until assigned.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.ArrayList;

public class ProductDescriptionTestimonialsModel extends BaseProductDetailModel {

    private static final int type = 0x120;

    public ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean> testimonials;

    @Override
    public int getType() {
        return type;
    }

}
