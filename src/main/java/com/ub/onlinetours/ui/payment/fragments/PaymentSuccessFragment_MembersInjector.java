/*
 * Fills two fields of an existing PaymentSuccessFragment, a PreferenceService and a
 * MetricaEventPaymentScreen, from two stored providers. The create overloads take the providers in
 * that order and pass them to the constructor, and injectMembers pulls one value from each. Two
 * static methods do the separate field writes, so either can be called alone with a ready value.
 */
package com.ub.onlinetours.ui.payment.fragments;

import app.analytics.hotel.MetricaEventPaymentScreen;

import app.prefs.PreferenceService;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PaymentSuccessFragment_MembersInjector implements MembersInjector<PaymentSuccessFragment> {
  /**
   * Swapping the two providers fails to compile through the typed overload. Through the raw javax
   * overload, the mistake only shows up as a ClassCastException when injectMembers runs.
   */
  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider;

  public PaymentSuccessFragment_MembersInjector(
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.metricaEventPaymentScreenProvider = metricaEventPaymentScreenProvider;
  }

  public static MembersInjector<PaymentSuccessFragment> create(
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<MetricaEventPaymentScreen> metricaEventPaymentScreenProvider) {
    return new PaymentSuccessFragment_MembersInjector(preferenceServiceProvider, metricaEventPaymentScreenProvider);
  }

  /**
   * Both javax.inject.Provider arguments are wrapped separately. Their order must match the typed
   * overload: preferences first, analytics second.
   */
  public static MembersInjector<PaymentSuccessFragment> create(
      javax.inject.Provider preferenceServiceProvider,
      javax.inject.Provider metricaEventPaymentScreenProvider) {
    return new PaymentSuccessFragment_MembersInjector(Providers.asDaggerProvider(preferenceServiceProvider), Providers.asDaggerProvider(metricaEventPaymentScreenProvider));
  }

  @Override
  public void injectMembers(PaymentSuccessFragment instance) {
    // Preferences are fetched and written before analytics. If the second provider throws, the
    // fragment is left with only preferenceService set.
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectMetricaEventPaymentScreen(instance, metricaEventPaymentScreenProvider.get());
  }

  /**
   * The static methods are listed by name here, not in injection order.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.payment.fragments.PaymentSuccessFragment.metricaEventPaymentScreen")
  public static void injectMetricaEventPaymentScreen(PaymentSuccessFragment instance,
      MetricaEventPaymentScreen metricaEventPaymentScreen) {
    instance.metricaEventPaymentScreen = metricaEventPaymentScreen;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.payment.fragments.PaymentSuccessFragment.preferenceService")
  public static void injectPreferenceService(PaymentSuccessFragment instance,
      PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
