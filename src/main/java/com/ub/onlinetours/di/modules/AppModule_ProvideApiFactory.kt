/*
 * Builds one of eight objects on demand, chosen by an integer id, from three generic providers
 * whose roles change with that id. Each call to get() reads the providers' current values, casts
 * them to the types the chosen constructor needs and returns a new instance; nothing is cached
 * here. The field names describe only the id 0 wiring, since for other ids the same three slots
 * carry quite different types. Whoever constructs the factory must therefore fill the slots in the
 * order the chosen branch expects.
 */
package com.ub.onlinetours.di.modules

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.ub.onlinetours.data.repository.AddReviewPhotoRepository
import com.ub.onlinetours.data.repository.FavoritesRepositoryImpl
import com.ub.onlinetours.data.repository.ReviewsRepository
import com.ub.onlinetours.di.manager.analytics.AnalyticsManagerImpl
import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import com.ub.onlinetours.di.manager.metrica.MetricaEventCommon
import com.ub.onlinetours.di.manager.metrica.favoritesscreen.MetricaEventFavoritesScreenImpl
import com.ub.onlinetours.di.manager.metrica.orderscreen.MetricaEventOrderScreenImpl
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import com.ub.onlinetours.di.services.AppFeature
import com.ub.onlinetours.di.services.PreferenceService
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.network.ExceptionHandler
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.service.ProfileSummaryCacheService
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsRepositoryImpl
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData
import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter
import com.ub.onlinetours.views.cancellation.service.CancellationService
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.Interceptor

/**
 * Any id outside 0 to 6 reaches the final branch, so a negative or too large id still builds a
 * CancellationBookingPresenter instead of failing.
 */
class AppModule_ProvideApiFactory(
    val loggingProvider: Provider<*>,
    val preferenceServiceProvider: Provider<*>,
    val contextProvider: Provider<*>,
    val classId: Int,
) : Factory<Any> {

    // classId selects which of the shared bindings this factory provides
    override fun get(): Any = when (this.classId) {
        // The context sits in the third slot but is passed first. A slot holding another type
        // throws ClassCastException only when get() runs, not when the factory is built.
        0 -> ApiService(
            contextProvider.get() as Context,
            loggingProvider.get() as Interceptor,
            preferenceServiceProvider.get() as PreferenceService
        )

        // Needs an AnalyticsManagerImpl in the third slot, the same type that id 3 produces.
        1 -> MetricaEventBase(
            loggingProvider.get() as PreferenceService,
            preferenceServiceProvider.get() as AppFeature,
            contextProvider.get() as AnalyticsManagerImpl
        )

        2 -> FavoritesStore(
            loggingProvider.get() as FavoritesRepositoryImpl,
            preferenceServiceProvider.get() as PreferenceService,
            contextProvider.get() as ExceptionHandler
        )

        3 -> AnalyticsManagerImpl(
            loggingProvider.get() as FirebaseAnalytics,
            preferenceServiceProvider.get() as AppsFlyerLib,
            contextProvider.get() as Context
        )

        // The second slot must supply a FavoritesStore, the type that id 2 builds.
        4 -> FavoritesGroupPresenter(
            loggingProvider.get() as MetricaEventFavoritesScreenImpl,
            preferenceServiceProvider.get() as FavoritesStore,
            contextProvider.get() as ProfileSummaryCacheService
        )

        // Ids 5 and the final branch both take an OrderDetailsSaveData in the second slot. The
        // final branch also consumes the OrderDetailsRepositoryImpl type built here.
        5 -> OrderDetailsRepositoryImpl(
            loggingProvider.get() as ApiService,
            preferenceServiceProvider.get() as OrderDetailsSaveData,
            contextProvider.get() as CancellationService
        )

        6 -> AddReviewPresenter(
            loggingProvider.get() as MetricaEventCommon,
            preferenceServiceProvider.get() as AddReviewPhotoRepository,
            contextProvider.get() as ReviewsRepository
        )

        else -> CancellationBookingPresenter(
            loggingProvider.get() as OrderDetailsRepositoryImpl,
            preferenceServiceProvider.get() as OrderDetailsSaveData,
            contextProvider.get() as MetricaEventOrderScreenImpl
        )
    }
}
