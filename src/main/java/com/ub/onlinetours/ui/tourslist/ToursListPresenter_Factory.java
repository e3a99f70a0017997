/*
 * Builds ToursListPresenter instances by constructor injection. It stores providers for a
 * HotelEventLogger, a CancellationService, a SubscribeRepository and a HistoryRepository; get
 * pulls one value from each and passes them in that order to newInstance, which calls the
 * presenter constructor. The create overloads take Dagger or javax.inject providers, wrapping the
 * latter, and newInstance can also be called directly with ready dependencies.
 */
package com.ub.onlinetours.ui.tourslist;

import app.analytics5.HotelEventLogger;
import app.account.sync.HistoryRepository;
import app.account.sync.SubscribeRepository;
import com.ub.onlinetours.views.cancellation.service.CancellationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ToursListPresenter_Factory implements Factory<ToursListPresenter> {
  /**
   * Yields the HotelEventLogger passed as the presenter's first constructor argument.
   */
  private final Provider<HotelEventLogger> metricaEventToursListScreenImplProvider;

  private final Provider<CancellationService> cancellationServiceProvider;

  private final Provider<SubscribeRepository> subscribeRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public ToursListPresenter_Factory(
      Provider<HotelEventLogger> metricaEventToursListScreenImplProvider,
      Provider<CancellationService> cancellationServiceProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.metricaEventToursListScreenImplProvider = metricaEventToursListScreenImplProvider;
    this.cancellationServiceProvider = cancellationServiceProvider;
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  public static ToursListPresenter_Factory create(
      Provider<HotelEventLogger> metricaEventToursListScreenImplProvider,
      Provider<CancellationService> cancellationServiceProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new ToursListPresenter_Factory(metricaEventToursListScreenImplProvider, cancellationServiceProvider, subscribeRepositoryProvider, historyRepositoryProvider);
  }

  public static ToursListPresenter_Factory create(
      javax.inject.Provider<HotelEventLogger> metricaEventToursListScreenImplProvider,
      javax.inject.Provider<CancellationService> cancellationServiceProvider,
      javax.inject.Provider<SubscribeRepository> subscribeRepositoryProvider,
      javax.inject.Provider<HistoryRepository> historyRepositoryProvider) {
    // Each javax.inject provider is adapted by Providers.asDaggerProvider, so both overloads build
    // the factory from the same field types.
    return new ToursListPresenter_Factory(Providers.asDaggerProvider(metricaEventToursListScreenImplProvider), Providers.asDaggerProvider(cancellationServiceProvider), Providers.asDaggerProvider(subscribeRepositoryProvider), Providers.asDaggerProvider(historyRepositoryProvider));
  }

  /**
   * Argument order must match the ToursListPresenter constructor: logger, cancellation service,
   * subscribe repository, history repository.
   */
  public static ToursListPresenter newInstance(HotelEventLogger metricaEventToursListScreenImpl,
      CancellationService cancellationService, SubscribeRepository subscribeRepository,
      HistoryRepository historyRepository) {
    return new ToursListPresenter(metricaEventToursListScreenImpl, cancellationService, subscribeRepository, historyRepository);
  }

  @Override
  public ToursListPresenter get() {
    // Each get builds a new ToursListPresenter from fresh lookups on all four providers; this
    // factory itself keeps no instance.
    return newInstance(metricaEventToursListScreenImplProvider.get(), cancellationServiceProvider.get(), subscribeRepositoryProvider.get(), historyRepositoryProvider.get());
  }
}
