/*
 * Builds one of eleven single-dependency objects: services, repositories, analytics wrappers and a
 * presenter. It chooses the constructor by an integer id and feeds it the value from its single
 * provider. The provider is typed with a wildcard, so each branch casts that value. A mismatch
 * between provider and id surfaces as ClassCastException inside get(). A new instance is returned
 * on every call.
 */
package com.ub.onlinetours.di.modules

import com.ub.onlinetours.data.repository.AddReviewPhotoRepositoryImpl
import com.ub.onlinetours.data.repository.FavoritesRepositoryImpl
import com.ub.onlinetours.di.manager.analytics.AnalyticsManagerImpl
import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import com.ub.onlinetours.di.manager.metrica.MetricaEventCommonClick
import com.ub.onlinetours.di.manager.metrica.favoritesscreen.MetricaEventFavoritesScreenImpl
import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl
import com.ub.onlinetours.di.manager.metrica.paymentscreen.MetricaEventPaymentScreenImpl
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl
import com.ub.onlinetours.di.manager.metrica.tourscreen.MetricaEventTourScreenImpl
import com.ub.onlinetours.di.services.AdsTrackingDataService
import com.ub.onlinetours.di.services.AppFeature
import com.ub.onlinetours.di.services.PreferenceService
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.ui.hotelsearch.services.SortService
import com.ub.onlinetours.ui.payment.network.PaymentWebViewRepositoryImpl
import com.ub.onlinetours.ui.searchparams.presenters.ToursSearchBottomDialogPresenter
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Ids 0 through 9 are explicit. Any other id builds ToursSearchBottomDialogPresenter, so the last
 * binding has no number of its own.
 */
class AppModule_ProvideSortServiceFactory(
    val appFeatureProvider: Provider<*>,
    val classId: Int,
) : Factory<Any> {

    // classId selects which of the shared bindings this factory provides
    override fun get(): Any = when (this.classId) {
        0 -> SortService(appFeatureProvider.get() as AppFeature)
        1 -> AddReviewPhotoRepositoryImpl(appFeatureProvider.get() as ApiService)
        2 -> FavoritesRepositoryImpl(appFeatureProvider.get() as ApiService)
        3 -> MetricaEventCommonClick(appFeatureProvider.get() as AnalyticsManagerImpl)
        // Ids 4 to 7 all wrap the same MetricaEventBase type, so one provider of that type can
        // back four factories that differ only in id.
        4 -> MetricaEventFavoritesScreenImpl(appFeatureProvider.get() as MetricaEventBase)
        5 -> MetricaEventHotelScreenImpl(appFeatureProvider.get() as MetricaEventBase)
        6 -> MetricaEventPaymentScreenImpl(appFeatureProvider.get() as MetricaEventBase)
        7 -> MetricaEventTourScreenImpl(appFeatureProvider.get() as MetricaEventBase)
        // Unlike the other branches, this one does not pass the provided object itself. It calls
        // getPrefs() on the PreferenceService and hands only that result to the service.
        8 -> AdsTrackingDataService(
            (appFeatureProvider.get() as PreferenceService).getPrefs()
        )
        9 -> PaymentWebViewRepositoryImpl(appFeatureProvider.get() as ApiService)
        else -> ToursSearchBottomDialogPresenter(appFeatureProvider.get() as MetricaEventSearchScreenImpl)
    }
}
