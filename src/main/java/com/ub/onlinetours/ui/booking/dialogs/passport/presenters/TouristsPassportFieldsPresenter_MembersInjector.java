/*
 * Fills the analytics field of a TouristsPassportFieldsPresenter once the presenter already
 * exists. A caller builds the injector through either create overload and then calls
 * injectMembers. That call asks the stored provider for an AnalyticsBridge and hands it to the
 * static setter. Since the provider is asked only at that point, each injectMembers call receives
 * whatever the provider yields at that moment.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.presenters;

import analytics.AnalyticsBridge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TouristsPassportFieldsPresenter_MembersInjector implements MembersInjector<TouristsPassportFieldsPresenter> {
  /**
   * Kept unresolved, so get() runs only inside injectMembers and never in the constructor.
   */
  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  public TouristsPassportFieldsPresenter_MembersInjector(
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    this.metricaEventCommonProvider = metricaEventCommonProvider;
  }

  public static MembersInjector<TouristsPassportFieldsPresenter> create(
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    return new TouristsPassportFieldsPresenter_MembersInjector(metricaEventCommonProvider);
  }

  /**
   * Wraps a javax.inject provider in Dagger's Provider type, so both overloads build the same
   * injector.
   */
  public static MembersInjector<TouristsPassportFieldsPresenter> create(javax.inject.Provider<AnalyticsBridge>
      metricaEventCommonProvider) {
    return new TouristsPassportFieldsPresenter_MembersInjector(Providers.asDaggerProvider(metricaEventCommonProvider));
  }

  @Override
  public void injectMembers(TouristsPassportFieldsPresenter instance) {
    injectMetricaEventCommon(instance, metricaEventCommonProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter.metricaEventCommon")
  public static void injectMetricaEventCommon(TouristsPassportFieldsPresenter instance,
      AnalyticsBridge metricaEventCommon) {
    instance.metricaEventCommon = metricaEventCommon;
  }
}
