/*
 * Fills the preferenceService field of an already constructed MarketRateDialog from a stored
 * PreferenceService provider. injectMembers reads the provider once per call and hands the value
 * to the static injectPreferenceService, which other code can also call directly with a value it
 * already has.
 */
package com.ub.onlinetours.ui.payment;

import app.prefs.PreferenceService;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MarketRateDialog_MembersInjector implements MembersInjector<MarketRateDialog> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  public MarketRateDialog_MembersInjector(
      Provider<PreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<MarketRateDialog> create(
      Provider<PreferenceService> preferenceServiceProvider) {
    return new MarketRateDialog_MembersInjector(preferenceServiceProvider);
  }

  /**
   * Takes a javax.inject.Provider and wraps it with Providers.asDaggerProvider before storing it.
   */
  public static MembersInjector<MarketRateDialog> create(
      javax.inject.Provider preferenceServiceProvider) {
    return new MarketRateDialog_MembersInjector(Providers.asDaggerProvider(preferenceServiceProvider));
  }

  @Override
  public void injectMembers(MarketRateDialog instance) {
    // Each call asks the provider again, so injecting two dialogs gives each one whatever the
    // provider returns at that moment.
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.payment.MarketRateDialog.preferenceService")
  public static void injectPreferenceService(MarketRateDialog instance,
      PreferenceService preferenceService) {
    // This direct assignment compiles only because the field is not private.
    instance.preferenceService = preferenceService;
  }
}
