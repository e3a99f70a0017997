/*
 * Tests the tour group presenter against a local TourServer, with the app graph set to the Local
 * stage. setUp starts the server, points the app at its port through a system property and
 * preferences, and builds a fresh AppComponent. openedGroup first runs a ToursListPresenter for
 * hotel 101 to get a tour card and its search id. It then attaches a ToursGroupPresenter to
 * RecordingView and polls until a successful search with variants is shown. Each presenter a test
 * builds is collected, so tearDown can destroy them all before stopping the server.
 */
package com.ub.onlinetours.ui.toursgroup

import android.os.Looper
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.interfaces.HotelSearchFastFilterView
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.toursgroup.presenters.HotelOverviewBottomSheetPresenter
import com.ub.onlinetours.ui.toursgroup.presenters.TourGroupFilterPresenter
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.ui.tourslist.ToursListPresenter
import com.ub.onlinetours.ui.tourslist.ToursListView
import com.ub.onlinetours.ui.tourslist.ToursListViewModel
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import component.ToursListComponent
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
 * The tour variants of an offer against the REST server stand-in: the offer picked on a hotel's tours
 * list is actualized and its variants polled (with the offer's own id, not the list's search key),
 * and an operator chosen by chip or by the filter sheet filters them (the launcher tests in ToursGroupJobsTest take
 * the screen's other paths).
 */
@RunWith(RobolectricTestRunner::class)
class ToursGroupPresenterTest {
    /**
     * Started anew in each setUp, so no subscriptions or search state carry over between tests.
     */
    private lateinit var server: TourServer
    /**
     * Collects every model the group presenter pushes; variants() and the waits read only its
     * newest entry.
     */
    private val view = RecordingView()
    /**
     * Every presenter a test creates is added here, so tearDown can call onDestroy on each one in
     * the order they were created.
     */
    private val presenters = mutableListOf<moxy.MvpPresenter<*>>()
    /**
     * Shared with listView, whose onShowTours appends to it; pickedTour reads the newest entry.
     */
    private val listModels = mutableListOf<ToursListViewModel>()
    // Moxy holds its views weakly; the test keeps them.
    private val listView = ListView(listModels)
    private val sheetView = SheetView()
    private val summaryView = SummaryView()

    @Before
    fun setUp() {
        server = TourServer(0).start()
        server.workingPolls = 1
        val context = RuntimeEnvironment.getApplication()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        // commit() writes synchronously, so the stage and the search parameters are stored before
        // AppComponent is built on the next lines.
        PreferenceService(context).preferences.edit()
            .putString("PREF_CURRENT_STAGE", "Local")
            .putInt("PREF_DEPARTURE_ID", 20001)
            .putString("PREF_ARRIVAL_ID_ARRAY_04", "[1]")
            .putInt("PREF_DURATION_FROM", 7)
            .putInt("PREF_DURATION_TO", 9)
            .commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // A new graph per test, so no presenter or repository from an earlier test is reused.
        AppComponentRegistry.appComponent = AppComponent(context)
        // The screens' holder is kept across screens of one app; each test starts a new app graph.
        AppComponentRegistry.screenComponentHolder = null
    }

    @After
    fun tearDown() {
        // Presenters are destroyed before the server stops; idling the main looper then runs
        // whatever that destruction posted.
        presenters.forEach { it.onDestroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // A connection the cancelled polling left open may outlive the shutdown wait; that is no test result.
        runCatching { server.stop() }
    }

    /**
     * The condition is checked before any idling, so a condition that is already true returns at
     * once. Each round sleeps about 20 ms of real time and advances the paused main looper by 500
     * ms. After 30 s of wall-clock time, check throws IllegalStateException with the named wait.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun <T> waitForValue(what: String, value: () -> T?): T {
        var result: T? = null
        waitFor(what) { value().also { result = it } != null }
        return result!!
    }

    /** The first tour of hotel 101's list and the search that found it. */
    private fun pickedTour(): Pair<TourListCard, String> {
        val models = listModels
        val list: ToursListPresenter = ToursListComponent(AppComponentRegistry.appComponent).presenterProvider.get()
        presenters += list
        list.setPresenterData(101, "Lara Sun Resort", null, "from_search", 1)
        list.attachView(listView)
        // toursList mixes cards with other rows, so the wait needs both the ended search and at
        // least one TourListCard in the same model.
        waitFor("the tours of the hotel") { models.lastOrNull()?.isSearchEnded == true && models.last().toursList.any { it is TourListCard } }
        val model = models.last()
        // The card and the searchId come from the same model, so the group is opened for the
        // search that found that card.
        return model.toursList.filterIsInstance<TourListCard>().first() to model.searchId
    }

    /**
     * Empty until the presenter has shown a model; rows that are not TourGroupItem are dropped
     * from the count.
     */
    private fun variants() = view.models.lastOrNull()?.tourGroupItems.orEmpty().filterIsInstance<TourGroupItem>()

    private fun openedGroup(): ToursGroupPresenter {
        val (tour, searchId) = pickedTour()
        val presenter = ToursGroupPresenter(tour.offerIds, 101, "Lara Sun Resort", "from_search", searchId, tour.startDate, false)
        presenters += presenter
        presenter.attachView(view)
        // Waits for both the "success" status and at least one variant in the newest model.
        waitFor("the actualized variants") { view.models.lastOrNull()?.searchStatus == "success" && variants().isNotEmpty() }
        return presenter
    }

    @Test
    fun anOperatorChipKeepsOnlyThatOperatorsVariantsAndItsRemovalBringsThemBack() {
        val presenter = openedGroup()
        val all = variants()
        // Operators are read from the presenter's result state, not from the view, and
        // deduplicated. With only one operator, filtering could not shrink the list, hence the
        // check on the next line.
        val operators = presenter.getResultState().groupTourList.orEmpty().map { it.filterValues.operator }.distinct()
        assertTrue("the group has more than one operator", operators.size > 1)
        presenter.filterSelected("operator", listOf(operators.first()), "multiple_bool_list")
        // The wait ends on the first model that has the active-filter flag set.
        waitFor("the filtered variants") { view.models.last().isFiltersActive }
        val kept = variants()
        // The filtered list must be non-empty and strictly shorter than the unfiltered one.
        assertTrue(kept.isNotEmpty() && kept.size < all.size)
        presenter.filterRemoved("operator", "multiple_bool_list")
        // Removal is judged only by the count returning to the original size.
        waitFor("all the variants again") { variants().size == all.size }
        // With the server gone, loading the variants again shows the error.
        server.stop()
        // runBlocking runs the search on the test thread, so the single error is already counted
        // by the time the assertion runs.
        runBlocking { presenter.search(presenter.getResultState().offerIds) }
        assertEquals(1, view.errors)
    }

    @Test
    fun theFilterSheetsOperatorChoiceAppliesToTheVariants() {
        val group = openedGroup()
        val all = variants()
        // The sheet opens on the operator filter row as the screen builds it.
        val row = group.getResultState().groupTourFilters.first { it.key == "operator" }
        // The sheet item is built from the operator row's own type, key, name and params, so the
        // sheet offers the same choices the group screen built.
        val item = SearchFiltersItem.MultipleBooleanListFilterItem(
            type = row.type, key = row.key, title = row.name, fastTitle = row.name, iconUrl = null, params = row.params,
            value = null, description = null, hint = null, modal = true, param = null,
        )
        val sheet = TourGroupFilterPresenter(listOf(item), 101, "Lara Sun Resort", "from_search")
        presenters += sheet
        sheet.attachView(sheetView)
        // The first operator in the row's params list is the one chosen.
        val operator = row.params!!.list!!.first().id
        sheet.selectedFilter("operator", listOf(operator))
        // The choice is selected and applied on the sheet first; the group presenter's
        // aclualizeFilters is called only after that.
        sheet.applyFilter()
        group.aclualizeFilters()
        waitFor("the variants of $operator") { view.models.last().isFiltersActive }
        val kept = variants()
        assertTrue(kept.isNotEmpty() && kept.size < all.size)
        // Each variant in the result state whose offerId matches a shown variant must carry the
        // chosen operator.
        assertTrue(group.getResultState().groupTourList.orEmpty().filter { v -> kept.any { it.offerId == v.offerId } }
            .all { it.filterValues.operator == operator })
    }

    /**
     * Only onShowTours records anything; the other callbacks do nothing, which is all pickedTour
     * needs.
     */
    private class ListView(val models: MutableList<ToursListViewModel>) : ToursListView {
        override fun openBookingScreen(tour: TourListCard) = Unit
        override fun openTouristDataScreen(tour: TourListCard) = Unit
        override fun onShowTours(list: ToursListViewModel) {
            models += list
        }
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun showNetworkErrorDialog() = Unit
        override fun showErrorNotFoundDialog(title: String, text: String) = Unit
        override fun setErrorNotification(title: String, text: String) = Unit
        override fun successSubscribe(city: String, minPrice: String) = Unit
        override fun onRestartSearch() = Unit
        override fun changeFocusToStart() = Unit
        override fun startProgress() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }

    private class SummaryView : com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupView {
        val loaded = mutableListOf<HotelOverviewViewModel>()
        var progressHidden = false
        override fun onInfoLoaded(item: HotelOverviewViewModel?) {
            item?.let { loaded += it }
        }
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() {
            progressHidden = true
        }
        override fun updateFavoritesCounter(count: Int) = Unit
    }

    private class SheetView : HotelSearchFastFilterView {
        override fun onUpdateList(filterList: MutableList<Any?>?) = Unit
    }

    /** Records what the presenter shows. */
    private class RecordingView : ToursGroupView {
        /**
         * Both onShowTours and onUpdateFilteredTours append here, so the newest entry is the
         * latest model whichever path produced it.
         */
        val models = mutableListOf<ToursGroupViewModel>()
        val links = mutableListOf<String>()
        /**
         * Counts showError calls; the first test expects exactly one after the server is stopped.
         */
        var errors = 0

        override fun onShowTours(toursGroup: ToursGroupViewModel) {
            models += toursGroup
        }
        override fun onUpdateFilteredTours(toursGroup: ToursGroupViewModel) {
            models += toursGroup
        }
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(f: Int) = Unit
        override fun startProgress() = Unit
        override fun showError() {
            errors++
        }
        override fun changeFocusToStart() = Unit
        override fun shareLink(link: String) {
            links += link
        }
        override fun openBookingScreen(item: TourGroupItem, screenSlug: String, analyticsModel: GroupAnalyticsModel) = Unit
        override fun showSnackBarNotification(message: String, id: String?) = Unit
        override fun openNumberPhone(arrayList: List<SettingsElementData>) = Unit
    }
}
