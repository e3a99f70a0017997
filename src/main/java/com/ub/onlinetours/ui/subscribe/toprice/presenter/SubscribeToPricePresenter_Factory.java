/*
 * Dagger factory that builds a SubscribeToPricePresenter from three providers: a
 * SubscribeRepository, a MetricaEventSubscribeScreen and a SubscriptionChanges. The providers are
 * stored at construction and resolved only when get() runs. get() then hands the three values, in
 * that fixed order, to newInstance, which calls the presenter constructor. Both create overloads
 * produce the same stored field types, whether the caller holds javax.inject or dagger providers.
 */
package com.ub.onlinetours.ui.subscribe.toprice.presenter;

import app.account.sync.SubscribeRepository;
import app.account.sync.SubscriptionChanges;

import metrica.MetricaEventSubscribeScreen;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeToPricePresenter_Factory implements Factory<SubscribeToPricePresenter> {
  private final Provider<SubscribeRepository> subscribeRepositoryProvider;

  private final Provider<MetricaEventSubscribeScreen> metricaEventSubscribeScreenProvider;

  private final Provider<SubscriptionChanges> subscriptionChangesProvider;

  public SubscribeToPricePresenter_Factory(
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<MetricaEventSubscribeScreen> metricaEventSubscribeScreenProvider,
      Provider<SubscriptionChanges> subscriptionChangesProvider) {
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.metricaEventSubscribeScreenProvider = metricaEventSubscribeScreenProvider;
    this.subscriptionChangesProvider = subscriptionChangesProvider;
  }

  @Override
  public SubscribeToPricePresenter get() {
    // Each call builds a new presenter and calls get() on every provider again. Whether the three
    // dependencies are shared between presenters depends only on the providers passed in.
    return newInstance(subscribeRepositoryProvider.get(), metricaEventSubscribeScreenProvider.get(), subscriptionChangesProvider.get());
  }

  /**
   * This overload wraps each javax.inject.Provider with Providers.asDaggerProvider, so the factory stores only
   * dagger Provider fields whichever create is used.
   */
  public static SubscribeToPricePresenter_Factory create(
      javax.inject.Provider subscribeRepositoryProvider, javax.inject.Provider metricaEventSubscribeScreenProvider, javax.inject.Provider subscriptionChangesProvider) {
    return new SubscribeToPricePresenter_Factory(Providers.asDaggerProvider(subscribeRepositoryProvider), Providers.asDaggerProvider(metricaEventSubscribeScreenProvider), Providers.asDaggerProvider(subscriptionChangesProvider));
  }

  public static SubscribeToPricePresenter_Factory create(Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<MetricaEventSubscribeScreen> metricaEventSubscribeScreenProvider,
      Provider<SubscriptionChanges> subscriptionChangesProvider) {
    return new SubscribeToPricePresenter_Factory(subscribeRepositoryProvider, metricaEventSubscribeScreenProvider, subscriptionChangesProvider);
  }

  /**
   * Static path that bypasses the providers and takes ready dependencies. The argument order must
   * match the presenter constructor exactly.
   */
  public static SubscribeToPricePresenter newInstance(SubscribeRepository subscribeRepository,
      MetricaEventSubscribeScreen metricaEventSubscribeScreen,
      SubscriptionChanges subscriptionChanges) {
    return new SubscribeToPricePresenter(subscribeRepository, metricaEventSubscribeScreen, subscriptionChanges);
  }
}
