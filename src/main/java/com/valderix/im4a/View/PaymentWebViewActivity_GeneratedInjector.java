/*
 * Declares, for Hilt's activity component, the entry point whose single method injects a
 * PaymentWebViewActivity; the originating-element annotation ties it to that activity.
 */
package com.valderix.im4a.View;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentWebViewActivity_GeneratedInjector {
  void injectPaymentWebViewActivity(PaymentWebViewActivity paymentWebViewActivity);
}
