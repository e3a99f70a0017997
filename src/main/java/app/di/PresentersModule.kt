package app.di

import app.account.sync.HistoryRepository
import app.account.sync.SettingsRepository
import com.ub.onlinetours.di.manager.smsauth.SmsAuthManager
import android.content.Context
import com.ub.onlinetours.utils.galvenor.GalveNorAuth
import com.ub.onlinetours.utils.galvenor.GalveNorConfiguration
import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.auth.presenters.MergePresenter
import com.ub.onlinetours.ui.main.tours.models.MainViewModelTransformer
import com.ub.onlinetours.ui.main.tours.presenters.TourDataPresenter
import dagger.Module
import dagger.Provides
import com.ub.onlinetours.ui.main.tours.services.TourDataService
import metrica.MetricaEventMainScreen
import profile.ProfileSummaryService
import com.ub.onlinetours.di.manager.smsauth.SmsAuthManagerImpl as SmsConsentManager

/**
 * Module that provides presenter-related dependencies for dependency injection.
 */
@Module
class PresentersModule {

    /**
     * Provides a [MainViewModelTransformer] instance for transforming data in the view model.
     *
     * @param context The context used for initializing the transformer
     * @return A new instance of [MainViewModelTransformer]
     */
    @Provides
    fun provideTransformer(
        context: Context
    ) = MainViewModelTransformer(context)

    /**
     * Provides a [TourDataPresenter] instance for managing tour-related data operations.
     *
     * @param transformer View model transformer for data transformation
     * @param metricaEventMainScreen Component for tracking main screen metrics
     * @param profileSummaryCacheService Service for the profile summary
     * @param settingsRepository Repository for accessing application settings
     * @param tourDataService Service for tour-related data operations
     * @param historyRepository Repository for history data
     */
    @Provides
    fun providePresenter(
        transformer: MainViewModelTransformer,
        metricaEventMainScreen: MetricaEventMainScreen,
        profileSummaryCacheService: ProfileSummaryService,
        settingsRepository: SettingsRepository,
        tourDataService: TourDataService,
        historyRepository: HistoryRepository,
    ): TourDataPresenter =
        TourDataPresenter(
            transformer,
            metricaEventMainScreen,
            profileSummaryCacheService,
            settingsRepository,
            tourDataService,
            historyRepository,
        )

    /**
     * Provides an instance of GalveNorAuth for authentication purposes.
     *
     * @param context The context required by AppContextHolder for initialization
     * @return An [AppContextHolder] as GalveNorAuth
     */
    @Provides
    fun provideGalveNorAuth(
        context: Context
    ): GalveNorAuth {
        // Exposes AppContextHolder under the GalveNorAuth type. Being unscoped, this is a different
        // object from the AppContextHolder that ServicesModule provides, so the two injections
        // never share one instance. AuthPresenter and TourDataPresenter likewise each receive
        // their own ProfileSummaryService.
        return GalveNorConfiguration(context)
    }

    /**
     * Provides an instance of SMS authentication manager.
     *
     * @param context The context used for SMS operations
     * @return An SMS authentication manager backed by SmsConsentManager
     */
    @Provides
    fun provideSmsAuthManager(
        context: Context
    ): SmsAuthManager {
        // SmsAuthManager is bound to SmsConsentManager, and each AuthPresenter gets a new one
        // built from the injected Context.
        return SmsConsentManager(context)
    }

    /**
     * Provides an instance of [AuthPresenter] which manages authentication operations.
     *
     * @param galveNorAuth GalveNorAuth instance for handling GalveNor authentication
     * @param smsAuthManager Manager for SMS-based authentication
     * @param profileSummaryCacheService Service for the profile summary
     */
    @Provides
    fun provideAuthPresenter(
        galveNorAuth: GalveNorAuth,
        smsAuthManager: SmsAuthManager,
        profileSummaryCacheService: ProfileSummaryService,
    ): AuthPresenter =
        AuthPresenter(
            galveNorAuth,
            smsAuthManager,
            profileSummaryCacheService,
        )

    /**
     * Provides an instance of AddChangePresenter.
     *
     * @return AddChangePresenter instance for managing add/change operations
     */
    @Provides
    fun provideAddChangePresenter(): AddChangePresenter {
        // Unscoped like every binding in this module, so each injection site constructs its own
        // presenter instance.
        return AddChangePresenter()
    }

    /**
     * Provides an instance of MergePresenter.
     *
     * @return MergePresenter instance for managing merge operations
     */
    @Provides
    fun provideMergePresenter(): MergePresenter {
        return MergePresenter()
    }
}
