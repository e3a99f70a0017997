/*
 * Fills three fields of a TourGroupFilterPresenter: apiService, toursGroupFilterService and
 * metricaEventTourScreen. Each dependency is held as a Dagger Provider, and injectMembers asks
 * every provider for a value and hands it to the matching static inject method, which assigns the
 * field directly. The create overloads accept either Dagger or javax.inject providers; the
 * javax.inject ones are adapted first so the stored fields have one type. The static inject
 * methods can also be called on their own to set a single field.
 */
package com.ub.onlinetours.ui.toursgroup.presenters;

import analytics3.MetricaEventTourScreen;
import app.sorting.SearchParamsStore;
import network.ApiServiceProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TourGroupFilterPresenter_MembersInjector implements MembersInjector<TourGroupFilterPresenter> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  /**
   * Supplies the SearchParamsStore that ends up in the presenter's toursGroupFilterService field.
   */
  private final Provider<SearchParamsStore> toursGroupFilterServiceProvider;

  private final Provider<MetricaEventTourScreen> metricaEventTourScreenProvider;

  public TourGroupFilterPresenter_MembersInjector(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<SearchParamsStore> toursGroupFilterServiceProvider,
      Provider<MetricaEventTourScreen> metricaEventTourScreenProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.toursGroupFilterServiceProvider = toursGroupFilterServiceProvider;
    this.metricaEventTourScreenProvider = metricaEventTourScreenProvider;
  }

  public static MembersInjector<TourGroupFilterPresenter> create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<SearchParamsStore> toursGroupFilterServiceProvider,
      Provider<MetricaEventTourScreen> metricaEventTourScreenProvider) {
    return new TourGroupFilterPresenter_MembersInjector(apiServiceProvider, toursGroupFilterServiceProvider, metricaEventTourScreenProvider);
  }

  /**
   * Wrapping each javax.inject provider with Providers.asDaggerProvider lets this overload reuse
   * the same constructor as the Dagger-provider overload.
   */
  public static MembersInjector<TourGroupFilterPresenter> create(
      javax.inject.Provider<ApiServiceProvider> apiServiceProvider,
      javax.inject.Provider<SearchParamsStore> toursGroupFilterServiceProvider,
      javax.inject.Provider<MetricaEventTourScreen> metricaEventTourScreenProvider) {
    return new TourGroupFilterPresenter_MembersInjector(Providers.asDaggerProvider(apiServiceProvider), Providers.asDaggerProvider(toursGroupFilterServiceProvider), Providers.asDaggerProvider(metricaEventTourScreenProvider));
  }

  /**
   * Assigning the field directly from this class requires that apiService is not private in
   * TourGroupFilterPresenter; the same holds for the other two injected fields.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.toursgroup.presenters.TourGroupFilterPresenter.apiService")
  public static void injectApiService(TourGroupFilterPresenter instance,
      ApiServiceProvider apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.toursgroup.presenters.TourGroupFilterPresenter.toursGroupFilterService")
  public static void injectToursGroupFilterService(TourGroupFilterPresenter instance,
      SearchParamsStore toursGroupFilterService) {
    instance.toursGroupFilterService = toursGroupFilterService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.toursgroup.presenters.TourGroupFilterPresenter.metricaEventTourScreen")
  public static void injectMetricaEventTourScreen(TourGroupFilterPresenter instance,
      MetricaEventTourScreen metricaEventTourScreen) {
    instance.metricaEventTourScreen = metricaEventTourScreen;
  }

  @Override
  public void injectMembers(TourGroupFilterPresenter instance) {
    // get is called on every provider each time injectMembers runs, so whether instances are
    // shared between presenters depends on how each provider was bound; fields are written in the
    // order apiService, toursGroupFilterService, metricaEventTourScreen.
    injectApiService(instance, apiServiceProvider.get());
    injectToursGroupFilterService(instance, toursGroupFilterServiceProvider.get());
    injectMetricaEventTourScreen(instance, metricaEventTourScreenProvider.get());
  }
}
