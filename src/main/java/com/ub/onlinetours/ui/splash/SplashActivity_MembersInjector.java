/*
 * Fills the adsTrackingDataService field of a SplashActivity with an AdsTrackingPrefs object taken
 * from a provider. A caller builds the injector through either create overload, then calls
 * injectMembers on each activity instance. The static inject method sets the field directly when a
 * caller already holds the value.
 */
package com.ub.onlinetours.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import app.prefs.AdsTrackingPrefs;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Read on every injectMembers call, so each injected activity asks the provider again; whether
   * it gets a shared object depends on how the provider is bound.
   */
  private final Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider;

  public SplashActivity_MembersInjector(Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider) {
    this.adsTrackingDataServiceProvider = adsTrackingDataServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider) {
    return new SplashActivity_MembersInjector(adsTrackingDataServiceProvider);
  }

  /**
   * Takes a raw javax.inject.Provider and wraps it with Providers.asDaggerProvider, so both
   * overloads reach the same constructor.
   */
  public static MembersInjector<SplashActivity> create(
      javax.inject.Provider adsTrackingDataService) {
    return new SplashActivity_MembersInjector(Providers.asDaggerProvider(adsTrackingDataService));
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The value is resolved before the field is set, so a provider that throws leaves the
    // activity's field untouched.
    injectAdsTrackingDataService(instance, adsTrackingDataServiceProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.splash.SplashActivity.adsTrackingDataService")
  public static void injectAdsTrackingDataService(SplashActivity instance,
      AdsTrackingPrefs adsTrackingDataService) {
    instance.adsTrackingDataService = adsTrackingDataService;
  }
}
