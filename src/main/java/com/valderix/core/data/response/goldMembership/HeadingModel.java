/*
 * Holds a single heading string, null until set, as a gold-membership entry of kind 762.
 */
package com.valderix.core.data.response.goldMembership;

public class HeadingModel extends BaseGoldMembershipModel {

    public String heading;

    public HeadingModel() {}

    @Override
    public int getType() {
        return 762;
    }

}
