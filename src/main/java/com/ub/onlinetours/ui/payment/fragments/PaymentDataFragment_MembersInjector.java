/*
 * Supplies the metricaEventPaymentScreen field of an existing PaymentDataFragment from a stored
 * MetricaEventPaymentScreen provider. Either create overload only stores the provider, and no
 * value is fetched until injectMembers runs. injectMembers then delegates the field write to the
 * static injectMetricaEventPaymentScreen.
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
public final class PaymentDataFragment_MembersInjector implements MembersInjector<PaymentDataFragment> {
  /**
   * Held for the injector's lifetime and read once per injectMembers call.
   */
  private final Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider;

  public PaymentDataFragment_MembersInjector(
      Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider) {
    this.metricaEventPaymentScreenProvider = metricaEventPaymentScreenProvider;
  }

  public static MembersInjector<PaymentDataFragment> create(
      Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider) {
    return new PaymentDataFragment_MembersInjector(metricaEventPaymentScreenProvider);
  }

  /**
   * javax.inject.Provider overload. The argument is wrapped with Providers.asDaggerProvider and stored
   * like a typed provider.
   */
  public static MembersInjector<PaymentDataFragment> create(
      javax.inject.Provider metricaEventPaymentScreenProvider) {
    return new PaymentDataFragment_MembersInjector(Providers.asDaggerProvider(metricaEventPaymentScreenProvider));
  }

  @Override
  public void injectMembers(PaymentDataFragment instance) {
    // Until this runs, the fragment's field keeps its earlier value, so any code that reads it
    // first sees that value instead of the provided one.
    injectMetricaEventPaymentScreen(instance, metricaEventPaymentScreenProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.payment.fragments.PaymentDataFragment.metricaEventPaymentScreen")
  public static void injectMetricaEventPaymentScreen(PaymentDataFragment instance,
      MetricaEventPaymentScreen metricaEventPaymentScreen) {
    // The annotation above records which field this method writes.
    instance.metricaEventPaymentScreen = metricaEventPaymentScreen;
  }
}
