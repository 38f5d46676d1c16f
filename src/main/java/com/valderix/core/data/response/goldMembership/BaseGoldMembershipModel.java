/*
 * Abstract base for gold-membership entries; subclasses supply a fixed int kind code through
 * getType.
 */
package com.valderix.core.data.response.goldMembership;

public abstract class BaseGoldMembershipModel {
    public abstract int getType();
}
