/*
 * Builds the app-wide object graph from an Android Context and hands out its parts. The
 * constructor wires the providers in dependency order, and the methods below read them to build
 * objects, fill a MainActivity or create ScreenComponents. A provider wrapped in DoubleCheck
 * builds its object on the first get() and returns that same instance afterwards, so whatever it
 * holds is shared for the life of this component. A bare *_Factory field builds a new object on
 * every get(). No get() may run until the constructor has finished, because two providers work
 * only once their delegates are set.
 */
package app.di.component;

import app.galvenor.PreferencesHolder;
import app.galvenor.PushNotificationRepository;

import com.ub.onlinetours.data.repository.FavoritesRepositoryImpl;
import app.account.sync.SubscriptionRepository;
import app.account.sync.SubscriptionChanges;

import android.content.Context;

import com.ub.onlinetours.data.repository.AddReviewPhotoRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.TalnoTroRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.FaqsRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.FavoritesRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.HistoryRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.ReviewsRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.SettingsRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.SubscribeRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.SubscriptionChanges_Factory;
import com.ub.onlinetours.data.repository.UserInfoRepositoryImpl_Factory;
import com.ub.onlinetours.di.manager.download.DownloaderManagerImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.MetricaEventBase_Factory;
import com.ub.onlinetours.di.manager.metrica.MetricaEventCommonClick_Factory;
import com.ub.onlinetours.di.manager.metrica.MetricaEventCommon_Factory;
import com.ub.onlinetours.di.manager.metrica.directionscreen.MetricaEventDirectionScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.favoritesscreen.MetricaEventFavoritesScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.galleryscreen.MetricaEventGalleryScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.guestscreen.MetricaEventGuestScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.mainscreen.MetricaEventMainScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.mapscreen.MetricaEventMapScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.orderscreen.MetricaEventOrderScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.paymentscreen.MetricaEventPaymentScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.reviewscreen.MetricaEventReviewScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.subscribescreen.MetricaEventSubscribeScreenImpl_Factory;
import com.ub.onlinetours.di.manager.metrica.tourscreen.MetricaEventTourScreenImpl_Factory;
import com.ub.onlinetours.di.manager.ssl.SSLPinningManager_Factory;
import com.ub.onlinetours.di.manager.stores.FavoriteHotelsState_Factory;
import com.ub.onlinetours.di.manager.stores.FavoritesStore_Factory;
import com.ub.onlinetours.di.services.api.network.ExceptionHandler_Factory;
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository_Factory;
import com.ub.onlinetours.ui.hotelgallery.presenters.HotelGalleryPresenter_Factory;
import com.ub.onlinetours.ui.main.MainActivity;
import com.ub.onlinetours.ui.main.MainActivity_MembersInjector;
import com.ub.onlinetours.ui.main.MainPresenter_Factory;
import com.ub.onlinetours.ui.main.help.services.FaqsServices_Factory;
import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter_Factory;
import com.ub.onlinetours.ui.reviews.presenters.ReviewsPresenter_Factory;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogPresenter_Factory;
import com.ub.onlinetours.utils.galvenor.PushNotificationRepository_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.favorites.FavoriteHotelsState;
import com.ub.onlinetours.di.manager.stores.FavoritesStore;

import app.di.AuthFactory;
import app.di.AnalyticsManagerFactory;
import app.di.ApiFactory;
import app.di.ManagersModule;
import app.di.PresentersModule;
import app.di.ServicesModule;
import app.di.ProviderIds;
import app.di.SwitchingFactory;

import com.ub.onlinetours.ui.deeplink.DeeplinkRepository;
import download.DownloaderManagerImpl;
import app.prefs.AdsTrackingPrefs;
import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;
import app.analytics.AnalyticsManager;
import analytics.AnalyticsBridge;
import network.ApiServiceProvider;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeInfoDialog;

/**
 * Every field is public and final so that ScreenComponent can read these providers directly and
 * reuse the shared instances they cache.
 */
