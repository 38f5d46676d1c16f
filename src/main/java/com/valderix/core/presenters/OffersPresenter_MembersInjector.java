/*
 * Assigns the four use-case fields of an existing OffersPresenter directly, which works because
 * those fields are package-private and this class shares the package. These calls must come before
 * start or the apply methods, which dereference the fields; start needs getOffers, and getOffers
 * also needs getGoodkartWidgets whenever ecomConfig is present.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetPromoWallet;

public final class OffersPresenter_MembersInjector {
    public static void injectGetOffers(OffersPresenter instance, GetOffers getOffers) {
        instance.getOffers = getOffers;
    }

    public static void injectGetGoodkartWidgets(OffersPresenter instance, GetGoodkartWidgets getGoodkartWidgets) {
        instance.getGoodkartWidgets = getGoodkartWidgets;
    }

    public static void injectGetPromoWallet(OffersPresenter instance, GetPromoWallet getPromoWallet) {
        instance.getPromoWallet = getPromoWallet;
    }

    public static void injectGetOnlineConsultPromoWallet(OffersPresenter instance, GetOnlineConsultPromoWallet getOnlineConsultPromoWallet) {
        instance.getOnlineConsultPromoWallet = getOnlineConsultPromoWallet;
    }
}
