/*
 * Populates nine fields of a MainActivity. For eight of them, injectMembers calls get() on the
 * matching provider and stores the value. The MainPresenter provider itself is stored instead, so
 * obtaining a presenter is left to code that later calls get() on that field. The constructor or
 * either create overload captures the providers, and injectMembers calls the static inject methods
 * in one fixed order. Each static method writes exactly one field and can be used alone.
 */
package com.ub.onlinetours.ui.main;

import analytics.AnalyticsBridge;

import com.ub.onlinetours.di.manager.stores.FavoritesStore;

import app.galvenor.PreferencesHolder;
import app.galvenor.PushNotificationRepository;

import app.prefs.AdsTrackingPrefs;
import app.prefs.PreferenceService;

import update.UpdateAppManager;

import com.ub.onlinetours.ui.deeplink.DeeplinkRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Provider field names follow the target fields in MainActivity, not the provided types. For
     * example, adsTrackingDataServiceProvider supplies an AdsTrackingPrefs and
     * metricaEventCommonProvider supplies an AnalyticsBridge.
     */
    private final Provider<AdsTrackingPrefs> adsTrackingDataServiceProvider;
    private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;
    private final Provider<FavoritesStore> favoritesStoreProvider;
    private final Provider<AnalyticsBridge> metricaEventCommonProvider;
    private final Provider<PreferencesHolder> permissionForNotificationsProvider;
    private final Provider<PreferenceService> preferenceServiceProvider;
    private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;
    /**
     * This is the only provider not resolved in injectMembers. It is handed to the activity
     * unchanged.
     */
    private final Provider<MainPresenter> provider;
    private final Provider<UpdateAppManager> updateAppManagerProvider;

    /**
     * The nine arguments follow the order used by injectMembers. Each has a distinct type
     * parameter, so a swap is caught at compile time. provider7 must supply MainPresenter and ends
     * up in the activity's provider field.
     */
    public MainActivity_MembersInjector(Provider<UpdateAppManager> provider, Provider<PreferenceService> provider2, Provider<PreferencesHolder> provider3, Provider<AdsTrackingPrefs> provider4, Provider<DeeplinkRepository> provider5, Provider<AnalyticsBridge> provider6, Provider<MainPresenter> provider7, Provider<FavoritesStore> provider8, Provider<PushNotificationRepository> provider9) {
        this.updateAppManagerProvider = provider;
        this.preferenceServiceProvider = provider2;
        this.permissionForNotificationsProvider = provider3;
        this.adsTrackingDataServiceProvider = provider4;
        this.deeplinkRepositoryProvider = provider5;
        this.metricaEventCommonProvider = provider6;
        this.provider = provider7;
        this.favoritesStoreProvider = provider8;
        this.pushNotificationRepositoryProvider = provider9;
    }

    public static MembersInjector<MainActivity> create(Provider<UpdateAppManager> provider, Provider<PreferenceService> provider2, Provider<PreferencesHolder> provider3, Provider<AdsTrackingPrefs> provider4, Provider<DeeplinkRepository> provider5, Provider<AnalyticsBridge> provider6, Provider<MainPresenter> provider7, Provider<FavoritesStore> provider8, Provider<PushNotificationRepository> provider9) {
        return new MainActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Adapts each javax.inject provider with Providers.asDaggerProvider before building the
     * injector. Afterwards it behaves exactly like the other create overload.
     */
    public static MembersInjector<MainActivity> create(javax.inject.Provider<UpdateAppManager> presenterProvider, javax.inject.Provider<PreferenceService> presenterProvider2, javax.inject.Provider<PreferencesHolder> presenterProvider3, javax.inject.Provider<AdsTrackingPrefs> presenterProvider4, javax.inject.Provider<DeeplinkRepository> presenterProvider5, javax.inject.Provider<AnalyticsBridge> presenterProvider6, javax.inject.Provider<MainPresenter> presenterProvider7, javax.inject.Provider<FavoritesStore> presenterProvider8, javax.inject.Provider<PushNotificationRepository> presenterProvider9) {
        return new MainActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(presenterProvider2), Providers.asDaggerProvider(presenterProvider3), Providers.asDaggerProvider(presenterProvider4), Providers.asDaggerProvider(presenterProvider5), Providers.asDaggerProvider(presenterProvider6), Providers.asDaggerProvider(presenterProvider7), Providers.asDaggerProvider(presenterProvider8), Providers.asDaggerProvider(presenterProvider9));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity mainActivity) {
        injectUpdateAppManager(mainActivity, this.updateAppManagerProvider.get());
        injectPreferenceService(mainActivity, this.preferenceServiceProvider.get());
        injectPermissionForNotifications(mainActivity, this.permissionForNotificationsProvider.get());
        injectAdsTrackingDataService(mainActivity, this.adsTrackingDataServiceProvider.get());
        injectDeeplinkRepository(mainActivity, this.deeplinkRepositoryProvider.get());
        injectMetricaEventCommon(mainActivity, this.metricaEventCommonProvider.get());
        // Passes the provider object rather than calling get(), so no MainPresenter is created
        // here. Every later get() on the activity's provider field goes through this same
        // provider.
        injectProvider(mainActivity, this.provider);
        injectFavoritesStore(mainActivity, this.favoritesStoreProvider.get());
        injectPushNotificationRepository(mainActivity, this.pushNotificationRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.adsTrackingDataService")
    public static void injectAdsTrackingDataService(MainActivity mainActivity, AdsTrackingPrefs adsTrackingDataService) {
        // This is a plain assignment with no null check, and the same-package write requires the
        // activity field to be non-private.
        mainActivity.adsTrackingDataService = adsTrackingDataService;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.deeplinkRepository")
    public static void injectDeeplinkRepository(MainActivity mainActivity, DeeplinkRepository deeplinkRepository) {
        // DeeplinkFlowCollector reaches its deepLinkFlow and preferenceService through the
        // activity's getDeeplinkRepository().
        mainActivity.deeplinkRepository = deeplinkRepository;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.favoritesStore")
    public static void injectFavoritesStore(MainActivity mainActivity, FavoritesStore favoritesViewModel) {
        mainActivity.favoritesStore = favoritesViewModel;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.metricaEventCommon")
    public static void injectMetricaEventCommon(MainActivity mainActivity, AnalyticsBridge metricaEventCommon) {
        mainActivity.metricaEventCommon = metricaEventCommon;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.permissionForNotifications")
    public static void injectPermissionForNotifications(MainActivity mainActivity, PreferencesHolder permissionForNotifications) {
        mainActivity.permissionForNotifications = permissionForNotifications;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.preferenceService")
    public static void injectPreferenceService(MainActivity mainActivity, PreferenceService preferenceService) {
        // This is the second value stored by injectMembers, assigned right after updateAppManager.
        mainActivity.preferenceService = preferenceService;
    }

    /**
     * Takes a javax.inject.Provider, so the activity field must be declared with that provider
     * type. The dagger provider from injectMembers is accepted here as one.
     */
    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.provider")
    public static void injectProvider(MainActivity mainActivity, javax.inject.Provider<MainPresenter> presenterProvider) {
        mainActivity.provider = presenterProvider;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.pushNotificationRepository")
    public static void injectPushNotificationRepository(MainActivity mainActivity, PushNotificationRepository pushNotificationRepository) {
        mainActivity.pushNotificationRepository = pushNotificationRepository;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.main.MainActivity.updateAppManager")
    public static void injectUpdateAppManager(MainActivity mainActivity, UpdateAppManager updateAppManager) {
        // This runs first in injectMembers, so updateAppManager is set even if a later provider
        // fails.
        mainActivity.updateAppManager = updateAppManager;
    }
}
