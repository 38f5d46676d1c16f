/*
 * Holds an image path and reports ITEM_TYPE_ABOUT_IMAGE from getType.
 */
package com.valderix.core.data.response.about;

public class AboutImageModel extends BaseAboutModel {

    public String imagePath;

    @Override
    public int getType() {
        return ITEM_TYPE_ABOUT_IMAGE;
    }
}
