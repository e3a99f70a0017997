/*
 * Sets the metricaEventPaymentScreen field of an existing PaymentWebViewFragment from a stored
 * provider. Either create overload yields an injector holding one provider. injectMembers fetches
 * a value per call and passes it to the static injectMetricaEventPaymentScreen, which does the
 * field write and can also be called directly.
 */
package com.ub.onlinetours.ui.payment.fragments;

import app.analytics.hotel.MetricaEventPaymentScreen;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PaymentWebViewFragment_MembersInjector implements MembersInjector<PaymentWebViewFragment> {
  /**
   * Never reassigned after construction, so every injection through this injector uses the same
   * provider.
   */
  private final Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider;

  public PaymentWebViewFragment_MembersInjector(
      Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider) {
    this.metricaEventPaymentScreenProvider = metricaEventPaymentScreenProvider;
  }

  public static MembersInjector<PaymentWebViewFragment> create(
      Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider) {
    return new PaymentWebViewFragment_MembersInjector(metricaEventPaymentScreenProvider);
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider, giving the same injector as the
   * typed overload.
   */
  public static MembersInjector<PaymentWebViewFragment> create(
      javax.inject.Provider metricaEventPaymentScreenProvider) {
    return new PaymentWebViewFragment_MembersInjector(Providers.asDaggerProvider(metricaEventPaymentScreenProvider));
  }

  @Override
  public void injectMembers(PaymentWebViewFragment instance) {
    // A fresh get on each call means two fragments share an instance only if the provider returns
    // the same one.
    injectMetricaEventPaymentScreen(instance, metricaEventPaymentScreenProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment.metricaEventPaymentScreen")
  public static void injectMetricaEventPaymentScreen(PaymentWebViewFragment instance,
      MetricaEventPaymentScreen metricaEventPaymentScreen) {
    // Replaces any earlier value; the field must not be private for this write to compile.
    instance.metricaEventPaymentScreen = metricaEventPaymentScreen;
  }
}
