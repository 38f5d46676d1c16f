/*
 * The minimum every presenter's view gives: whether it can still be updated, and starting a given
 * Intent with a flag.
 */
package com.valderix.core.presenters;

import android.content.Intent;

public interface BaseView {
    boolean isActive();

    void moveToNextScreen(Intent transactionIntent, boolean isFromDeeplinkSearchQuery);
}
