package com.valderix.core.object;

import android.graphics.drawable.Drawable;

/**
 * One option of the referral share grid: an app that can send the referral text (its label, icon,
 * package and activity name) or a fixed action such as "Copy Code".
 */
public class ShareReferral {

    private String appName;
    private Drawable logo;
    private String packageName;
    private String name;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getLogo() {
        return logo;
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
