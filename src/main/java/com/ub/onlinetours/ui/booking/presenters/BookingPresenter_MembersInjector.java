/*
 * Populates seven fields of a BookingPresenter after it is constructed: ads tracking preferences,
 * a payment web view repository, three analytics objects, a services data source and a group tours
 * repository. The constructor only stores the seven providers, and nothing is resolved until
 * injectMembers. That method calls get() on each provider and passes the result to the matching
 * static setter. Either create overload builds the injector; the second first adapts javax.inject
 * providers to Dagger's Provider type. The static setters can also be called alone to set a single
 * field.
 */
package com.ub.onlinetours.ui.booking.presenters;

import repositories.GroupToursRepository;
import app.account.sync.ServiceApplyDataSource;

import analytics.AnalyticsReporter;

import analytics.AnalyticsBridge;

import com.ub.onlinetours.di.manager.metrica.guestscreen.MetricaEventGuestScreenImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import payment.PaymentWebViewRepository;

import app.prefs.AdsTrackingPrefs;

@QualifierMetadata
@DaggerGenerated
public final class BookingPresenter_MembersInjector implements MembersInjector<BookingPresenter> {
  /**
   * Each provider field pairs with exactly one presenter field and one inject method. Adding a
   * field means extending the constructor, both create overloads and injectMembers at the same
   * position.
   */
  private final Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider;

  private final Provider<PaymentWebViewRepository> paymentWebViewRepositoryProvider;

  private final Provider<MetricaEventGuestScreenImpl> metricaEventGuestScreenProvider;

  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  private final Provider<AnalyticsReporter> metricaEventCommonClickProvider;

  private final Provider<ServiceApplyDataSource> servicesRepositoryProvider;

  private final Provider<GroupToursRepository> groupToursRepositoryProvider;

  /**
   * The seven parameters have distinct Provider types, and Java generics are invariant. Passing
   * them in the wrong order therefore fails to compile rather than injecting the wrong object.
   */
  public BookingPresenter_MembersInjector(
      Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider,
      Provider<PaymentWebViewRepository> paymentWebViewRepositoryProvider,
      Provider<MetricaEventGuestScreenImpl> metricaEventGuestScreenProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<AnalyticsReporter> metricaEventCommonClickProvider,
      Provider<ServiceApplyDataSource> servicesRepositoryProvider,
      Provider<GroupToursRepository> groupToursRepositoryProvider) {
    this.adsTrackingDataServiceProvider = adsTrackingDataServiceProvider;
    this.paymentWebViewRepositoryProvider = paymentWebViewRepositoryProvider;
    this.metricaEventGuestScreenProvider = metricaEventGuestScreenProvider;
    this.metricaEventCommonProvider = metricaEventCommonProvider;
    this.metricaEventCommonClickProvider = metricaEventCommonClickProvider;
    this.servicesRepositoryProvider = servicesRepositoryProvider;
    this.groupToursRepositoryProvider = groupToursRepositoryProvider;
  }

  /**
   * Returns a fresh injector on each call; the providers it receives are kept, not resolved.
   */
  public static MembersInjector<BookingPresenter> create(
      Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider,
      Provider<PaymentWebViewRepository> paymentWebViewRepositoryProvider,
      Provider<MetricaEventGuestScreenImpl> metricaEventGuestScreenProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<AnalyticsReporter> metricaEventCommonClickProvider,
      Provider<ServiceApplyDataSource> servicesRepositoryProvider,
      Provider<GroupToursRepository> groupToursRepositoryProvider) {
    return new BookingPresenter_MembersInjector(adsTrackingDataServiceProvider, paymentWebViewRepositoryProvider, metricaEventGuestScreenProvider, metricaEventCommonProvider, metricaEventCommonClickProvider, servicesRepositoryProvider, groupToursRepositoryProvider);
  }

