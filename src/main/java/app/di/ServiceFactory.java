/*
 * Dagger factory for objects that need no inputs: the id fixed at construction selects which
 * AnalyticsModule or ServicesModule method get() calls, and the result is null-checked.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory {
    public final int providerId;

    /**
     * providerId is not validated here; the instances in use are the ones ProviderIds creates, one
     * per id.
     */
    public ServiceFactory(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Ids 0 to 7 each map to one method; any other id, 8 included, falls to the default and
        // yields the logging interceptor, so an unknown id returns that interceptor rather than
        // failing.
        switch (this.providerId) {
            case 0:
                return Preconditions.checkNotNullFromProvides(
                        AnalyticsModule.INSTANCE.provideAppsFlyerLib());
            case 1:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideAppMetricaManager());
            case 2:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideTalnoTroBalanceService());
            case 3:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideCancellationService());
            case 4:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideCardInfoValidator());
            case 5:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideMoshi());
            case 6:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideReviewService());
            case 7:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.provideTourDataService());

            default:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE.providesLoggingInterceptor());
        }
    }
}
