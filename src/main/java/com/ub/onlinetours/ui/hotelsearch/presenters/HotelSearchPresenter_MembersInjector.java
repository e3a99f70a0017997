/*
 * Fills the six injected fields of a HotelSearchPresenter: profile summary service, metrica event,
 * favorites repository, favorite hotels state, favorites store and subscribe repository. The
 * constructor or either create overload captures one provider per field. Each injectMembers call
 * reads every provider once and passes the value to a static inject method that assigns the field
 * directly. The static methods can also be used alone to set one field.
 */
package com.ub.onlinetours.ui.hotelsearch.presenters;

import app.account.sync.FavoritesRepository;
import app.account.sync.SubscribeRepository;

import app.favorites.FavoriteHotelsState;
import com.ub.onlinetours.di.manager.stores.FavoritesStore;

import searchmetrica.MetricaEventSearchScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import profile.ProfileSummaryService;

@QualifierMetadata
@DaggerGenerated
public final class HotelSearchPresenter_MembersInjector implements MembersInjector<HotelSearchPresenter> {
    /**
     * Fields are declared alphabetically, while the constructor, both create overloads and
     * injectMembers use another order. The constructor's parameter order is the one callers must
     * follow.
     */
    private final Provider<FavoriteHotelsState> favoriteHotelsStateProvider;
    private final Provider<FavoritesRepository> favoritesRepositoryProvider;
    private final Provider<FavoritesStore> favoritesStoreProvider;
    private final Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider;
    private final Provider<ProfileSummaryService> profileSummaryServiceProvider;
    private final Provider<SubscribeRepository> subscribeRepositoryProvider;

    /**
     * Each argument is stored in the field of the matching type. All six types differ, so passing
     * them in the wrong order fails at compile time rather than mixing up fields.
     */
    public HotelSearchPresenter_MembersInjector(Provider<ProfileSummaryService> provider, Provider<MetricaEventSearchScreen> provider2, Provider<FavoritesRepository> provider3, Provider<FavoriteHotelsState> provider4, Provider<FavoritesStore> provider5, Provider<SubscribeRepository> provider6) {
        this.profileSummaryServiceProvider = provider;
        this.metricaEventSearchScreenProvider = provider2;
        this.favoritesRepositoryProvider = provider3;
        this.favoriteHotelsStateProvider = provider4;
        this.favoritesStoreProvider = provider5;
        this.subscribeRepositoryProvider = provider6;
    }

    /**
     * This factory wraps the constructor and adds no checks. A null provider is only noticed when
     * injectMembers calls get() on it and throws NullPointerException.
     */
    public static MembersInjector<HotelSearchPresenter> create(Provider<ProfileSummaryService> provider, Provider<MetricaEventSearchScreen> provider2, Provider<FavoritesRepository> provider3, Provider<FavoriteHotelsState> provider4, Provider<FavoritesStore> provider5, Provider<SubscribeRepository> provider6) {
        return new HotelSearchPresenter_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Adapts each javax.inject provider through Providers.asDaggerProvider, so this overload
     * builds the same injector as the one taking dagger providers.
     */
    public static MembersInjector<HotelSearchPresenter> create(javax.inject.Provider<ProfileSummaryService> presenterProvider, javax.inject.Provider<MetricaEventSearchScreen> presenterProvider2, javax.inject.Provider<FavoritesRepository> presenterProvider3, javax.inject.Provider<FavoriteHotelsState> presenterProvider4, javax.inject.Provider<FavoritesStore> presenterProvider5, javax.inject.Provider<SubscribeRepository> presenterProvider6) {
        return new HotelSearchPresenter_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(presenterProvider2), Providers.asDaggerProvider(presenterProvider3), Providers.asDaggerProvider(presenterProvider4), Providers.asDaggerProvider(presenterProvider5), Providers.asDaggerProvider(presenterProvider6));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HotelSearchPresenter hotelSearchPresenter) {
        injectProfileSummaryService(hotelSearchPresenter, this.profileSummaryServiceProvider.get());
        injectMetricaEventSearchScreen(hotelSearchPresenter, this.metricaEventSearchScreenProvider.get());
        injectFavoritesRepository(hotelSearchPresenter, this.favoritesRepositoryProvider.get());
        injectFavoriteHotelsState(hotelSearchPresenter, this.favoriteHotelsStateProvider.get());
        injectFavoritesStore(hotelSearchPresenter, this.favoritesStoreProvider.get());
        injectSubscribeRepository(hotelSearchPresenter, this.subscribeRepositoryProvider.get());
    }

    /**
     * The annotation string gives the fully qualified name of the field this method assigns,
     * favoriteHotelsState on HotelSearchPresenter.
     */
    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter.favoriteHotelsState")
    public static void injectFavoriteHotelsState(HotelSearchPresenter hotelSearchPresenter, FavoriteHotelsState favoriteHotelsState) {
        // Assigns with no null check, so a null returned by the provider is stored as is.
        hotelSearchPresenter.favoriteHotelsState = favoriteHotelsState;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter.favoritesRepository")
    public static void injectFavoritesRepository(HotelSearchPresenter hotelSearchPresenter, FavoritesRepository favoritesRepository) {
        // The write happens from the same package, so the target field cannot be private.
        hotelSearchPresenter.favoritesRepository = favoritesRepository;
    }

    /**
     * The field named favoritesStore holds a FavoritesStore. Renaming the field requires
     * changing the signature string above it as well.
     */
    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter.favoritesStore")
    public static void injectFavoritesStore(HotelSearchPresenter hotelSearchPresenter, FavoritesStore favoritesViewModel) {
        hotelSearchPresenter.favoritesStore = favoritesViewModel;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter.metricaEventSearchScreen")
    public static void injectMetricaEventSearchScreen(HotelSearchPresenter hotelSearchPresenter, MetricaEventSearchScreen metricaEventSearchScreen) {
        // Because it is static, this method can set just this one field without building an
        // injector.
        hotelSearchPresenter.metricaEventSearchScreen = metricaEventSearchScreen;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter.profileSummaryService")
    public static void injectProfileSummaryService(HotelSearchPresenter hotelSearchPresenter, ProfileSummaryService profileSummaryService) {
        // This is the first assignment made in injectMembers. A failure in its provider leaves all
        // six fields untouched.
        hotelSearchPresenter.profileSummaryService = profileSummaryService;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter.subscribeRepository")
    public static void injectSubscribeRepository(HotelSearchPresenter hotelSearchPresenter, SubscribeRepository subscribeRepository) {
        // This is the last assignment in injectMembers, so it only runs after the other five
        // providers have returned.
        hotelSearchPresenter.subscribeRepository = subscribeRepository;
    }
}
