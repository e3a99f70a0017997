package com.ub.onlinetours.ui.tourslist

import android.os.Looper
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import component.ToursListComponent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TourServer
import stage.AppStage

/**
 * The tours list presenter of a hotel against the REST server stand-in, through the app graph
 * (AppComponent on the LOCAL stand): a picked day of the price graph, and the price subscription
 * refused when repeated (the launcher tests in ToursListJobsTest take the screen's other paths).
 */
@RunWith(RobolectricTestRunner::class)
class ToursListPresenterTest {
    private lateinit var server: TourServer
    private val view = RecordingView()
    private var presenter: ToursListPresenter? = null

    @Before
    fun setUp() {
        server = TourServer(0).start()
        server.workingPolls = 1
        val context = RuntimeEnvironment.getApplication()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        // Tours from Moscow to Turkey, 7 to 9 nights, as the home screen stores them.
        PreferenceService(context).preferences.edit()
            .putString("PREF_CURRENT_STAGE", "Local")
            .putInt("PREF_DEPARTURE_ID", 20001)
            .putString("PREF_ARRIVAL_ID_ARRAY_04", "[1]")
            .putInt("PREF_DURATION_FROM", 7)
            .putInt("PREF_DURATION_TO", 9)
            .commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        AppComponentRegistry.appComponent = AppComponent(context)
    }

    @After
    fun tearDown() {
        // The presenter's searches are cancelled before the server goes away.
        presenter?.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        // A connection the cancelled polling left open may outlive the shutdown wait; that is no test result.
        runCatching { server.stop() }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun cards(model: ToursListViewModel?) = model?.toursList.orEmpty().filterIsInstance<TourListCard>()

    /** The tours list of hotel 101 (Lara Sun Resort) as its page opens it, once the search has ended. */
    private fun startedPresenter(): ToursListPresenter {
        val presenter = ToursListComponent(AppComponentRegistry.appComponent).presenterProvider.get()
        presenter.setPresenterData(101, "Lara Sun Resort", null, "from_search", 1)
        this.presenter = presenter
        presenter.attachView(view)
        waitFor("the tours of the hotel") { view.models.lastOrNull()?.let { it.isSearchEnded && cards(it).isNotEmpty() } == true }
        return presenter
    }

    @Test
    fun thePriceGraphLoadsAndAPickedDayRestartsTheSearchOnThatDay() {
        val presenter = startedPresenter()
        waitFor("the price graph") { view.models.last().graphList.isNotEmpty() }
        val day = view.models.last().graphList.first { !it.cost.isNullOrEmpty() }.date
        view.models.clear()
        presenter.changeDateOnSearchParameters(day)
        waitFor("the tours of $day") { view.models.lastOrNull()?.let { it.isSearchEnded && cards(it).isNotEmpty() } == true }
        assertTrue(view.restarts > 0)
        assertTrue(cards(view.models.last()).all { it.startDate == day })
    }

    @Test
    fun subscribingToThePriceStoresTheSubscriptionOnce() {
        val presenter = startedPresenter()
        presenter.setEmail("guest@example.com")
        presenter.subscribe()
        waitFor("the subscription") { view.subscribed.isNotEmpty() }
        assertEquals(1, server.store.subscriptions.size)
        // The same subscription again is refused with the server's message.
        presenter.subscribe()
        waitFor("the refusal") { view.errors.isNotEmpty() }
        assertEquals(1, server.store.subscriptions.size)
    }

    /** Records what the presenter shows. */
    private class RecordingView : ToursListView {
        val models = mutableListOf<ToursListViewModel>()
        val subscribed = mutableListOf<String>()
        val errors = mutableListOf<String>()
        var restarts = 0

        override fun openBookingScreen(tour: TourListCard) = Unit
        override fun openTouristDataScreen(tour: TourListCard) = Unit
        override fun onShowTours(list: ToursListViewModel) {
            models += list
        }
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun showNetworkErrorDialog() = Unit
        override fun showErrorNotFoundDialog(title: String, text: String) {
            errors += title
        }
        override fun setErrorNotification(title: String, text: String) {
            errors += title
        }
        override fun successSubscribe(city: String, minPrice: String) {
            subscribed += city
        }
        override fun onRestartSearch() {
            restarts++
        }
        override fun changeFocusToStart() = Unit
        override fun startProgress() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }
}
