package app.di

import app.account.sync.HistoryRepository
import app.account.sync.SettingsRepository
// PENDING(P08): import sms.SmsAuthManager
import android.content.Context
import com.ub.onlinetours.utils.galvenor.GalveNorAuth
import com.ub.onlinetours.utils.galvenor.GalveNorConfiguration
// PENDING(P08): import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter
// PENDING(P08): import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
// PENDING(P08): import com.ub.onlinetours.ui.auth.presenters.MergePresenter
import com.ub.onlinetours.ui.main.tours.models.MainViewModelTransformer
import com.ub.onlinetours.ui.main.tours.presenters.TourDataPresenter
import dagger.Module
import dagger.Provides
import com.ub.onlinetours.ui.main.tours.services.TourDataService
import metrica.MetricaEventMainScreen
import profile.ProfileSummaryService
// PENDING(P08): import sms.SmsConsentManager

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
    // PENDING(P08): @Provides
    // PENDING(P08): fun provideSmsAuthManager(
        // PENDING(P08): context: Context
    // PENDING(P08): ): SmsAuthManager {
        // PENDING(P08): // SmsAuthManager is bound to SmsConsentManager, and each AuthPresenter gets a new one
        // PENDING(P08): // built from the injected Context.
        // PENDING(P08): return SmsConsentManager(context)
    // PENDING(P08): }

    /**
     * Provides an instance of [AuthPresenter] which manages authentication operations.
     *
     * @param galveNorAuth GalveNorAuth instance for handling GalveNor authentication
     * @param smsAuthManager Manager for SMS-based authentication
     * @param profileSummaryCacheService Service for the profile summary
     */
    // PENDING(P08): @Provides
    // PENDING(P08): fun provideAuthPresenter(
        // PENDING(P08): galveNorAuth: GalveNorAuth,
        // PENDING(P08): smsAuthManager: SmsAuthManager,
        // PENDING(P08): profileSummaryCacheService: ProfileSummaryService,
    // PENDING(P08): ): AuthPresenter =
        // PENDING(P08): AuthPresenter(
            // PENDING(P08): galveNorAuth,
            // PENDING(P08): smsAuthManager,
            // PENDING(P08): profileSummaryCacheService,
        // PENDING(P08): )

    /**
     * Provides an instance of AddChangePresenter.
     *
     * @return AddChangePresenter instance for managing add/change operations
     */
    // PENDING(P08): @Provides
    // PENDING(P08): fun provideAddChangePresenter(): AddChangePresenter {
        // PENDING(P08): // Unscoped like every binding in this module, so each injection site constructs its own
        // PENDING(P08): // presenter instance.
        // PENDING(P08): return AddChangePresenter()
    // PENDING(P08): }

    /**
     * Provides an instance of MergePresenter.
     *
     * @return MergePresenter instance for managing merge operations
     */
    // PENDING(P08): @Provides
    // PENDING(P08): fun provideMergePresenter(): MergePresenter {
        // PENDING(P08): return MergePresenter()
    // PENDING(P08): }
}
