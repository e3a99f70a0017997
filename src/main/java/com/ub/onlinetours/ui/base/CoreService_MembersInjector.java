/*
 * Fills the injectable fields of a CoreService instance from ten Dagger providers. The providers
 * are handed over once, through the constructor or either create factory, and kept in final
 * fields. injectMembers then asks each provider for one value and writes it through the matching
 * static inject method. The static methods can also be called alone to set a single field, which
 * is why each takes the target instance explicitly. No other state is kept between calls, so one
 * injector can serve many instances.
 */
package com.ub.onlinetours.ui.base;

import app.account.CoreService;
import app.account.sync.TalnoTroRepository;
import app.account.sync.UserInfoRepository;
import app.errors.ErrorHandler;
import com.ub.onlinetours.ui.filters.services.FilterService;
import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;
import app.sorting.SearchParamsStore;
import app.sorting.SortingManager;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import network.ApiServiceProvider;

@QualifierMetadata
@DaggerGenerated
public final class CoreService_MembersInjector implements MembersInjector<CoreService> {
  /**
   * Each provider field feeds exactly one CoreService field and is final, so the injector's set of
   * sources cannot change after construction.
   */
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<ErrorHandler> exceptionHandlerProvider;

  /**
   * Supplies the SearchParametersStore written to the appFeature field. It is a different type
   * from the SearchParamsStore provider below, which feeds tourGroupFilterService.
   */
  private final Provider<SearchParametersStore> appFeatureProvider;

  private final Provider<FilterService> filterServiceProvider;

  private final Provider<SortingManager> sortServiceProvider;

  /**
   * Supplies the SearchParamsStore written to tourGroupFilterService.
   */
  private final Provider<SearchParamsStore> tourGroupFilterServiceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<TalnoTroRepository> talnoTroRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  public CoreService_MembersInjector(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<ErrorHandler> exceptionHandlerProvider,
      Provider<SearchParametersStore> appFeatureProvider,
      Provider<FilterService> filterServiceProvider,
      Provider<SortingManager> sortServiceProvider,
      Provider<SearchParamsStore> tourGroupFilterServiceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TalnoTroRepository> talnoTroRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    // The constructor only stores references and calls no provider, so building the injector
    // creates none of the dependencies.
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.appFeatureProvider = appFeatureProvider;
    this.filterServiceProvider = filterServiceProvider;
    this.sortServiceProvider = sortServiceProvider;
    this.tourGroupFilterServiceProvider = tourGroupFilterServiceProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.talnoTroRepositoryProvider = talnoTroRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Returns a new injector around the given providers, in the constructor's order. Every parameter
   * has a distinct type, so a swapped argument fails to compile rather than filling the wrong
   * field.
   */
  public static MembersInjector<CoreService> create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<ErrorHandler> exceptionHandlerProvider,
      Provider<SearchParametersStore> appFeatureProvider,
      Provider<FilterService> filterServiceProvider,
      Provider<SortingManager> sortServiceProvider,
      Provider<SearchParamsStore> tourGroupFilterServiceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TalnoTroRepository> talnoTroRepositoryProvider, Provider<Moshi> moshiProvider) {
    return new CoreService_MembersInjector(apiServiceProvider, preferenceServiceProvider, exceptionHandlerProvider, appFeatureProvider, filterServiceProvider, sortServiceProvider, tourGroupFilterServiceProvider, userInfoRepositoryProvider, talnoTroRepositoryProvider, moshiProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments. Each is adapted with Providers.asDaggerProvider, so
   * the result behaves like an injector built from Dagger providers.
   */
  public static MembersInjector<CoreService> create(
      javax.inject.Provider <ApiServiceProvider> apiServiceProvider,
      javax.inject.Provider <PreferenceService> preferenceServiceProvider,
      javax.inject.Provider <ErrorHandler> exceptionHandlerProvider,
      javax.inject.Provider <SearchParametersStore> appFeatureProvider,
      javax.inject.Provider <FilterService> filterServiceProvider,
      javax.inject.Provider <SortingManager> sortServiceProvider,
      javax.inject.Provider <SearchParamsStore> tourGroupFilterServiceProvider,
      javax.inject.Provider <UserInfoRepository> userInfoRepositoryProvider,
      javax.inject.Provider <TalnoTroRepository> talnoTroRepositoryProvider,
      javax.inject.Provider <Moshi> moshiProvider) {
    return new CoreService_MembersInjector(
        Providers.asDaggerProvider(apiServiceProvider),
        Providers.asDaggerProvider(preferenceServiceProvider),
        Providers.asDaggerProvider(exceptionHandlerProvider),
        Providers.asDaggerProvider(appFeatureProvider),
        Providers.asDaggerProvider(filterServiceProvider),
        Providers.asDaggerProvider(sortServiceProvider),
        Providers.asDaggerProvider(tourGroupFilterServiceProvider),
        Providers.asDaggerProvider(userInfoRepositoryProvider),
        Providers.asDaggerProvider(talnoTroRepositoryProvider),
        Providers.asDaggerProvider(moshiProvider));
  }

  /**
   * Calls get() on each provider in a fixed order and assigns the result. If a provider throws,
   * the fields assigned before it stay set and the later ones keep their previous values. Whether
   * a repeat call yields the same objects depends on each provider's binding, not on this class.
   */
  @Override
  public void injectMembers(CoreService instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAppFeature(instance, appFeatureProvider.get());
    injectFilterService(instance, filterServiceProvider.get());
    injectSortService(instance, sortServiceProvider.get());
    injectTourGroupFilterService(instance, tourGroupFilterServiceProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
    injectTalnoTroRepository(instance, talnoTroRepositoryProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * Writes straight into the field, so that field must be accessible from this class. The value is
   * stored as given, with no null check. The annotation records the target field by its fully
   * qualified name.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.apiService")
  public static void injectApiService(CoreService instance, ApiServiceProvider apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.preferenceService")
  public static void injectPreferenceService(CoreService instance,
      PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  /**
   * The value arrives as an ErrorHandler and is stored under the exceptionHandler field. Being
   * public and static, this lets a caller outside injectMembers replace just that one dependency.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.exceptionHandler")
  public static void injectExceptionHandler(CoreService instance,
      ErrorHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.appFeature")
  public static void injectAppFeature(CoreService instance, SearchParametersStore appFeature) {
    instance.appFeature = appFeature;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.filterService")
  public static void injectFilterService(CoreService instance, FilterService filterService) {
    instance.filterService = filterService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.sortService")
  public static void injectSortService(CoreService instance, SortingManager sortService) {
    instance.sortService = sortService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.tourGroupFilterService")
  public static void injectTourGroupFilterService(CoreService instance,
      SearchParamsStore tourGroupFilterService) {
    instance.tourGroupFilterService = tourGroupFilterService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.userInfoRepository")
  public static void injectUserInfoRepository(CoreService instance,
      UserInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.talnoTroRepository")
  public static void injectTalnoTroRepository(CoreService instance,
      TalnoTroRepository talnoTroRepository) {
    // Like the other inject methods, this overwrites whatever the field already holds, so calling
    // it after injectMembers replaces the injected instance.
    instance.talnoTroRepository = talnoTroRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.base.CoreService.moshi")
  public static void injectMoshi(CoreService instance, Moshi moshi) {
    // This is the last field injectMembers assigns. If any earlier provider throws, this
    // assignment is never reached.
    instance.moshi = moshi;
  }
}
