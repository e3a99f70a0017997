/*
 * Builds a SubscribeToPriceDialogPresenter from a SubscribeRepository and a
 * MetricaEventSubscribeScreen, each drawn from its own provider. get resolves both providers on
 * every call and passes them to newInstance, so the factory keeps no presenter and each get
 * returns a new one. The create overloads differ only in whether raw javax.inject.Provider objects
 * must first be wrapped. newInstance can also be called directly when the dependencies are already
 * at hand.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import metrica.MetricaEventSubscribeScreen;

import app.account.sync.SubscribeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeToPriceDialogPresenter_Factory implements Factory<SubscribeToPriceDialogPresenter> {
  private final Provider<SubscribeRepository> subscribeRepositoryProvider;

  private final Provider<MetricaEventSubscribeScreen> metricaEventSubscribeScreenProvider;

  public SubscribeToPriceDialogPresenter_Factory(
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<MetricaEventSubscribeScreen> metricaEventSubscribeScreenProvider) {
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.metricaEventSubscribeScreenProvider = metricaEventSubscribeScreenProvider;
  }

  @Override
  public SubscribeToPriceDialogPresenter get() {
    // The repository is fetched before the metrica event, matching the constructor's parameter
    // order. A provider that throws stops the work before any presenter exists.
    return newInstance(subscribeRepositoryProvider.get(), metricaEventSubscribeScreenProvider.get());
  }

  public static SubscribeToPriceDialogPresenter_Factory create(
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<MetricaEventSubscribeScreen> metricaEventSubscribeScreenProvider) {
    return new SubscribeToPriceDialogPresenter_Factory(subscribeRepositoryProvider, metricaEventSubscribeScreenProvider);
  }

  public static SubscribeToPriceDialogPresenter_Factory create(
      javax.inject.Provider subscribeRepositoryProvider,
      javax.inject.Provider metricaEventSubscribeScreenProvider) {
    // Each raw provider is wrapped on its own, and the arguments keep the repository-then-metrica
    // order expected by the constructor.
    return new SubscribeToPriceDialogPresenter_Factory(Providers.asDaggerProvider(subscribeRepositoryProvider), Providers.asDaggerProvider(metricaEventSubscribeScreenProvider));
  }

  public static SubscribeToPriceDialogPresenter newInstance(SubscribeRepository subscribeRepository,
      MetricaEventSubscribeScreen metricaEventSubscribeScreen) {
    // Calls the constructor directly with the given objects and does no further set-up.
    return new SubscribeToPriceDialogPresenter(subscribeRepository, metricaEventSubscribeScreen);
  }
}
