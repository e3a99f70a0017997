/*
 * Builds an application-wide object graph by hand, in the style of a Dagger component.
 * AppComponentImpl wraps the application Context in contextProvider, then its init block builds
 * each provider from ones assigned before it: preferences, API and analytics objects feed the
 * repositories, presenters and screen event objects built after them. Providers wrapped in
 * DoubleCheck.provider hand out one memoized instance for the component's lifetime, while bare
 * factory fields are passed on unwrapped. inject(MainActivity) copies instances into the activity,
 * and main(MainModule) opens a MainSubcomponentImpl that reuses the parent's providers next to
 * ones built from the module.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ub.onlinetours.di.components

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.work.Data

import cloud.galvenor.mobile_sdk.di.modules.ApiModule
import cloud.galvenor.mobile_sdk.di.modules.AppContextModule
import cloud.galvenor.mobile_sdk.di.modules.DataModule
import cloud.galvenor.mobile_sdk.di.modules.`DataModuleKt$DataModule$1`
import cloud.galvenor.mobile_sdk.di.modules.`DataModuleKt$DataModule$1$gson$2`
import cloud.galvenor.mobile_sdk.di.modules.MonitoringModule
import cloud.galvenor.mobile_sdk.di.modules.`MonitoringModuleKt$MonitoringModule$1$monitoringDao$2`
import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppContentFetcherImpl
import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppImageSizeStorageImpl
import cloud.galvenor.mobile_sdk.inapp.data.managers.PermissionManagerImpl
import cloud.galvenor.mobile_sdk.inapp.data.repositories.CallbackRepositoryImpl
import cloud.galvenor.mobile_sdk.inapp.data.repositories.InAppGeoRepositoryImpl
import cloud.galvenor.mobile_sdk.inapp.data.repositories.InAppRepositoryImpl
import cloud.galvenor.mobile_sdk.inapp.data.repositories.InAppSegmentationRepositoryImpl
import cloud.galvenor.mobile_sdk.inapp.data.repositories.MobileConfigRepositoryImpl
import cloud.galvenor.mobile_sdk.inapp.presentation.GalvenorNotificationManagerImpl
import cloud.galvenor.mobile_sdk.managers.GatewayManager
import cloud.galvenor.mobile_sdk.managers.RequestPermissionManagerImpl
import cloud.galvenor.mobile_sdk.monitoring.MonitoringInteractorImpl
import cloud.galvenor.mobile_sdk.monitoring.data.repositories.MonitoringRepositoryImpl
import cloud.galvenor.mobile_sdk.monitoring.data.validators.MonitoringValidator

import coil.ComponentRegistry
import coil.bitmap.SizeStrategy
import coil.collection.LinkedMultimap
import coil.memory.DelegateService

import com.google.android.gms.tasks.zzad
import com.google.android.play.core.integrity.s
import com.google.firebase.messaging.GmsRpc
import com.google.gson.Gson
import com.ub.onlinetours.data.repository.UserInfoRepositoryImpl_Factory
import com.ub.onlinetours.di.manager.analytics.AnalyticsManagerImpl
import com.ub.onlinetours.di.manager.download.DownloaderManagerImpl
import com.ub.onlinetours.di.manager.metrica.MetricaEventCommon
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import com.ub.onlinetours.di.modules.AppModule_ProvideApiFactory
import com.ub.onlinetours.di.modules.AppModule_ProvideSortServiceFactory
import com.ub.onlinetours.di.modules.AppModule_ProvideTourDataServiceFactory
import com.ub.onlinetours.di.modules.MainModule
import com.ub.onlinetours.di.services.AdsTrackingDataService
import com.ub.onlinetours.di.services.PreferenceService
import com.ub.onlinetours.di.services.api.network.ExceptionHandler_Factory
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository_Factory
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.MainPresenter_Factory
import com.ub.onlinetours.ui.main.talnotro.TalnoTroPresenter_Factory
import com.ub.onlinetours.ui.main.help.services.FaqsServices_Factory
import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter_Factory
import com.ub.onlinetours.ui.tourslist.ToursListPresenter_Factory
import com.ub.onlinetours.utils.galvenor.PermissionForNotifications

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider

import kotlin.text.MatcherMatchResult

/**
 * Holds no state of its own and only groups the two nested classes; each AppComponentImpl built
 * inside it is a separate graph with its own DoubleCheck caches.
 */
internal class DaggerAppComponent {