public final class AppComponent {
    /**
     * Always equals this; createScreenComponent passes it to each ScreenComponent it builds.
     */
    public final AppComponent appComponent = this;
    /**
     * The raw Context, used by objects built by hand below, such as the file downloader and the
     * app update manager, that take it directly rather than through contextProvider.
     */
    public final Context context;
    /**
     * InstanceFactory returns this one Context on every get(), so it needs no DoubleCheck.
     */
    public final Factory contextProvider;
    public final Provider preferenceServiceProvider;
    public final Provider appFeatureProvider;
    public final Provider loggingInterceptorProvider;
    /**
     * Declared as DelegateFactory rather than Provider because setDelegate is called on this
     * field, and on apiServiceProvider, later in the constructor.
     */
    public final DelegateFactory sslPinningManagerProvider;
    public final DelegateFactory apiServiceProvider;
    public final Provider firebaseAnalyticsProvider;
    public final Provider appsFlyerLibProvider;
    public final Provider analyticsManagerProvider;
    /**
     * Not cached, so each get() builds a new MetricaEventCommon around the single cached analytics
     * manager.
     */
    public final MetricaEventCommon_Factory metricaEventCommonFactory;
    public final Provider exceptionHandlerProvider;
    public final Provider adsTrackingDataServiceProvider;
    public final Provider deeplinkRepositoryProvider;
    public final Provider appsFlyerConversionProvider;
    public final Provider galveNorConfigurationProvider;
    public final Provider appMetricaManagerProvider;
    public final Provider filterServiceProvider;
    public final Provider sortServiceProvider;
    public final Provider tourGroupFilterServiceProvider;
    public final Provider moshiProvider;
    public final MetricaEventBase_Factory metricaEventBaseFactory;
    public final Provider metricaEventPaymentScreenProvider;
    public final Provider paymentWebViewRepositoryProvider;
    public final Provider metricaEventGuestScreenProvider;
    public final Provider validatorProvider;
    public final Provider permissionForNotificationsProvider;
    public final SettingsRepositoryImpl_Factory settingsRepositoryImplFactory;
    public final MainPresenter_Factory mainPresenterFactory;
    public final Provider favoriteHotelsStateProvider;
    public final FavoritesRepositoryImpl_Factory favoritesRepositoryImplFactory;
    public final Provider favoritesStoreProvider;
    public final Provider pushNotificationRepositoryProvider;
    public final Provider metricaEventReviewScreenProvider;
    public final AddReviewPhotoRepositoryImpl_Factory addReviewPhotoRepositoryImplFactory;
    public final ReviewsRepositoryImpl_Factory reviewsRepositoryImplFactory;
    public final AddReviewPresenter_Factory addReviewPresenterProvider;
    public final Provider cancellationServiceProvider;
    public final Provider reviewServiceProvider;
    public final ReviewsPresenter_Factory reviewsPresenterFactory;
    public final Provider metricaEventHotelScreenProvider;
    public final Provider metricaEventGalleryScreenProvider;
    public final HotelGalleryPresenter_Factory hotelGalleryPresenterProvider;
    public final Provider subscriptionChangesProvider;
    public final SubscribeRepositoryImpl_Factory subscribeRepositoryImplFactory;
    public final Provider metricaEventSubscribeScreenProvider;
    public final SubscribeToPriceDialogPresenter_Factory subscribeToPriceDialogPresenterProvider;
    public final Provider metricaEventMainScreenProvider;
    public final Provider profileSummaryServiceProvider;
    public final Provider tourDataServiceProvider;
    public final HistoryRepositoryImpl_Factory historyRepositoryImplFactory;
    public final MetricaEventCommonClick_Factory metricaEventCommonClickFactory;
    public final FaqsRepositoryImpl_Factory faqsRepositoryImplFactory;
    public final Provider faqsServicesProvider;
    public final UserInfoRepositoryImpl_Factory userInfoRepositoryImplFactory;
    /**
     * The only SwitchingFactory in this constructor that is not wrapped in DoubleCheck, so this
     * component does not cache what it returns.
     */
    public final SwitchingFactory redirectStoreManagerProvider;
    public final TalnoTroRepositoryImpl_Factory talnoTroRepositoryImplFactory;
    public final Provider metricaEventDirectionScreenProvider;
    public final Provider metricaEventTourScreenProvider;
    public final Provider metricaEventMapScreenProvider;
    public final Provider metricaEventSearchScreenProvider;
    public final DownloaderManagerImpl_Factory downloaderManagerImplFactory;
    public final Provider metricaEventOrderScreenProvider;
    public final Provider metricaEventFavoritesScreenProvider;

