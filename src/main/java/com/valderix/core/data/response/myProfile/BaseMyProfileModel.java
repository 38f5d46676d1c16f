package com.valderix.core.data.response.myProfile;

/**
 * Abstract base for profile entries, each kind identified by the integer getType returns.
 */
public abstract class BaseMyProfileModel {
    public abstract int getType();
}
