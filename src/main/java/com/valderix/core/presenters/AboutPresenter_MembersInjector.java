/*
 * Sets AboutPresenter's package-private getAboutData field, which start needs before it loads.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetAboutData;

public final class AboutPresenter_MembersInjector {

    public static void injectGetAboutData(AboutPresenter instance, GetAboutData getAboutData) {
        instance.getAboutData = getAboutData;
    }

}
