/*
 * Supplies SubscriptionRepository objects to Dagger from an ApiServiceProvider and a
 * SubscriptionChanges, each held behind its own stored provider. get() resolves both in field
 * order and hands them to newInstance, which calls the constructor. SubscriptionChanges is itself
 * built by SubscriptionChanges_Factory, whose scope metadata names javax.inject.Singleton; whether
 * repositories share one SubscriptionChanges depends on the binding behind the stored provider.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.SubscriptionRepository;
import app.account.sync.SubscriptionChanges;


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
public final class SubscribeRepositoryImpl_Factory implements Factory<SubscriptionRepository> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  /**
   * Whether each repository gets its own SubscriptionChanges or a shared one depends solely on
   * what this provider returns; this factory does no caching.
   */
  private final Provider<SubscriptionChanges> subscriptionChangesProvider;

  public SubscribeRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<SubscriptionChanges> subscriptionChangesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.subscriptionChangesProvider = subscriptionChangesProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return newInstance(apiServiceProvider.get(), subscriptionChangesProvider.get());
  }

  public static SubscribeRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider,
      javax.inject.Provider subscriptionChangesProvider) {
    // Both raw providers are adapted with asDaggerProvider in the same order as the constructor
    // parameters.
    return new SubscribeRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider), Providers.<SubscriptionChanges>asDaggerProvider(subscriptionChangesProvider));
  }

  public static SubscribeRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<SubscriptionChanges> subscriptionChangesProvider) {
    return new SubscribeRepositoryImpl_Factory(apiServiceProvider, subscriptionChangesProvider);
  }

  public static SubscriptionRepository newInstance(ApiServiceProvider apiServiceProvider,
      SubscriptionChanges subscriptionChanges) {
    return new SubscriptionRepository(apiServiceProvider, subscriptionChanges);
  }
}
