package com.ub.onlinetours.ui.favorites

import android.os.Looper
import app.di.component.AppComponent
import app.feed.DetailsItem
import app.feed.GroupItem
import app.feed.ShimmerItem
import app.prefs.PreferenceService
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsView
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupView
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import component.FavoritesComponent
import favorites.FavoritesViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TourServer
import stage.AppStage

/**
 * The favourites screens' presenters from their sub-graph (FavoritesComponent on the app graph), against the REST
 * server stand-in: groups of a signed-in user, deleting a group, a group's hotels, removing a hotel and undoing it.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesPresentersTest {
    private lateinit var server: TourServer
    // Moxy holds its views weakly: the test keeps its own.
    private val view = View()

    @Before
    fun setUp() {
        server = TourServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        c_2.b = AppComponent(context)
        c_2.h = null
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(phone: String) {
        val session = synchronized(server.store) { server.store.signIn(server.store.findUser(phone)!!) }
        PreferenceService(RuntimeEnvironment.getApplication()).preferences.edit()
            .putString("PREF_TOKEN", session["authentication_token"] as String).commit()
    }

    private fun favouritesOnServer() = server.store.findUser("+79990000001")!!.favorites.toList()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun component() = FavoritesComponent(c_2.b).also { c_2.h = it }

    private fun groups() = view.models.lastOrNull()?.items.orEmpty().filterIsInstance<GroupItem>()

    @Test
    fun anAnonymousUserIsAskedToSignIn() {
        val presenter = component().favoritesGroupPresenterProvider.get() as FavoritesGroupPresenter
        presenter.attachView(view)
        waitFor("the sign-in placeholder") { view.models.lastOrNull()?.items?.singleOrNull() is ShimmerItem }
    }

    @Test
    fun groupsByDestinationAndDeletingOne() {
        signIn("+79990000001")
        val presenter = component().favoritesGroupPresenterProvider.get() as FavoritesGroupPresenter
        presenter.attachView(view)
        waitFor("the groups") { groups().size == 2 }
        val egypt = groups().single { it.regionId == 21 }
        assertEquals(1, egypt.hotelsCount)

        presenter.removeGroups(egypt.countryId, egypt.regionId)
        waitFor("the group to go") { groups().map { it.regionId } == listOf(11) }
        assertEquals(listOf(1), view.counters)
        assertEquals(listOf(101), favouritesOnServer())
    }

    @Test
    fun aGroupsHotelsAndRemovingOneWithUndo() {
        signIn("+79990000001")
        val presenter = component().favoriteDetailsPresenterFactory.get() as FavoriteDetailsPresenter
        presenter.init(1, 11)
        presenter.attachView(view)
        waitFor("the hotels") { view.models.lastOrNull()?.items.orEmpty().any { it is DetailsItem } }
        assertEquals(listOf("Lara Sun Resort"), view.models.last().items.filterIsInstance<DetailsItem>().map { it.name })

        presenter.removeFavoriteById(101, "Lara Sun Resort")
        waitFor("the removal") { view.counters.isNotEmpty() }
        assertEquals(listOf(1), view.counters)
        assertEquals(listOf(106), favouritesOnServer())

        // The undo puts the hotel back on the server and the group shows it again.
        view.models.clear()
        presenter.addFavoriteById(101)
        waitFor("the undo") { view.models.lastOrNull()?.items.orEmpty().any { it is DetailsItem } }
        assertEquals(setOf(101, 106), favouritesOnServer().toSet())
    }

    private class View : FavoritesGroupView, FavoriteDetailsView {
        val models = mutableListOf<FavoritesViewModel>()
        val counters = mutableListOf<Int>()
        override fun update(favoritesViewModel: FavoritesViewModel) { models += favoritesViewModel }
        override fun updateFavoriteCounter(favoritesCount: Int) { counters += favoritesCount }
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }
}
