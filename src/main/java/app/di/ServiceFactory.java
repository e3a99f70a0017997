package app.di;

import com.appsflyer.AppsFlyerLib;
import com.squareup.moshi.Moshi;
import com.ub.onlinetours.ui.payment.fragments.PaymentValidator;

import com.ub.onlinetours.views.cancellation.service.CancellationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ub.onlinetours.di.manager.appmetrica.AppMetricaManager;
import okhttp3.Interceptor;
import profile.ProfileSummaryService;
import services.ReviewService;
import com.ub.onlinetours.ui.main.tours.services.TourDataService;

/**
 * One factory for nine input-free provides methods, chosen by providerId. Every case rejects a
 * null result through checkNotNullFromProvides.
 */
public final class ServiceFactory implements Factory {
    public final int providerId;

    public ServiceFactory(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Any id outside 0 to 7 returns the logging interceptor. An unknown id therefore yields an
        // Interceptor rather than failing here.
        switch (this.providerId) {
            case 0:
                AppsFlyerLib appsFlyerLib = (AppsFlyerLib)Preconditions.checkNotNullFromProvides(
                        AnalyticsModule.INSTANCE.provideAppsFlyerLib());
                return appsFlyerLib;
            case 1:
                AppMetricaManager appMetricaManager = (AppMetricaManager)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideAppMetricaManager());
                return appMetricaManager;
            case 2:
                ProfileSummaryService talnoTroService  = (ProfileSummaryService)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideTalnoTroBalanceService());
                return talnoTroService;
            case 3:
                CancellationService cancellationService  = (CancellationService)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideCancellationService());
                return cancellationService;
            case 4:
                PaymentValidator cardInfoService  = (PaymentValidator)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideCardInfoValidator());
                return cardInfoService;
            case 5:
                Moshi moshi  = (Moshi)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideMoshi());
                return moshi;
            case 6:
                ReviewService reviewService  = (ReviewService)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideReviewService());
                return reviewService;
            case 7:
                TourDataService tourDataService = (TourDataService)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideTourDataService());
                return tourDataService;

            default:
                Interceptor logService = (Interceptor)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.providesLoggingInterceptor());
                return logService;
        }
    }
}
