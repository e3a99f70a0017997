/*
 * Starts a fresh server per test, points the app graph at it through a system property and
 * committed preferences, then drives the search, map and filter-sheet presenters directly against
 * recording views. Each test begins with startedPresenter, which attaches the list view and blocks
 * until its last model reports a finished search. Later steps go through act, which idles the main
 * looper so queued view calls land, and waitFor, which polls a condition while advancing the
 * looper. Assertions read what the recording views collected: list models, shown messages, map
 * states and apply-button counts.
 */
package com.ub.onlinetours.ui.hotelsearch

import android.os.Looper
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.filters.dialogs.SearchType
import com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter
import com.ub.onlinetours.ui.hotelmap.HotelMapView
import com.ub.onlinetours.ui.hotelsearch.interfaces.IHotelSearchFilterView
import com.ub.onlinetours.ui.hotelmap.models.Hotel
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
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
 * The hotel search presenter against the REST server stand-in, through the app graph (AppComponent
 * on the LOCAL stand): favourites, price subscriptions, the map's actions and the filter sheet's count (the search,
 * sort, filter and map jobs themselves run from the launcher in HotelSearchJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class HotelSearchPresenterTest {
    /**
     * Built in setUp and stopped in tearDown, so every test gets its own server and store.
     */
    private lateinit var server: TourServer
    /**
     * JUnit builds a new test instance for each test method, so these recorders start empty every
     * time.
     */
    private val view = RecordingView()
    private val mapView = RecordingMapView()
    private val sheetView = RecordingSheetView()

    @Before
    fun setUp() {
        server = TourServer(0).start()
        server.workingPolls = 1
        val context = RuntimeEnvironment.getApplication()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        // A tour search from Moscow to Turkey, 7 to 9 nights, as the home screen stores it.
        PreferenceService(context).preferences.edit()
            .putString("PREF_CURRENT_STAGE", "Local")
            .putInt("PREF_DEPARTURE_ID", 20001)
            .putString("PREF_ARRIVAL_ID_ARRAY_04", "[1]")
            .putInt("PREF_DURATION_FROM", 7)
            .putInt("PREF_DURATION_TO", 9)
            .commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // The graph is built only after the port property and the committed preferences are in
        // place, so anything it reads from them sees this test's values.
        AppComponentRegistry.appComponent = AppComponent(context)
        // The registry outlives a single test; clearing the holder keeps a value left by an
        // earlier test from carrying over.
        AppComponentRegistry.screenComponentHolder = null
    }

    @After
    fun tearDown() = server.stop()

    /** Opens a session for a user of the server's data, as the sign-in screen stores it. */
    private fun signIn(phone: String) {
        // The store is shared with the server's threads, so the session is opened under its lock;
        // the !! fails the test at once if the phone is not in the server's data.
        val session = synchronized(server.store) { server.store.signIn(server.store.findUser(phone)!!) }
        PreferenceService(RuntimeEnvironment.getApplication()).preferences.edit()
            .putString("PREF_TOKEN", session["authentication_token"] as String).commit()
    }

    /**
     * Polls for up to 20 seconds; the condition is checked first, so one that already holds
     * returns without touching the looper.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // check throws IllegalStateException with this message, which names what was awaited.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // The short sleep gives the server's threads time, and the 500 ms idle then runs
            // callbacks the app posted, delayed ones included.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /** Runs a user action and lets the view receive the state it sets before waiting on the results. */
    private fun act(action: () -> Unit) {
        action()
        // Unlike waitFor, idle runs only what is already due and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * False while no model has arrived yet: the null from lastOrNull compares unequal to true.
     */
    private fun finished() = view.models.lastOrNull()?.let { it.searchStatus == "success" && !it.isLoading } == true

    private fun startedPresenter(): HotelSearchPresenter {
        val presenter = HotelSearchPresenter(null, "from_search")
        // The view must be attached before waiting, since only models passed to onListLoad are
        // recorded and checked by finished.
        presenter.attachView(view)
        waitFor("the search to finish", ::finished)
        return presenter
    }

    @Test
    fun subscribingToAPriceConfirmsOnceThenReportsTheDuplicate() {
        signIn("+79990000002")
        val presenter = startedPresenter()
        // The contacts are loaded and the e-mail awaited before subscribing; without an e-mail the
        // presenter asks for the profile instead, as the next test shows.
        act { presenter.loadContacts() }
        waitFor("the user's e-mail") { presenter.state.email == "anna.smirnova@example.com" }
        act { presenter.subscribe(102) }
        waitFor("the confirmation") { view.shown.isNotEmpty() }
        // single() also proves exactly one message was shown for the first subscription.
        assertEquals("subscribed: Вы подписались на цену", view.shown.single())
        act { presenter.subscribe(102) }
        // The second call is judged by the count reaching 2, and its text comes through
        // setErrorNotification rather than successSubscribe.
        waitFor("the duplicate notice") { view.shown.size == 2 }
        assertEquals("notification: Вы уже подписаны на цену этого отеля", view.shown.last())
    }

    @Test
    fun subscribingWithoutAnE_mailAsksToFillTheProfile() {
        // No signIn here, so no token is stored; the subscribe call ends in showErrorDialog, which
        // the recorder logs as "profile prompt".
        val presenter = startedPresenter()
        act { presenter.subscribe(102) }
        waitFor("the profile prompt") { view.shown.isNotEmpty() }
        assertEquals("profile prompt", view.shown.single())
    }

    /** The filters on the map (its markers and card are HotelSearchJobsTest's): the map's own filter narrows its markers. */
    @Test
    fun theMapsFilterNarrowsItsMarkers() {
        val list = startedPresenter()
        // openHotelMap reaches the view through onOpenHotelMap, whose hotelsIds argument
        // RecordingView keeps as mapFlowId.
        list.openHotelMap()
        // The map presenter is built on that flow id, so it works on the same search as the list.
        val map = HotelMapPresenter(null, view.mapFlowId!!, "from_search", "", 1)
        act { map.attachView(mapView) }
        waitFor("the map") { mapView.maps.isNotEmpty() }
        // The filter is put straight into the map's filter service; nothing is sent until
        // applyFilters.
        map.getFilterService().currentFilters["stars"] = arrayListOf("5")
        act { map.applyFilters() }
        // Earlier map states stay in the list unfiltered, so only the latest one that is loaded
        // and non-empty is checked.
        waitFor("the filtered markers") { mapView.maps.last().let { !it.isLoading && it.hotels.isNotEmpty() } }
        assertTrue(mapView.maps.last().hotels.all { it.stars == 5 })
        // Exactly one filter, the stars one, was set, so the map reports one applied filter.
        assertEquals(1, mapView.maps.last().appliedFiltersCount)
    }

    @Test
    fun theFilterSheetCountsItsSelectionAndTheResultsTakeItWhenApplied() {
        val list = startedPresenter()
        val sheet = HotelSearchFilterPresenter()
        // The sheet gets the list's own filters before it is attached, and the !! requires the
        // finished search to have offered some.
        sheet.setFilterList(list.state.availableFilters!!)
        act { sheet.attachView(sheetView) }
        val searchId = list.state.searchId!!
        // As the sheet's rows report a choice: the selection is counted on the apply button.
        sheet.currentSelectedFilters["stars"] = arrayListOf("5")
        // Asks the server for the count of the current selection in this search; 2 five-star
        // hotels are expected.
        act { sheet.actualizeFilters(searchId, SearchType.HOTEL) }
        waitFor("the count of 5-star hotels") { sheetView.counts.isNotEmpty() }
        assertEquals(2, sheetView.counts.last())
        sheet.currentSelectedFilters["meal"] = arrayListOf("BB")
        act { sheet.actualizeFilters(searchId, SearchType.HOTEL) }
        // Adding meal "BB" to "stars" narrows the count from 2 to 1, so both choices are counted
        // together.
        waitFor("the narrower count") { sheetView.counts.size == 2 }
        assertEquals(1, sheetView.counts.last())
        // Nothing reaches the results until the sheet is applied.
        assertEquals(0, view.models.last().appliedFiltersCount)
        // The sheet is applied first and the list then takes its filters: the results report 2
        // applied filters and as many hotels as the sheet's last count, 1.
        sheet.applyFilter()
        act { list.applyFilters() }
        waitFor("the filtered results", ::finished)
        assertEquals(2, view.models.last().appliedFiltersCount)
        assertEquals(sheetView.counts.last(), view.models.last().hotels.size)
    }

    /** Records the counts the filter sheet shows on its apply button. */
    private class RecordingSheetView : IHotelSearchFilterView {
        val counts = mutableListOf<Int>()
        /**
         * Each count the sheet shows is appended, so a test can wait on the list's size and read
         * the latest.
         */
        override fun updateApplyButton(count: Int, searchType: SearchType) { counts += count }
        override fun onUpdateList(filterList: MutableList<Any?>?) = Unit
        override fun onUpdateSelectedFilters(filterList: ArrayList<Any>?) = Unit
        override fun setLoaderButton(isShow: Boolean) = Unit
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }

    /** Records what the map presenter shows. */
    private class RecordingMapView : HotelMapView {
        val maps = mutableListOf<HotelMapViewModel>()
        var current: Hotel? = null
        var opened: HotelSearchItem? = null
        /**
         * Every map state is kept in order; tests read the last one.
         */
        override fun onMapLoaded(hotelMapViewModel: HotelMapViewModel, z10: Boolean) { maps += hotelMapViewModel }
        override fun onCurrentHotelChanged(hotel: Hotel?, z10: Boolean) { current = hotel }
        override fun onOpenHotelOverview(hotelSearchItem: HotelSearchItem?) { opened = hotelSearchItem }
        override fun openProfileScreen() = Unit
        override fun setErrorNotification(str: String, str2: String) = Unit
        override fun showErrorNotFoundDialog(str: String, str2: String) = Unit
        override fun showNetworkErrorDialog() = Unit
        override fun showSnackBarNotification(num: Int?, num2: Int?, num3: Int?, num4: Int?, num5: Int?, function0: () -> Unit) = Unit
        override fun successSubscribe(str: String, str2: String) = Unit
        override fun showErrorDialog(title: Int, subTitle: Int, subTitleReserve: Int, toOffersListener: () -> Unit) = Unit
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(i10: Int) = Unit
    }

    /** Records what the presenter shows. */
    private class RecordingView : HotelSearchView {
        val models = mutableListOf<HotelSearchViewModel>()
        val shown = mutableListOf<String>()
        var mapFlowId: String? = null
        override fun onListLoad(model: HotelSearchViewModel) { models += model }
        override fun showErrorNotFoundDialog(title: String, description: String) = Unit
        override fun showNetworkErrorDialog() = Unit
        /**
         * The prefixes tell which callback fired, so a notification and a confirmation with the
         * same title stay apart.
         */
        override fun setErrorNotification(title: String, message: String) { shown += "notification: $title" }
        override fun updateItem(index: Int) = Unit
        override fun resetNextPageLoading() = Unit
        override fun resetListState() = Unit
        override fun onOpenHotelMap(initialHotelId: Int?, hotelsIds: String) { mapFlowId = hotelsIds }
        override fun onOpenHotelOverview(hotel: HotelSearchItem?) = Unit
        override fun startProgress() = Unit
        override fun openProfileScreen() = Unit
        override fun showSnackBarNotification(message: Int?, icon: Int?, textColor: Int?, backgroundColor: Int?, iconColor: Int?, actionCallback: () -> Unit) = Unit
        override fun successSubscribe(title: String, message: String) { shown += "subscribed: $title" }
        /**
         * Records only that the prompt was shown; its resource ids and listener are ignored.
         */
        override fun showErrorDialog(title: Int, subTitle: Int, subTitleReserve: Int, toOffersListener: () -> Unit) { shown += "profile prompt" }
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }
}
