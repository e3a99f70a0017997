/*
 * Dagger members injector that fills two fields of an existing ToursGroupPresenter:
 * metricaEventTourScreen and adsTrackingDataService. It stores one provider per field.
 * injectMembers pulls a value from each provider on every call and writes it through the static
 * inject methods, which assign the field directly. Both create overloads end in the same
 * constructor, and the javax.inject variant adapts its arguments first. Each static inject method
 * can also be called alone to set one field.
 */
package com.ub.onlinetours.ui.toursgroup;

import analytics3.MetricaEventTourScreen;

import app.prefs.AdsTrackingPrefs;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ToursGroupPresenter_MembersInjector implements MembersInjector<ToursGroupPresenter> {
  private final Provider<MetricaEventTourScreen> metricaEventTourScreenProvider;

  private final Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider;

  public ToursGroupPresenter_MembersInjector(
      Provider<MetricaEventTourScreen> metricaEventTourScreenProvider,
      Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider) {
    this.metricaEventTourScreenProvider = metricaEventTourScreenProvider;
    this.adsTrackingDataServiceProvider = adsTrackingDataServiceProvider;
  }

  @Override
  public void injectMembers(ToursGroupPresenter instance) {
    // The metrica screen is set first, then the ads tracking prefs. Every call asks the providers
    // again, so injecting the same instance twice can replace both fields with different objects.
    injectMetricaEventTourScreen(instance, metricaEventTourScreenProvider.get());
    injectAdsTrackingDataService(instance, adsTrackingDataServiceProvider.get());
  }

  public static MembersInjector<ToursGroupPresenter> create(
      Provider<MetricaEventTourScreen> metricaEventTourScreenProvider,
      Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider) {
    return new ToursGroupPresenter_MembersInjector(metricaEventTourScreenProvider, adsTrackingDataServiceProvider);
  }

  /**
   * This overload wraps both javax.inject.Provider values with Providers.asDaggerProvider before delegating to the
   * constructor.
   */
  public static MembersInjector<ToursGroupPresenter> create(
      javax.inject.Provider metricaEventTourScreenProvider, javax.inject.Provider adsTrackingDataServiceProvider) {
    return new ToursGroupPresenter_MembersInjector(Providers.asDaggerProvider(metricaEventTourScreenProvider), Providers.asDaggerProvider(adsTrackingDataServiceProvider));
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.toursgroup.ToursGroupPresenter.adsTrackingDataService")
  public static void injectAdsTrackingDataService(ToursGroupPresenter instance,
      AdsTrackingPrefs adsTrackingDataService) {
    // This is a direct field write, so the target field cannot be private. No null check is made
    // before assigning.
    instance.adsTrackingDataService = adsTrackingDataService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.toursgroup.ToursGroupPresenter.metricaEventTourScreen")
  public static void injectMetricaEventTourScreen(ToursGroupPresenter instance,
      MetricaEventTourScreen metricaEventTourScreen) {
    instance.metricaEventTourScreen = metricaEventTourScreen;
  }
}
