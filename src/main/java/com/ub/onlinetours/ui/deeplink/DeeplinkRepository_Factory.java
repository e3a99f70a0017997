/*
 * Builds DeeplinkRepository instances from a PreferenceService provider. get asks the stored
 * provider for a PreferenceService each time and passes it to newInstance, which calls the
 * repository constructor. get itself caches nothing, so each call yields a new repository; the
 * Singleton scope metadata is left for the component to apply. The two create overloads differ
 * only in accepting Dagger's or javax.inject's provider type.
 */
package com.ub.onlinetours.ui.deeplink;

import app.prefs.PreferenceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class DeeplinkRepository_Factory implements Factory<DeeplinkRepository> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  public DeeplinkRepository_Factory(Provider<PreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public DeeplinkRepository get() {
    // The provider is only queried here, not in the constructor, so the PreferenceService is
    // resolved when a repository is built.
    return newInstance(preferenceServiceProvider.get());
  }

  public static DeeplinkRepository_Factory create(
      Provider<PreferenceService> preferenceServiceProvider) {
    return new DeeplinkRepository_Factory(preferenceServiceProvider);
  }

  // Wraps a javax.inject provider into Dagger's provider type.
  public static DeeplinkRepository_Factory create(
      javax.inject.Provider<PreferenceService> preferenceServiceProvider) {
    return new DeeplinkRepository_Factory(Providers.asDaggerProvider(preferenceServiceProvider));
  }

  public static DeeplinkRepository newInstance(PreferenceService preferenceService) {
    return new DeeplinkRepository(preferenceService);
  }
}
