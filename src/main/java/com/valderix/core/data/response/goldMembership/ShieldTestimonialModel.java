/*
 * Holds a list of testimonials as a gold-membership entry of kind 39; the constructor leaves that
 * list null.
 */
package com.valderix.core.data.response.goldMembership;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

import java.util.List;

public class ShieldTestimonialModel extends BaseGoldMembershipModel {

    public List<GeMembershipSubsInfoResponse.InfoBean.Testimonial> testimonials;

    public ShieldTestimonialModel() {
    }

    @Override
    public int getType() { return 39; }

}