    public AppComponent(Context context) {
        this.context = context;
        // InstanceFactory.create rejects null with a NullPointerException, so a null context fails
        // here, at construction.
        contextProvider = InstanceFactory.create(context);
        // Built first because most later providers take it. The numbers passed to the
        // SwitchingFactory instances in this constructor are 0 through 9, and each is used exactly
        // once.
        preferenceServiceProvider = DoubleCheck.provider(new SwitchingFactory(contextProvider, 6));
        appFeatureProvider = DoubleCheck.provider(new SwitchingFactory(preferenceServiceProvider, 2));
        // DoubleCheck.provider wraps the shared ProviderIds factory in a new cache, so each
        // AppComponent keeps its own instance even if other code uses the same factory.
        loggingInterceptorProvider = DoubleCheck.provider(ProviderIds.loggingInterceptorFactory);
        // The API client and the SSL pinning manager depend on each other, so both start as delegates.
        sslPinningManagerProvider = new DelegateFactory<>();
        apiServiceProvider = new DelegateFactory<>();
        firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingFactory(contextProvider, 0));
        appsFlyerLibProvider = DoubleCheck.provider(ProviderIds.appsFlyerLibFactory);
        analyticsManagerProvider = DoubleCheck.provider(new AnalyticsManagerFactory(firebaseAnalyticsProvider, appsFlyerLibProvider, contextProvider));
        metricaEventCommonFactory = MetricaEventCommon_Factory.create(analyticsManagerProvider);
        // Receives apiServiceProvider while its delegate is still unset; this works because
        // storing a provider does not call get().
        exceptionHandlerProvider = DoubleCheck.provider(ExceptionHandler_Factory.create(contextProvider, apiServiceProvider, preferenceServiceProvider, metricaEventCommonFactory));
        // Completes the API client delegate, passing it the SSL pinning delegate that the next
        // line completes. A get() on either delegate before both lines have run throws
        // IllegalStateException, and so does a second setDelegate on the same delegate.
        DelegateFactory.setDelegate(apiServiceProvider, DoubleCheck.provider(new ApiFactory(loggingInterceptorProvider, preferenceServiceProvider, contextProvider, sslPinningManagerProvider, exceptionHandlerProvider)));
        DelegateFactory.setDelegate(sslPinningManagerProvider, DoubleCheck.provider(SSLPinningManager_Factory.create(preferenceServiceProvider, apiServiceProvider)));
        adsTrackingDataServiceProvider = DoubleCheck.provider(new SwitchingFactory(preferenceServiceProvider, 1));
        deeplinkRepositoryProvider = DoubleCheck.provider(DeeplinkRepository_Factory.create(preferenceServiceProvider));
        appsFlyerConversionProvider = DoubleCheck.provider(new AuthFactory(contextProvider, adsTrackingDataServiceProvider, preferenceServiceProvider, deeplinkRepositoryProvider));
        galveNorConfigurationProvider = DoubleCheck.provider(new SwitchingFactory(contextProvider, 3));
        appMetricaManagerProvider = DoubleCheck.provider(ProviderIds.appMetricaFactory);
        // The lambda defers both get() calls until the filter service is first requested, when the
        // API delegate is already set. The value of appFeatureProvider is cast to
        // SearchParametersStore, so that binding must yield one.
        filterServiceProvider = DoubleCheck.provider(() -> ServicesModule.INSTANCE.provideFilterService((ApiServiceProvider) apiServiceProvider.get(), (SearchParametersStore) appFeatureProvider.get()));
        sortServiceProvider = DoubleCheck.provider(new SwitchingFactory(appFeatureProvider, 7));
        tourGroupFilterServiceProvider = DoubleCheck.provider(new SwitchingFactory(apiServiceProvider, 8));
        moshiProvider = DoubleCheck.provider(ProviderIds.moshiFactory);
        // Not cached: each screen event object built from it, such as the payment screen object on
        // the next line, receives a new base object, though each screen object is itself cached.
        metricaEventBaseFactory = MetricaEventBase_Factory.create(preferenceServiceProvider, appFeatureProvider, analyticsManagerProvider);
        metricaEventPaymentScreenProvider = DoubleCheck.provider(MetricaEventPaymentScreenImpl_Factory.create(metricaEventBaseFactory));
        paymentWebViewRepositoryProvider = DoubleCheck.provider(new SwitchingFactory(apiServiceProvider, 4));
        metricaEventGuestScreenProvider = DoubleCheck.provider(MetricaEventGuestScreenImpl_Factory.create(metricaEventBaseFactory));
        validatorProvider = DoubleCheck.provider(ProviderIds.cardInfoFactory);
        permissionForNotificationsProvider = DoubleCheck.provider(new SwitchingFactory(preferenceServiceProvider, 5));
        settingsRepositoryImplFactory = SettingsRepositoryImpl_Factory.create(apiServiceProvider, preferenceServiceProvider, appFeatureProvider, filterServiceProvider, sortServiceProvider);
        // Not cached; injectMainActivity hands this factory to the activity, so each get() builds
        // a new MainPresenter. The (Provider) casts here and below only adapt the raw types.
        mainPresenterFactory = MainPresenter_Factory.create((Provider) settingsRepositoryImplFactory, sslPinningManagerProvider);
        // A single shared instance, passed to both the favorites repository factory and
        // favoritesStoreProvider, so both work on the same state object.
        favoriteHotelsStateProvider = DoubleCheck.provider(FavoriteHotelsState_Factory.create());
        favoritesRepositoryImplFactory = FavoritesRepositoryImpl_Factory.create(apiServiceProvider, favoriteHotelsStateProvider);
        // Cached, so the uncached repository factory it receives builds one repository for it when
        // favoritesStoreProvider is first read.
        favoritesStoreProvider = DoubleCheck.provider(FavoritesStore_Factory.create((Provider) favoritesRepositoryImplFactory, preferenceServiceProvider, favoriteHotelsStateProvider, exceptionHandlerProvider));
        pushNotificationRepositoryProvider = DoubleCheck.provider(PushNotificationRepository_Factory.create());
        metricaEventReviewScreenProvider = DoubleCheck.provider(MetricaEventReviewScreenImpl_Factory.create(metricaEventBaseFactory));
        addReviewPhotoRepositoryImplFactory = AddReviewPhotoRepositoryImpl_Factory.create(apiServiceProvider);
        reviewsRepositoryImplFactory = ReviewsRepositoryImpl_Factory.create(apiServiceProvider);
        addReviewPresenterProvider = AddReviewPresenter_Factory.create(metricaEventReviewScreenProvider, (Provider) addReviewPhotoRepositoryImplFactory, (Provider) reviewsRepositoryImplFactory);
        cancellationServiceProvider = DoubleCheck.provider(ProviderIds.cancellationFactory);
        reviewServiceProvider = DoubleCheck.provider(ProviderIds.reviewFactory);
        // reviewsRepositoryImplFactory also feeds two presenters in ScreenComponent; because it is
        // not cached, each presenter built through it gets its own repository.
        reviewsPresenterFactory = ReviewsPresenter_Factory.create(metricaEventCommonFactory, (Provider) reviewsRepositoryImplFactory, reviewServiceProvider, metricaEventReviewScreenProvider);
        metricaEventHotelScreenProvider = DoubleCheck.provider(MetricaEventHotelScreenImpl_Factory.create(metricaEventBaseFactory));
        metricaEventGalleryScreenProvider = DoubleCheck.provider(MetricaEventGalleryScreenImpl_Factory.create(metricaEventBaseFactory));
        hotelGalleryPresenterProvider = HotelGalleryPresenter_Factory.create(metricaEventGalleryScreenProvider);
        // One SubscriptionChanges instance, shared by the repositories built by
        // subscribeRepositoryImplFactory, by createSubscriptionRepository and by the price
        // presenter in ScreenComponent.
        subscriptionChangesProvider = DoubleCheck.provider(SubscriptionChanges_Factory.create());
        subscribeRepositoryImplFactory = SubscribeRepositoryImpl_Factory.create(apiServiceProvider, subscriptionChangesProvider);
        metricaEventSubscribeScreenProvider = DoubleCheck.provider(MetricaEventSubscribeScreenImpl_Factory.create(metricaEventBaseFactory));
        subscribeToPriceDialogPresenterProvider = SubscribeToPriceDialogPresenter_Factory.create((Provider) subscribeRepositoryImplFactory, metricaEventSubscribeScreenProvider);
        metricaEventMainScreenProvider = DoubleCheck.provider(MetricaEventMainScreenImpl_Factory.create(metricaEventBaseFactory, appFeatureProvider));
        profileSummaryServiceProvider = DoubleCheck.provider(ProviderIds.talnoTroFactory);
        tourDataServiceProvider = DoubleCheck.provider(ProviderIds.tourDataFactory);
        historyRepositoryImplFactory = HistoryRepositoryImpl_Factory.create(preferenceServiceProvider, appFeatureProvider);
        metricaEventCommonClickFactory = MetricaEventCommonClick_Factory.create(analyticsManagerProvider);
        faqsRepositoryImplFactory = FaqsRepositoryImpl_Factory.create(apiServiceProvider);
        faqsServicesProvider = DoubleCheck.provider(FaqsServices_Factory.create());
        userInfoRepositoryImplFactory = UserInfoRepositoryImpl_Factory.create(apiServiceProvider, preferenceServiceProvider);
        redirectStoreManagerProvider = new SwitchingFactory(contextProvider, 9);
        talnoTroRepositoryImplFactory = TalnoTroRepositoryImpl_Factory.create(apiServiceProvider);
        metricaEventDirectionScreenProvider = DoubleCheck.provider(MetricaEventDirectionScreenImpl_Factory.create(metricaEventBaseFactory));
        metricaEventTourScreenProvider = DoubleCheck.provider(MetricaEventTourScreenImpl_Factory.create(metricaEventBaseFactory));
        metricaEventMapScreenProvider = DoubleCheck.provider(MetricaEventMapScreenImpl_Factory.create(metricaEventBaseFactory));
        metricaEventSearchScreenProvider = DoubleCheck.provider(MetricaEventSearchScreenImpl_Factory.create(metricaEventBaseFactory));
        downloaderManagerImplFactory = DownloaderManagerImpl_Factory.create(contextProvider, preferenceServiceProvider);
        metricaEventOrderScreenProvider = DoubleCheck.provider(MetricaEventOrderScreenImpl_Factory.create(metricaEventBaseFactory));
        metricaEventFavoritesScreenProvider = DoubleCheck.provider(MetricaEventFavoritesScreenImpl_Factory.create(metricaEventBaseFactory));
    }

    /**
     * Static, and builds a new repository on each call from the cached API client only. Unlike
     * favoritesRepositoryImplFactory, it passes no favorite-hotels state.
     */
    public static FavoritesRepositoryImpl createFavoriteHotelsRepository(AppComponent component) {
        return new FavoritesRepositoryImpl((ApiServiceProvider) component.apiServiceProvider.get());
    }

    /**
     * Builds a new repository on each call, holding the cached API client and the shared
     * SubscriptionChanges instance.
     */
    public static SubscriptionRepository createSubscriptionRepository(AppComponent component) {
        return new SubscriptionRepository((ApiServiceProvider) component.apiServiceProvider.get(), (SubscriptionChanges) component.subscriptionChangesProvider.get());
    }

    /**
     * Takes the same inputs as downloaderManagerImplFactory but builds the downloader directly.
     * Each call returns a new downloader that holds the shared preference service.
     */
    public final DownloaderManagerImpl createFileDownloader() {
        PreferenceService preferenceService = (PreferenceService) preferenceServiceProvider.get();
        Context appContext = context;
        return new DownloaderManagerImpl(appContext, preferenceService);
    }

    /** The price-tracking info sheet has no injected members. */
    public final void inject(SubscribeInfoDialog instance) {
    }

    /**
     * Fills the activity's fields and is valid only after construction. The app update manager is
     * built anew on each call, and checkNotNullFromProvides throws a NullPointerException if the
     * module returns null. The presenter field gets the factory itself, so the activity builds
     * presenters on demand. Every other value comes from a cached provider, except the event
     * helper, which createMetricaEventHelper builds anew.
     */
    public final void injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectUpdateAppManager(instance,
                Preconditions.checkNotNullFromProvides(ManagersModule.INSTANCE.provideAppUpdateManager(context)));
        MainActivity_MembersInjector.injectPreferenceService(instance, (PreferenceService) preferenceServiceProvider.get());
        MainActivity_MembersInjector.injectPermissionForNotifications(instance, (PreferencesHolder) permissionForNotificationsProvider.get());
        MainActivity_MembersInjector.injectAdsTrackingDataService(instance, (AdsTrackingPrefs) adsTrackingDataServiceProvider.get());
        MainActivity_MembersInjector.injectDeeplinkRepository(instance, (DeeplinkRepository) deeplinkRepositoryProvider.get());
        MainActivity_MembersInjector.injectMetricaEventCommon(instance, createMetricaEventHelper());
        MainActivity_MembersInjector.injectProvider(instance, mainPresenterFactory);
        MainActivity_MembersInjector.injectFavoritesStore(instance, (FavoritesStore) favoritesStoreProvider.get());
        MainActivity_MembersInjector.injectPushNotificationRepository(instance, (PushNotificationRepository) pushNotificationRepositoryProvider.get());
    }

    /**
     * A null module fails the check with a NullPointerException. Each call builds a new
     * ScreenComponent, so its cached providers are per screen component, while the providers read
     * from this component stay shared.
     */
    public final ScreenComponent createScreenComponent(PresentersModule modulePresenters) {
        Preconditions.checkNotNull(modulePresenters);
        return new ScreenComponent(appComponent, modulePresenters);
    }

    /** The same, with the default screen module. */
    public final ScreenComponent createScreenComponent() {
        // Each call passes a new PresentersModule.
        return createScreenComponent(new PresentersModule());
    }

    /**
     * Builds a new AnalyticsBridge on each call around the single cached AnalyticsManager.
     */
    public final AnalyticsBridge createMetricaEventHelper() {
        return new AnalyticsBridge((AnalyticsManager) analyticsManagerProvider.get());
    }
}
