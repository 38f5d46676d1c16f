/*
 * Parent of the about models; the two shown subclasses each return one of these two distinct
 * constants from getType.
 */
package com.valderix.core.data.response.about;

public abstract class BaseAboutModel {

    public static final int ITEM_TYPE_ABOUT_IMAGE = 0x2f4;
    public static final int ITEM_TYPE_ABOUT_DATA = 0xbe;

    abstract public int getType();
}
