/*
 * Dagger factory that assembles an OrderDetailsPresenter from six providers: the order-details
 * repository, a downloader manager, the payment web view repository and three analytics
 * collaborators. The constructor and the create overloads only store providers, and nothing is
 * resolved until get(). get() calls get() on each provider in declaration order and passes the
 * results to newInstance, which calls the presenter constructor. No value is cached, so each get()
 * asks every provider again, and a provider that builds fresh objects yields a presenter with
 * fresh collaborators.
 */
package com.ub.onlinetours.ui.orderdetail.presenter;

import com.ub.onlinetours.di.manager.download.DownloaderManager;

import analytics.AnalyticsBridge;

import analytics.AnalyticsReporter;

import app.analytics4.MetricaEventOrderScreen;

import app.cancellation2.OrderDetailsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import payment.PaymentWebViewRepository;


@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<OrderDetailsRepository> orderDetailsRepositoryProvider;

  private final Provider<DownloaderManager> downloaderManagerProvider;

  private final Provider<PaymentWebViewRepository> paymentWebViewRepositoryProvider;

  /**
   * The field name and its type differ, and Dagger binds by the AnalyticsBridge type, so renaming
   * the field does not change which binding is injected.
   */
  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  /**
   * This provider is also bound by its type, AnalyticsReporter. It and the previous provider have
   * distinct types, so the typed create overload rejects a swap between them.
   */
  private final Provider<AnalyticsReporter> metricaEventCommonClickProvider;

  private final Provider<MetricaEventOrderScreen> metricaEventOrderScreenProvider;

  public OrderDetailsPresenter_Factory(
      Provider<OrderDetailsRepository> orderDetailsRepositoryProvider,
      Provider<DownloaderManager> downloaderManagerProvider,
      Provider<PaymentWebViewRepository> paymentWebViewRepositoryProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<AnalyticsReporter> metricaEventCommonClickProvider,
      Provider<MetricaEventOrderScreen> metricaEventOrderScreenProvider) {
    this.orderDetailsRepositoryProvider = orderDetailsRepositoryProvider;
    this.downloaderManagerProvider = downloaderManagerProvider;
    this.paymentWebViewRepositoryProvider = paymentWebViewRepositoryProvider;
    this.metricaEventCommonProvider = metricaEventCommonProvider;
    this.metricaEventCommonClickProvider = metricaEventCommonClickProvider;
    this.metricaEventOrderScreenProvider = metricaEventOrderScreenProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Providers are called in argument order, so if one throws, the ones after it are never asked
    // and no presenter is built.
    return newInstance(orderDetailsRepositoryProvider.get(), downloaderManagerProvider.get(), paymentWebViewRepositoryProvider.get(), metricaEventCommonProvider.get(), metricaEventCommonClickProvider.get(), metricaEventOrderScreenProvider.get());
  }

  public static OrderDetailsPresenter_Factory create(
      Provider<OrderDetailsRepository> orderDetailsRepositoryProvider,
      Provider<DownloaderManager> downloaderManagerProvider,
      Provider<PaymentWebViewRepository> paymentWebViewRepositoryProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<AnalyticsReporter> metricaEventCommonClickProvider,
      Provider<MetricaEventOrderScreen> metricaEventOrderScreenProvider) {
    return new OrderDetailsPresenter_Factory(orderDetailsRepositoryProvider, downloaderManagerProvider, paymentWebViewRepositoryProvider, metricaEventCommonProvider, metricaEventCommonClickProvider, metricaEventOrderScreenProvider);
  }

  /**
   * All six parameters share the javax.inject.Provider type, so a swapped pair compiles without error;
   * pass them in the same order as the typed overload.
   */
  public static OrderDetailsPresenter_Factory create(
      javax.inject.Provider orderDetailsRepositoryProvider,
      javax.inject.Provider downloaderManagerProvider,
      javax.inject.Provider paymentWebViewRepositoryProvider,
      javax.inject.Provider metricaEventCommonProvider,
      javax.inject.Provider metricaEventCommonClickProvider,
      javax.inject.Provider metricaEventOrderScreenProvider) {
    // Each raw provider is wrapped by Providers.asDaggerProvider before reaching the same
    // constructor the typed overload uses.
    return new OrderDetailsPresenter_Factory(Providers.asDaggerProvider(orderDetailsRepositoryProvider), Providers.asDaggerProvider(downloaderManagerProvider), Providers.asDaggerProvider(paymentWebViewRepositoryProvider), Providers.asDaggerProvider(metricaEventCommonProvider), Providers.asDaggerProvider(metricaEventCommonClickProvider), Providers.asDaggerProvider(metricaEventOrderScreenProvider));
  }

  /**
   * Takes ready instances in the presenter constructor's order; the two analytics parameters take
   * AnalyticsBridge first, then AnalyticsReporter.
   */
  public static OrderDetailsPresenter newInstance(OrderDetailsRepository orderDetailsRepository,
      DownloaderManager downloaderManager,
      PaymentWebViewRepository paymentWebViewRepository, AnalyticsBridge metricaEventCommon,
      AnalyticsReporter metricaEventCommonClick,
      MetricaEventOrderScreen metricaEventOrderScreen) {
    return new OrderDetailsPresenter(orderDetailsRepository, downloaderManager, paymentWebViewRepository, metricaEventCommon, metricaEventCommonClick, metricaEventOrderScreen);
  }
}