  public static MembersInjector<BookingPresenter> create(javax.inject.Provider<AdsTrackingPrefs>
      adsTrackingDataServiceProvider, javax.inject.Provider<PaymentWebViewRepository> paymentWebViewRepositoryProvider,
      javax.inject.Provider<MetricaEventGuestScreenImpl> metricaEventGuestScreenProvider, javax.inject.Provider<AnalyticsBridge> metricaEventCommonProvider,
      javax.inject.Provider<AnalyticsReporter> metricaEventCommonClickProvider, javax.inject.Provider<ServiceApplyDataSource> servicesRepositoryProvider,
      javax.inject.Provider<GroupToursRepository> groupToursRepositoryProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so this overload can
    // reuse the same constructor.
    return new BookingPresenter_MembersInjector(Providers.asDaggerProvider(adsTrackingDataServiceProvider), Providers.asDaggerProvider(paymentWebViewRepositoryProvider), Providers.asDaggerProvider(metricaEventGuestScreenProvider), Providers.asDaggerProvider(metricaEventCommonProvider), Providers.asDaggerProvider(metricaEventCommonClickProvider), Providers.asDaggerProvider(servicesRepositoryProvider), Providers.asDaggerProvider(groupToursRepositoryProvider));
  }

  @Override
  public void injectMembers(BookingPresenter instance) {
    // Fields are set in declaration order, with one provider get() each. If any get() throws, the
    // fields before it are already set and the rest stay unset.
    injectAdsTrackingDataService(instance, adsTrackingDataServiceProvider.get());
    injectPaymentWebViewRepository(instance, paymentWebViewRepositoryProvider.get());
    injectMetricaEventGuestScreen(instance, metricaEventGuestScreenProvider.get());
    // This AnalyticsBridge type is the same one TouristsPassportFieldsPresenter receives in its
    // own metricaEventCommon field.
    injectMetricaEventCommon(instance, metricaEventCommonProvider.get());
    injectMetricaEventCommonClick(instance, metricaEventCommonClickProvider.get());
    injectServicesRepository(instance, servicesRepositoryProvider.get());
    injectGroupToursRepository(instance, groupToursRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.presenters.BookingPresenter.adsTrackingDataService")
  public static void injectAdsTrackingDataService(BookingPresenter instance,
      AdsTrackingPrefs adsTrackingDataService) {
    // The direct assignment needs the presenter field to be visible from this package.
    // BookingPresenter is in the same package, so package-private access is enough.
    instance.adsTrackingDataService = adsTrackingDataService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.presenters.BookingPresenter.paymentWebViewRepository")
  public static void injectPaymentWebViewRepository(BookingPresenter instance,
      PaymentWebViewRepository paymentWebViewRepository) {
    // Like every setter here, this writes the argument as given with no null check, so a provider
    // yielding null leaves the field null.
    instance.paymentWebViewRepository = paymentWebViewRepository;
  }

  /**
   * The field type here is MetricaEventGuestScreenImpl. The two metricaEventCommon fields use the
   * different types AnalyticsBridge and AnalyticsReporter.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.presenters.BookingPresenter.metricaEventGuestScreen")
  public static void injectMetricaEventGuestScreen(BookingPresenter instance,
      MetricaEventGuestScreenImpl metricaEventGuestScreen) {
    instance.metricaEventGuestScreen = metricaEventGuestScreen;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.presenters.BookingPresenter.metricaEventCommon")
  public static void injectMetricaEventCommon(BookingPresenter instance,
      AnalyticsBridge metricaEventCommon) {
    instance.metricaEventCommon = metricaEventCommon;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.presenters.BookingPresenter.metricaEventCommonClick")
  public static void injectMetricaEventCommonClick(BookingPresenter instance,
      AnalyticsReporter metricaEventCommonClick) {
    instance.metricaEventCommonClick = metricaEventCommonClick;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.presenters.BookingPresenter.servicesRepository")
  public static void injectServicesRepository(BookingPresenter instance,
      ServiceApplyDataSource servicesRepository) {
    // The field is named servicesRepository but holds a ServiceApplyDataSource. The declared type,
    // not the name, decides which provider supplies it.
    instance.servicesRepository = servicesRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.booking.presenters.BookingPresenter.groupToursRepository")
  public static void injectGroupToursRepository(BookingPresenter instance,
      GroupToursRepository groupToursRepository) {
    instance.groupToursRepository = groupToursRepository;
  }
}