    /**
     * Root graph for one Context. Every provider field is assigned once in init and never
     * reassigned, so building a second instance yields a second, separate set of cached objects
     * rather than sharing the first one's.
     */
    class AppComponentImpl(
        @JvmField val context: Context
    ) {
        /**
         * Self reference handed to subcomponents by main(), which gives MainSubcomponentImpl
         * direct access to this component's provider fields.
         */
        @JvmField
        val appComponentImpl: AppComponentImpl = this

        /**
         * Wraps the constructor's context as a provider, so the factories below depend on it the
         * same way they depend on any other provider.
         */
        @JvmField
        val contextProvider: InstanceFactory<Any> = InstanceFactory<Any>(0, context)

        /**
         * Typed as Provider<Any> like most fields here, so every consumer casts get() to the type
         * it expects, as inject() does with PreferenceService; many factories below take this
         * provider as an input.
         */
        @JvmField
        val provideSharedPreferencesProvider: Provider<Any>

        @JvmField
        val provideAppFeatureProvider: Provider<Any>

        @JvmField
        val provideAdsTrackingServiceProvider: Provider<Any>

        @JvmField
        val deeplinkRepositoryProvider: Provider<Any>

        @JvmField
        val provideAppsFlyerConversionProvider: Provider<Any>

        @JvmField
        val provideGalveNorConfigurationProvider: Provider<Any>

        @JvmField
        val provideFirebaseAnalyticsProvider: Provider<Any>

        @JvmField
        val provideAnalyticsManagerProvider: Provider<Any>

        @JvmField
        val provideAppMetricaManagerProvider: Provider<Any>

        @JvmField
        val provideApiProvider: Provider<Any>

        @JvmField
        val provideFilterServiceProvider: Provider<Any>

        @JvmField
        val provideSortServiceProvider: Provider<Any>

        @JvmField
        val provideToursGroupFilterServiceProvider: Provider<Any>

        /**
         * Unlike its neighbours this is stored unwrapped, so no caching is added at this level;
         * each bindMetricaEvent...ScreenProvider built from it adds its own DoubleCheck.
         */
        @JvmField
        val metricaEventBaseProvider: AppModule_ProvideApiFactory

        @JvmField
        val bindMetricaEventPaymentScreenProvider: Provider<Any>

        @JvmField
        val provideTouristsValidatorProvider: Provider<Any>

        @JvmField
        val providePaymentWebViewRepositoryProvider: Provider<Any>

        @JvmField
        val bindMetricaEventGuestScreenProvider: Provider<Any>

        @JvmField
        val provideCardInfoValidatorProvider: Provider<Any>

        @JvmField
        val providePermissionForNotificationsProvider: Provider<Any>

        /**
         * Declared as ViewModelLazy<*> but passed on as a dependency to mainPresenterProvider and
         * to the subcomponent's providePresenterProvider.
         */
        @JvmField
        val settingsRepositoryImplProvider: ViewModelLazy<*>

        /**
         * Kept as a bare factory because inject() hands the factory itself to MainActivity, so the
         * activity decides when to obtain a presenter.
         */
        @JvmField
        val mainPresenterProvider: MainPresenter_Factory

        @JvmField
        val favoritesRepositoryImplProvider: AppModule_ProvideSortServiceFactory

        /**
         * Not used by inject(), which calls metricaEventCommon() instead;
         * exceptionHandlerProvider, the review presenters and the subcomponent's help, talnoTro
         * and profile presenters take it as a dependency.
         */
        @JvmField
        val metricaEventCommonProvider: MainPresenter_Factory

        @JvmField
        val exceptionHandlerProvider: ExceptionHandler_Factory

        /**
         * Cached, so the FavoritesStore injected into MainActivity is one object for this
         * component's whole lifetime.
         */
        @JvmField
        val favoritesStoreProvider: Provider<Any>

        @JvmField
        val reviewsRepositoryImplProvider: DeeplinkRepository_Factory

        @JvmField
        val addReviewPresenterProvider: AppModule_ProvideApiFactory

        @JvmField
        val provideCancellationServiceProvider: Provider<Any>

        @JvmField
        val reviewsPresenterProvider: UserInfoRepositoryImpl_Factory

        @JvmField
        val bindMetricaEventHotelScreenProvider: Provider<Any>

        @JvmField
        val hotelGalleryPresenterProvider: MainPresenter_Factory

        @JvmField
        val subscribeRepositoryImplProvider: MainPresenter_Factory

        @JvmField
        val bindMetricaEventSubscribeScreenProvider: Provider<Any>

        @JvmField
        val subscribeToPriceDialogPresenterProvider: TalnoTroPresenter_Factory

        @JvmField
        val bindMetricaEventMainScreenProvider: Provider<Any>

        @JvmField
        val provideTalnoTroBalanceServiceProvider: Provider<Any>

        @JvmField
        val provideTourDataServiceProvider: Provider<Any>

        @JvmField
        val metricaEventCommonClickProvider: AppModule_ProvideSortServiceFactory

        @JvmField
        val faqsRepositoryImplProvider: DeeplinkRepository_Factory

        @JvmField
        val faqsServicesProvider: Provider<Any>

        @JvmField
        val talnoTroRepositoryImplProvider: MainPresenter_Factory

        @JvmField
        val userInfoRepositoryImplProvider: UserInfoRepositoryImpl_Factory

        @JvmField
        val provideRedirectStoreManagerProvider: MainPresenter_Factory

        @JvmField
        val bindMetricaEventDirectionScreenProvider: Provider<Any>

        @JvmField
        val bindMetricaEventTourScreenProvider: Provider<Any>

        @JvmField
        val bindMetricaEventMapScreenProvider: Provider<Any>

        @JvmField
        val bindMetricaEventSearchScreenProvider: Provider<Any>

        @JvmField
        val downloaderManagerImplProvider: OrdersPresenter_Factory

        @JvmField
        val bindMetricaEventOrderScreenProvider: Provider<Any>

        @JvmField
        val bindMetricaEventFavoritesScreenProvider: Provider<Any>

        /**
         * Order is required: each val must be assigned before a later line reads it as an
         * argument, so Kotlin rejects a reordering that moves a consumer above the provider it
         * takes. Nothing in this block calls get() itself; it only links provider objects
         * together.
         */
        init {
            // The same factory classes recur below with different argument lists and different
            // trailing integers, so a field's role follows from its name and arguments, not from
            // the factory class it is built with.
            provideSharedPreferencesProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        contextProvider,
                        9
                    ) as Provider<Any>
                )
            provideAppFeatureProvider = DoubleCheck.provider(
                MainPresenter_Factory(
                    provideSharedPreferencesProvider,
                    8
                ) as Provider<Any>
            )
            provideAdsTrackingServiceProvider =
                DoubleCheck.provider(
                    AppModule_ProvideSortServiceFactory(
                        provideSharedPreferencesProvider,
                        8
                    ) as Provider<Any>
                )
            deeplinkRepositoryProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        provideSharedPreferencesProvider,
                        0
                    ) as Provider<Any>
                )
            // Takes four providers, context, ads tracking, preferences and deeplink repository,
            // which is why it is assigned only after all of them.
            provideAppsFlyerConversionProvider =
                DoubleCheck.provider(
                    ExceptionHandler_Factory(
                        contextProvider,
                        provideAdsTrackingServiceProvider,
                        provideSharedPreferencesProvider,
                        deeplinkRepositoryProvider,
                        1
                    ) as Provider<Any>
                )
            provideGalveNorConfigurationProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        contextProvider,
                        8
                    ) as Provider<Any>
                )
            provideFirebaseAnalyticsProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        contextProvider,
                        7
                    ) as Provider<Any>
                )
            // Combines the Firebase analytics provider from the line above with an inline cached
            // holder instance; that inner DoubleCheck is stored in no field, so only this manager
            // reaches it.
            provideAnalyticsManagerProvider =
                DoubleCheck.provider(
                    AppModule_ProvideApiFactory(
                        provideFirebaseAnalyticsProvider,
                        DoubleCheck.provider(
                            AppModule_ProvideTourDataServiceFactory.InstanceHolder.INSTANCE as Provider<Any>
                        ),
                        contextProvider,
                        3
                    ) as Provider<Any>
                )
            // Needs no other provider; the DoubleCheck wrapper gives this component a single
            // cached manager from the shared holder.
            provideAppMetricaManagerProvider =
                DoubleCheck.provider(
                    AppModule_ProvideTourDataServiceFactory.InstanceHolder.`INSTANCE$1` as Provider<Any>
                )
            // Cached because twelve later constructions in this block take it as an input, so all
            // of them share one API object.
            provideApiProvider =
                DoubleCheck.provider(
                    AppModule_ProvideApiFactory(
                        DoubleCheck.provider(
                            AppModule_ProvideTourDataServiceFactory.InstanceHolder.`INSTANCE$3_2` as Provider<Any>
                        ),
                        provideSharedPreferencesProvider,
                        contextProvider,
                        0
                    ) as Provider<Any>
                )
            // Depends on both the API and the app feature provider, so it must follow both
            // assignments.
            provideFilterServiceProvider =
                DoubleCheck.provider(
                    UserInfoRepositoryImpl_Factory(
                        provideApiProvider,
                        provideAppFeatureProvider,
                        1
                    ) as Provider<Any>
                )
            provideSortServiceProvider =
                DoubleCheck.provider(
                    AppModule_ProvideSortServiceFactory(
                        provideAppFeatureProvider,
                        0
                    ) as Provider<Any>
                )
            provideToursGroupFilterServiceProvider =
                DoubleCheck.provider(
                    MainPresenter_Factory(
                        provideApiProvider,
                        10
                    ) as Provider<Any>
                )
            // Built from preferences, app feature and analytics manager, so it has to come after
            // all three; the screen event providers below read it.
            metricaEventBaseProvider =
                AppModule_ProvideApiFactory(
                    provideSharedPreferencesProvider,
                    provideAppFeatureProvider,
                    provideAnalyticsManagerProvider,
                    1
                )
            // Each bindMetricaEvent...ScreenProvider wraps metricaEventBaseProvider in a
            // differently configured factory and caches the result, so each screen keeps one event
            // object for the component's lifetime.
            bindMetricaEventPaymentScreenProvider =
                DoubleCheck.provider(
                    AppModule_ProvideSortServiceFactory(
                        metricaEventBaseProvider,
                        6
                    ) as Provider<Any>
                )
            provideTouristsValidatorProvider =
                DoubleCheck.provider(
                    AppModule_ProvideTourDataServiceFactory.InstanceHolder.`INSTANCE$3` as Provider<Any>
                )
            providePaymentWebViewRepositoryProvider =
                DoubleCheck.provider(
                    AppModule_ProvideSortServiceFactory(
                        provideApiProvider,
                        9
                    ) as Provider<Any>
                )
            bindMetricaEventGuestScreenProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        metricaEventBaseProvider,
                        4
                    ) as Provider<Any>
                )
            provideCardInfoValidatorProvider =
                DoubleCheck.provider(
                    AppModule_ProvideTourDataServiceFactory.InstanceHolder.`INSTANCE$2_2` as Provider<Any>
                )
            providePermissionForNotificationsProvider =
                DoubleCheck.provider(
                    MainPresenter_Factory(
                        provideSharedPreferencesProvider,
                        9
                    ) as Provider<Any>
                )
            // Takes five providers, all assigned above; MainActivity reaches it only indirectly
            // through mainPresenterProvider.
            settingsRepositoryImplProvider =
                ViewModelLazy<ViewModel>(
                    provideApiProvider,
                    provideSharedPreferencesProvider,
                    provideAppFeatureProvider,
                    provideFilterServiceProvider,
                    provideSortServiceProvider,
                    9
                )
            mainPresenterProvider =
                MainPresenter_Factory(
                    settingsRepositoryImplProvider,
                    0
                )
            favoritesRepositoryImplProvider =
                AppModule_ProvideSortServiceFactory(
                    provideApiProvider,
                    2
                )
            metricaEventCommonProvider =
                MainPresenter_Factory(
                    provideAnalyticsManagerProvider,
                    3
                )
            // Left uncached; favoritesStoreProvider below takes it as an input, so it must be
            // assigned first.
            exceptionHandlerProvider =
                ExceptionHandler_Factory(
                    contextProvider,
                    provideApiProvider,
                    provideSharedPreferencesProvider,
                    metricaEventCommonProvider,
                    0
                )
            // Its three inputs, favorites repository, preferences and exception handler, are all
            // assigned just above.
            favoritesStoreProvider =
                DoubleCheck.provider(
                    AppModule_ProvideApiFactory(
                        favoritesRepositoryImplProvider,
                        provideSharedPreferencesProvider,
                        exceptionHandlerProvider,
                        2
                    ) as Provider<Any>
                )
            // A local val rather than a field because addReviewPresenterProvider is its only
            // consumer.
            val addReviewRepositoryFactory =
                AppModule_ProvideSortServiceFactory(
                    provideApiProvider,
                    1
                )
            // Shared by addReviewPresenterProvider, reviewsPresenterProvider and the
            // subcomponent's talnoTroPresenterProvider, all reading the same factory object.
            reviewsRepositoryImplProvider =
                DeeplinkRepository_Factory(
                    provideApiProvider,
                    2
                )
            addReviewPresenterProvider =
                AppModule_ProvideApiFactory(
                    metricaEventCommonProvider,
                    addReviewRepositoryFactory,
                    reviewsRepositoryImplProvider,
                    6
                )
            provideCancellationServiceProvider =
                DoubleCheck.provider(
                    AppModule_ProvideTourDataServiceFactory.InstanceHolder.`INSTANCE$2` as Provider<Any>
                )
            reviewsPresenterProvider =
                UserInfoRepositoryImpl_Factory(
                    metricaEventCommonProvider,
                    reviewsRepositoryImplProvider,
                    3
                )
            bindMetricaEventHotelScreenProvider =
                DoubleCheck.provider(
                    AppModule_ProvideSortServiceFactory(
                        metricaEventBaseProvider,
                        5
                    ) as Provider<Any>
                )
            // Nests a cached provider built inline from metricaEventBaseProvider; that cached
            // object is reachable only through this outer factory.
            hotelGalleryPresenterProvider =
                MainPresenter_Factory(
                    DoubleCheck.provider(MainPresenter_Factory(
                        metricaEventBaseProvider,
                        4
                    ) as Provider<Any>), 12
                )
            subscribeRepositoryImplProvider =
                MainPresenter_Factory(
                    provideApiProvider,
                    2
                )
            bindMetricaEventSubscribeScreenProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        metricaEventBaseProvider,
                        6
                    ) as Provider<Any>
                )
            // Shares its two inputs with the subcomponent's subscribeToPricePresenterProvider, so
            // both presenters see the same cached subscribe screen event object.
            subscribeToPriceDialogPresenterProvider =
                TalnoTroPresenter_Factory(
                    subscribeRepositoryImplProvider,
                    bindMetricaEventSubscribeScreenProvider,
                    2,
                )
            bindMetricaEventMainScreenProvider =
                DoubleCheck.provider(
                    ToursListPresenter_Factory(
                        metricaEventBaseProvider,
                        provideAppFeatureProvider,
                        1
                    ) as Provider<Any>
                )
            // The subcomponent reads this cached service three times: in providePresenterProvider,
            // provideAuthPresenterProvider and profileInfoPresenterProvider.
            provideTalnoTroBalanceServiceProvider =
                DoubleCheck.provider(
                    AppModule_ProvideTourDataServiceFactory.InstanceHolder.`INSTANCE$1_2` as Provider<Any>
                )
            provideTourDataServiceProvider =
                DoubleCheck.provider(
                    AppModule_ProvideTourDataServiceFactory.InstanceHolder.INSTANCE_2 as Provider<Any>
                )
            metricaEventCommonClickProvider =
                AppModule_ProvideSortServiceFactory(
                    provideAnalyticsManagerProvider,
                    3
                )
            faqsRepositoryImplProvider =
                DeeplinkRepository_Factory(provideApiProvider, 1)
            // Cached holder instance with no inputs; the subcomponent's helpPresenterProvider is
            // its consumer.
            faqsServicesProvider =
                DoubleCheck.provider(
                    FaqsServices_Factory.InstanceHolder.INSTANCE as Provider<Any>
                )
            talnoTroRepositoryImplProvider =
                MainPresenter_Factory(
                    provideApiProvider,
                    1
                )
            userInfoRepositoryImplProvider =
                UserInfoRepositoryImpl_Factory(
                    provideApiProvider,
                    provideSharedPreferencesProvider,
                    0
                )
            // Built from the context alone and left uncached; profileInfoPresenterProvider in the
            // subcomponent is its consumer.
            provideRedirectStoreManagerProvider =
                MainPresenter_Factory(
                    contextProvider,
                    11
                )
            bindMetricaEventDirectionScreenProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        metricaEventBaseProvider,
                        3
                    ) as Provider<Any>
                )
            bindMetricaEventTourScreenProvider =
                DoubleCheck.provider(
                    AppModule_ProvideSortServiceFactory(
                        metricaEventBaseProvider,
                        7
                    ) as Provider<Any>
                )
            bindMetricaEventMapScreenProvider =
                DoubleCheck.provider(
                    MainPresenter_Factory(
                        metricaEventBaseProvider,
                        5
                    ) as Provider<Any>
                )
            bindMetricaEventSearchScreenProvider =
                DoubleCheck.provider(
                    MainPresenter_Factory(
                        metricaEventBaseProvider,
                        6
                    ) as Provider<Any>
                )
            // Nothing shown calls get() on this factory; downloaderManagerImpl() below builds its
            // object directly.
            downloaderManagerImplProvider =
                OrdersPresenter_Factory(
                    contextProvider,
                    provideSharedPreferencesProvider,
                    1
                )
            bindMetricaEventOrderScreenProvider =
                DoubleCheck.provider(
                    DeeplinkRepository_Factory(
                        metricaEventBaseProvider,
                        5
                    ) as Provider<Any>
                )
            bindMetricaEventFavoritesScreenProvider =
                DoubleCheck.provider(
                    AppModule_ProvideSortServiceFactory(
                        metricaEventBaseProvider,
                        4
                    ) as Provider<Any>
                )
        }

        /**
         * Creates a new DownloaderManagerImpl on each call; only the PreferenceService inside it
         * is shared, because it comes from the cached preferences provider.
         */
        fun downloaderManagerImpl(): DownloaderManagerImpl {
            return DownloaderManagerImpl(
                context,
                provideSharedPreferencesProvider.get() as PreferenceService
            )
        }

        fun metricaEventCommon(): MetricaEventCommon {
            // A new MetricaEventCommon per call, but every one wraps the same cached
            // AnalyticsManagerImpl.
            return MetricaEventCommon(provideAnalyticsManagerProvider.get() as AnalyticsManagerImpl)
        }

        /**
         * Fills the activity's fields in one pass, so the activity must not read them before this
         * call returns. Because the preference, permission, tracking, deeplink and favorites
         * providers are cached, a recreated activity injected again gets the same objects, while
         * updateAppManager and metricaEventCommon are new objects each time.
         */
        fun inject(activity: MainActivity) {
            activity.updateAppManager = MatcherMatchResult(context, 8)
            activity.preferenceService =
                provideSharedPreferencesProvider.get() as PreferenceService
            activity.permissionForNotifications =
                providePermissionForNotificationsProvider.get() as PermissionForNotifications
            activity.adsTrackingDataService =
                (provideAdsTrackingServiceProvider.get() as AdsTrackingDataService)
            activity.deeplinkRepository =
                deeplinkRepositoryProvider.get() as DeeplinkRepository
            activity.metricaEventCommon = metricaEventCommon()
            // Passes the factory, not a presenter, so each get() the activity makes goes through
            // MainPresenter_Factory with no DoubleCheck cache at this level.
            activity.provider = mainPresenterProvider
            activity.favoritesStore = favoritesStoreProvider.get() as FavoritesStore
        }

        /**
         * Each call returns a new subcomponent with its own caches for module-based providers,
         * while providers taken from this component stay shared between all subcomponents.
         */
        fun main(module: MainModule): MainSubcomponentImpl {
            return MainSubcomponentImpl(appComponentImpl, module)
        }
    }

    /**
     * Has two constructors that store different kinds of objects in the same fields, which is why
     * the fields are typed Any: one wires providers from a parent and MainModule, the other stores
     * SDK objects and Kotlin lazies. The override getters read those fields through casts, and
     * each cast matches what one particular constructor stores there.
     */
    class MainSubcomponentImpl : MonitoringModule, AppContextModule, ApiModule, DataModule {
        /**
         * Holds the parent AppComponentImpl in the second constructor and a Data.Builder in the
         * first; appContext reads it through AppContextModule.
         */
        @JvmField
        val appComponentImpl: Any

        @JvmField
        val providePresenterProvider: Any

        @JvmField
        val provideAddChangePresenterProvider: Any

        @JvmField
        val provideGalveNorAuthProvider: Any

        @JvmField
        val provideAuthPresenterProvider: Any

        @JvmField
        val provideMergePresenterProvider: Any

        @JvmField
        val helpPresenterProvider: Any

        @JvmField
        val talnoTroPresenterProvider: Any

        @JvmField
        val talnoTroDetailsPresenterProvider: Any

        @JvmField
        val subscribeToPricePresenterProvider: Any

        @JvmField
        val profileInfoPresenterProvider: Any

        /**
         * Stores its three arguments directly and turns the other fields into Kotlin lazy
         * delegates, which run their initializer once on the first value access and return that
         * result afterwards. Initializers given this can reach the subcomponent's members only
         * when they run, not during construction.
         */
        constructor(
            appComponentImpl: Data.Builder,
            appModule: ComponentRegistry,
            dataModule: `DataModuleKt$DataModule$1`
        ) {
            this.appComponentImpl = appComponentImpl
            this.providePresenterProvider = appModule
            this.provideAddChangePresenterProvider = dataModule
            this.provideGalveNorAuthProvider = lazy(`DataModuleKt$DataModule$1$gson$2`.`INSTANCE$12`)
            // This Lazy is the one that the monitoringRepository getter reads.
            this.provideAuthPresenterProvider = lazy(
                `MonitoringModuleKt$MonitoringModule$1$monitoringDao$2`(
                    this,
                    4
                )
            )
            this.provideMergePresenterProvider = lazy(`DataModuleKt$DataModule$1$gson$2`.`INSTANCE$11`)
            this.helpPresenterProvider = lazy(`DataModuleKt$DataModule$1$gson$2`.`INSTANCE$10`)
            this.talnoTroPresenterProvider = lazy(
                `MonitoringModuleKt$MonitoringModule$1$monitoringDao$2`(
                    this,
                    1
                )
            )
            this.talnoTroDetailsPresenterProvider = lazy(
                `MonitoringModuleKt$MonitoringModule$1$monitoringDao$2`(
                    this,
                    3
                )
            )
            this.subscribeToPricePresenterProvider = lazy(
                `MonitoringModuleKt$MonitoringModule$1$monitoringDao$2`(
                    this,
                    2
                )
            )
            this.profileInfoPresenterProvider = lazy(
                `MonitoringModuleKt$MonitoringModule$1$monitoringDao$2`(
                    this,
                    0
                )
            )
        }

        /**
         * Reuses the parent's provider fields by reference, so objects cached in the parent stay
         * shared, and builds the module-based providers here with caches that belong to this
         * subcomponent alone.
         */
        constructor(
            appComponentImpl: AppComponentImpl,
            module: MainModule
        ) {
            this.appComponentImpl = appComponentImpl

            // Local because providePresenterProvider is its only consumer; DoubleCheck caches it
            // per subcomponent.
            val rateUsPresenterFactoryProvider =
                DoubleCheck.provider(DelegateService(
                    20,
                    module,
                    appComponentImpl.contextProvider
                ) as Provider<Any>)
            // Joins the module-based rate-us provider with five parent providers, among them the
            // main screen event and settings repository; it must follow
            // rateUsPresenterFactoryProvider.
            providePresenterProvider =
                DoubleCheck.provider(
                    GmsRpc(
                        module,
                        rateUsPresenterFactoryProvider,
                        appComponentImpl.bindMetricaEventMainScreenProvider,
                        appComponentImpl.provideTalnoTroBalanceServiceProvider,
                        appComponentImpl.settingsRepositoryImplProvider,
                        appComponentImpl.provideTourDataServiceProvider,
                        3
                    ) as Provider<Any>
                )
            // Left uncached here, so each get() goes through a ComponentRegistry built from the
            // parent's metrica, click, faqs repository and faqs services providers.
            helpPresenterProvider =
                ComponentRegistry(
                    13,
                    appComponentImpl.metricaEventCommonProvider,
                    appComponentImpl.metricaEventCommonClickProvider,
                    appComponentImpl.faqsRepositoryImplProvider,
                    appComponentImpl.faqsServicesProvider
                )
            // Uses the same reviews repository factory the parent gives its review presenters.
            talnoTroPresenterProvider =
                TalnoTroPresenter_Factory(
                    appComponentImpl.metricaEventCommonProvider,
                    appComponentImpl.reviewsRepositoryImplProvider,
                    0
                )
            // Built from the module alone, with no parent dependency; the DataModule getters below
            // all read this field.
            provideAddChangePresenterProvider =
                DoubleCheck.provider(
                    s(
                        6,
                        module
                    ) as Provider<Any>
                )
            // Must be assigned before provideAuthPresenterProvider, which takes it as an input.
            provideGalveNorAuthProvider =
                DoubleCheck.provider(
                    SizeStrategy(
                        module,
                        appComponentImpl.contextProvider,
                        21,
                        false
                    ) as Provider<Any>
                )
            // Local because provideAuthPresenterProvider is its only consumer; cached per
            // subcomponent.
            val contextModuleProvider =
                DoubleCheck.provider(
                    LinkedMultimap(
                        19,
                        module,
                        appComponentImpl.contextProvider
                    ) as Provider<Any>
                )
            // The cast on provideGalveNorAuthProvider is needed because the field is declared as
            // Any, even though this constructor stored a Provider in it.
            provideAuthPresenterProvider =
                DoubleCheck.provider(
                    ComponentRegistry(
                        11,
                        module,
                        provideGalveNorAuthProvider as Provider<Any>,
                        contextModuleProvider,
                        appComponentImpl.provideTalnoTroBalanceServiceProvider
                    ) as Provider<Any>
                )
            provideMergePresenterProvider =
                DoubleCheck.provider(
                    zzad(
                        16,
                        module
                    ) as Provider<Any>
                )
            // Factory over the parent's talnoTro repository and left uncached at this level.
            talnoTroDetailsPresenterProvider =
                DeeplinkRepository_Factory(
                    appComponentImpl.talnoTroRepositoryImplProvider,
                    10
                )
            subscribeToPricePresenterProvider =
                OrdersPresenter_Factory(
                    appComponentImpl.subscribeRepositoryImplProvider,
                    appComponentImpl.bindMetricaEventSubscribeScreenProvider,
                    2
                )
            // Combines four parent providers, including the cached talnoTro balance service and
            // the uncached redirect store manager.
            profileInfoPresenterProvider =
                ExceptionHandler_Factory(
                    appComponentImpl.metricaEventCommonProvider,
                    appComponentImpl.userInfoRepositoryImplProvider,
                    appComponentImpl.provideTalnoTroBalanceServiceProvider,
                    appComponentImpl.provideRedirectStoreManagerProvider,
                    3
                )
        }

        /**
         * Reads provideAuthPresenterProvider as a Lazy, as set by the first constructor; the first
         * access runs its initializer and later accesses return that same object.
         */
        override val monitoringRepository: MonitoringRepositoryImpl
            get() = (provideAuthPresenterProvider as Lazy<*>).value as MonitoringRepositoryImpl

        /**
         * Same rule as monitoringRepository. talnoTroDetailsPresenterProvider is a Lazy only
         * when the first constructor ran. The second constructor stores a factory there.
         */
        override val monitoringInteractor: MonitoringInteractorImpl
            get() = (talnoTroDetailsPresenterProvider as Lazy<*>).value as MonitoringInteractorImpl

        /**
         * Reads providePresenterProvider through ApiModule; the first constructor stores its
         * appModule argument there.
         */
        override val gatewayManager: GatewayManager
            get() = (providePresenterProvider as ApiModule).gatewayManager

        /**
         * Reads appComponentImpl through AppContextModule; with the first constructor that field
         * holds the Data.Builder argument.
         */
        override val appContext: Application
            get() = (appComponentImpl as AppContextModule).appContext

        /**
         * This getter and the ones after it delegate to the DataModule object in
         * provideAddChangePresenterProvider, which the first constructor sets to its dataModule
         * argument; there is no backing field, so each access reads the delegate again.
         */
        override val monitoringValidator: MonitoringValidator
            get() = (provideAddChangePresenterProvider as DataModule).monitoringValidator

        override val requestPermissionManager: RequestPermissionManagerImpl
            get() = (provideAddChangePresenterProvider as DataModule).requestPermissionManager

        override val permissionManager: PermissionManagerImpl
            get() = (provideAddChangePresenterProvider as DataModule).permissionManager

        override val galvenorNotificationManager: GalvenorNotificationManagerImpl
            get() = (provideAddChangePresenterProvider as DataModule).galvenorNotificationManager

        override val callbackRepository: CallbackRepositoryImpl
            get() = (provideAddChangePresenterProvider as DataModule).callbackRepository

        override val inAppGeoRepository: InAppGeoRepositoryImpl
            get() = (provideAddChangePresenterProvider as DataModule).inAppGeoRepository

        override val inAppRepository: InAppRepositoryImpl
            get() = (provideAddChangePresenterProvider as DataModule).inAppRepository

        override val inAppSegmentationRepository: InAppSegmentationRepositoryImpl
            get() = (provideAddChangePresenterProvider as DataModule).inAppSegmentationRepository

        override val mobileConfigRepository: MobileConfigRepositoryImpl
            get() = (provideAddChangePresenterProvider as DataModule).mobileConfigRepository

        /**
         * Whether callers get the same Gson on each access depends only on the delegate's own
         * property, since nothing is stored here.
         */
        override val gson: Gson
            get() = (provideAddChangePresenterProvider as DataModule).gson

        override val inAppImageSizeStorage: InAppImageSizeStorageImpl
            get() = (provideAddChangePresenterProvider as DataModule).inAppImageSizeStorage

        /**
         * Like the other DataModule getters, this one returns whatever the delegate's property
         * yields at the moment of access.
         */
        override val inAppContentFetcher: InAppContentFetcherImpl
            get() = (provideAddChangePresenterProvider as DataModule).inAppContentFetcher
    }
}
