/*
 * Sets SwanFeedPresenter's getPartnerConfig field directly. start needs that field, so this must
 * run first.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetPartnerConfig;

public final class SwanFeedPresenter_MembersInjector {
    public static void injectGetPartnerConfig(SwanFeedPresenter instance, GetPartnerConfig getPartnerConfig) {
        instance.getPartnerConfig = getPartnerConfig;
    }
}
