/*
 * Creates the Dagger factories of the two favourites presenters once, when the component is built,
 * from providers on the app graph. The favourites store and profile summary providers are shared
 * by both factories. The casts are unchecked, so a provider of the wrong type fails only when a
 * presenter uses its value.
 */
package component

import app.account.sync.FavoritesRepository
import app.di.component.AppComponent
import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter_Factory
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter_Factory
import dagger.internal.Provider
import metrica.MetricaEventFavoritesScreen
import profile.ProfileSummaryService

/**
 * The favourites screens' sub-graph: their presenters on the app's favourites store, repository and
 * analytics.
 */
@Suppress("UNCHECKED_CAST")
class FavoritesComponent(val parent: AppComponent) {

    /**
     * Read once and passed to both factories, so both presenters are fed by the same provider.
     */
    private val favoritesStoreProvider = parent.favoritesStoreProvider as Provider<FavoritesStore>

    private val profileSummaryServiceProvider = parent.profileSummaryServiceProvider as Provider<ProfileSummaryService>

    val favoritesGroupPresenterProvider: FavoritesGroupPresenter_Factory = FavoritesGroupPresenter_Factory.create(
        parent.metricaEventFavoritesScreenProvider as Provider<MetricaEventFavoritesScreen>,
        favoritesStoreProvider,
        profileSummaryServiceProvider
    )

    /**
     * Unlike the group factory, this one also takes the favourites repository and the hotel-screen
     * analytics.
     */
    val favoriteDetailsPresenterFactory: FavoriteDetailsPresenter_Factory = FavoriteDetailsPresenter_Factory.create(
        parent.metricaEventHotelScreenProvider as Provider<MetricaEventHotelScreenImpl>,
        parent.favoritesRepositoryImplFactory as Provider<FavoritesRepository>,
        favoritesStoreProvider,
        profileSummaryServiceProvider
    )
}
