/*
 * Supplies TalnoTroRepositoryImpl objects to Dagger, each constructed by newInstance from an
 * ApiServiceProvider that get() obtains from the stored provider. The provider is set once through
 * the constructor or one of the create overloads and never reassigned. Every get() call produces a
 * separate repository.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.TalnoTroRepositoryImpl;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.ApiServiceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TalnoTroRepositoryImpl_Factory implements Factory<TalnoTroRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public TalnoTroRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TalnoTroRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static TalnoTroRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider) {
    // Raw javax.inject.Provider input is adapted with asDaggerProvider so the final field keeps
    // Dagger's Provider type.
    return new TalnoTroRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider));
  }

  public static TalnoTroRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new TalnoTroRepositoryImpl_Factory(apiServiceProvider);
  }

  public static TalnoTroRepositoryImpl newInstance(ApiServiceProvider apiServiceProvider) {
    return new TalnoTroRepositoryImpl(apiServiceProvider);
  }
}
