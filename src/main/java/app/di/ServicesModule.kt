/*
 * Dagger providers that wire the app's services. PreferenceService is built from the Context and
 * backs the preference stores. ApiServiceProvider is built from an interceptor, preferences, SSL
 * pinning and an error handler, and backs the filter, search and payment services. No provider has
 * a scope, so Dagger rebuilds the whole chain for each injection; for example, FilterService and
 * SortingManager get separate SearchParametersStore objects.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.errors.ErrorHandler
import app.errors.NoOpHttpLogger
import app.prefs.AdsTrackingPrefs
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import app.security.SslPinningManager
import app.sorting.SearchParamsStore
import app.sorting.SortingManager
import app.tracking.AppsFlyerConversionHandler
import com.ub.onlinetours.utils.galvenor.GalveNorConfiguration
import app.galvenor.PreferencesHolder
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository
import com.appsflyer.AppsFlyerConversionListener
import com.squareup.moshi.Moshi
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.ui.payment.fragments.CardNumberValidator
import com.ub.onlinetours.ui.payment.fragments.PaymentValidator
import dagger.Module
import dagger.Provides
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.views.cancellation.service.CancellationService
import com.ub.onlinetours.ui.filters.services.FilterService
import com.ub.onlinetours.di.manager.appmetrica.AppMetricaManager
import com.ub.onlinetours.di.manager.appmetrica.AppMetricaManagerImpl
import com.ub.onlinetours.ui.main.tours.services.TourDataService
import services.ReviewService
import network.ApiServiceProvider
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.Executors
import payment.PaymentWebViewRepository
import com.ub.onlinetours.ui.payment.network.PaymentWebViewRepositoryImpl
import profile.ProfileSummaryService

@Module
object ServicesModule {

    @Provides
    fun provideFilterService(
        apiService: ApiServiceProvider,
        appFeature: SearchParametersStore
    ): FilterService {
        // FilterService combines the network layer with the stored search parameters.
        return FilterService(apiService, appFeature)
    }

    @Provides
    fun provideToursGroupFilterService(
        apiService: ApiServiceProvider
    ): SearchParamsStore {
        return SearchParamsStore(apiService)
    }

    @Provides
    fun provideTourDataService(): TourDataService {
        return TourDataService()
    }

    @Provides
    fun providePaymentWebViewRepository(
        apiService: ApiServiceProvider
    ): PaymentWebViewRepository =
        PaymentWebViewRepositoryImpl(apiService)

    @Provides
    fun provideTalnoTroBalanceService(): ProfileSummaryService {
        // ProfileSummaryService takes no arguments, and because it is unscoped each consumer, such
        // as each presenter, receives a distinct object.
        return ProfileSummaryService()
    }

    @Provides
    fun provideAdsTrackingService(
        sharedPreferences: PreferenceService
    ): AdsTrackingPrefs {
        // Only the raw SharedPreferences from PreferenceService is passed on, not the wrapper
        // itself.
        return AdsTrackingPrefs(sharedPreferences.preferences)
    }

    @Provides
    fun provideAppFeature(
        sharedPreferences: PreferenceService
    ): SearchParametersStore {
        return SearchParametersStore(sharedPreferences.preferences)
    }

    @Provides
    fun provideCancellationService(): CancellationService {
        return CancellationService().apply {
            // The conditions list is set to an empty list right after construction, so every
            // injected CancellationService starts with no items.
            cancellationConditionsItem = listOf<Any>()
        }
    }

    @Provides
    fun provideReviewService(): ReviewService {
        return ReviewService()
    }

    @Provides
    fun providePermissionForNotifications(
        preferencesService: PreferenceService
    ): PreferencesHolder =
        PreferencesHolder(preferencesService.preferences)

    @Provides
    fun provideSearchFilters(
        filterService: FilterService
    ): List<SearchFilterRequestModel> {
        // Reads the filters property of a FilterService built just for this injection, so the list
        // reflects that fresh instance rather than one shared elsewhere.
        return filterService.filters
    }

    @Provides
    fun provideApiUrl(): String {
        return "https://travel-service.example"
    }

    @Provides
    fun provideAppsFlyerConversion(
        context: Context,
        adsTrackingDataService: AdsTrackingPrefs,
        preferencesService: PreferenceService,
        deeplinkRepository: DeeplinkRepository
    ): AppsFlyerConversionListener {
        // The conversion listener receives the tracking store, the preferences and the deeplink
        // repository, each one a new instance made for this call.
        return AppsFlyerConversionHandler(
            context,
            adsTrackingDataService,
            preferencesService,
            deeplinkRepository
        )
    }

    @Provides
    fun provideSharedPreferences(
        context: Context
    ): PreferenceService =
        PreferenceService(context)

    @Provides
    fun provideSharedPreferencesEditor(
        preferences: PreferenceService
    ): SharedPreferences.Editor {
        // edit() on SharedPreferences returns a new Editor on each call, and changes made through
        // it persist only after the consumer calls apply or commit.
        return preferences.preferences.edit()
    }

    @Provides
    fun provideAppMetricaManager(): AppMetricaManager {
        return AppMetricaManagerImpl()
    }

    @Provides
    fun provideApi(
        logging: Interceptor,
        preferenceService: PreferenceService,
        context: Context,
        sslPinningManager: SslPinningManager,
        exceptionHandler: ErrorHandler
    ): ApiServiceProvider {
        // Named arguments pass on the injected logging interceptor, preferences, context, pinning
        // manager and error handler; the Interceptor comes from providesLoggingInterceptor in this
        // module.
        return ApiServiceProvider(
            logging = logging,
            preferenceService = preferenceService,
            appContext = context,
            sslPinningManager = sslPinningManager,
            exceptionHandler = exceptionHandler,
        )
    }

    @Provides
    fun providesLoggingInterceptor(): Interceptor {
        // A default HttpLoggingInterceptor uses Level.NONE, so the returned interceptor logs
        // nothing until its level is raised.
        val interceptor = HttpLoggingInterceptor()
        Executors.newSingleThreadExecutor()
        val logger = NoOpHttpLogger()
        // Built but not used; the interceptor made above is the one returned
        HttpLoggingInterceptor(logger).apply { level = HttpLoggingInterceptor.Level.BODY }
        return interceptor
    }

    @Provides
    fun provideMoshi(): Moshi {
        // KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes by reflection,
        // honouring constructor defaults and nullability.
        return Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    }

    @Provides
    fun provideCardInfoValidator(): PaymentValidator {
        return CardNumberValidator()
    }

    @Provides
    fun provideSortService(
        appFeature: SearchParametersStore
    ): SortingManager {
        return SortingManager(appFeature)
    }

    @Provides
    fun provideGalveNorConfiguration(
        context: Context
    ): GalveNorConfiguration {
        // Injects the concrete GalveNorConfiguration type, and each call builds a new one from the
        // Context.
        return GalveNorConfiguration(context)
    }
}
