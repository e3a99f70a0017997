/*
 * Each test builds one presenter directly, attaches an anonymous view that records what the
 * presenter pushes to it, and drives it through the calls its sheet would make. It then reads the
 * saved choice back from the SearchParametersStore that the app graph provides. setUp starts a
 * server and points the Local stage at its port through a system property. It also seeds the
 * departure and arrival preferences and rebuilds the component registry, so every test starts from
 * the same stored search. Results that need the network are awaited with waitFor, while local
 * steps such as filtering and saving are checked right after the call.
 */
package com.ub.onlinetours.ui.searchparams

import android.os.Looper
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import calendar.CalendarMonth
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.ResortItem
import com.ub.onlinetours.di.services.api.models.response.ResortResponce
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourDateView
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourPeriodView
import com.ub.onlinetours.ui.searchparams.interfaces.IArrivalView
import com.ub.onlinetours.ui.searchparams.interfaces.IDepartureView
import com.ub.onlinetours.ui.searchparams.interfaces.IResortView
import com.ub.onlinetours.ui.searchparams.interfaces.ITouristsView
import com.ub.onlinetours.ui.searchparams.interfaces.ToursSearchBottomDialogView
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import com.ub.onlinetours.ui.searchparams.models.ArrivalItem
import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel
import com.ub.onlinetours.ui.searchparams.presenters.ArrivalPresenter
import com.ub.onlinetours.ui.searchparams.presenters.DeparturePresenter
import com.ub.onlinetours.ui.searchparams.presenters.ResortPresenter
import com.ub.onlinetours.ui.searchparams.presenters.TourDatePresenter
import com.ub.onlinetours.ui.searchparams.presenters.TourPeriodPresenter
import com.ub.onlinetours.ui.searchparams.presenters.ToursSearchBottomDialogPresenter
import com.ub.onlinetours.ui.searchparams.presenters.ToursSearchBottomDialogPresenter_Factory
import com.ub.onlinetours.ui.searchparams.presenters.TouristsPresenter
import com.ub.onlinetours.views.calendar.PickerItem
import com.ub.onlinetours.views.calendar.SelectedPeriod
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The search-parameter sheets' presenters (departure, destination, resorts, dates, nights, tourists, the edit
 * dialog) built as the sheets build them, on the app graph against the REST server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SearchParamsPresenterTest {
    /**
     * Created and started in setUp for each test and stopped in tearDown, so no test sees another
     * test's searches.
     */
    private lateinit var server: TourServer

    @Before
    fun setUp() {
        // The port the server listens on is read back from its URL below rather than taken from
        // this argument.
        server = TourServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        // Keeps the text after the last colon, without slashes: a URL ending in ':41234/' gives
        // '41234'. It is set before the app graph is built below.
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        // commit() writes synchronously, so the seeded stage, departure city and arrival list are
        // stored before the graph and store are created. The arrival '[1]' is the country that
        // later assertions expect while the stored search is untouched, and again once every
        // resort pick is removed.
        PreferenceService(context).preferences.edit()
            .putString("PREF_CURRENT_STAGE", "Local")
            .putInt("PREF_DEPARTURE_ID", 20001)
            .putString("PREF_ARRIVAL_ID_ARRAY_04", "[1]")
            .commit()
        // Activated before the graph, whose metrica event providers the edit dialog test passes to
        // its presenter.
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // A new graph per test, with the screen and search-params components cleared, so
        // components cached by an earlier test are not reused.
        AppComponentRegistry.appComponent = AppComponent(context)
        AppComponentRegistry.screenComponent = null
        AppComponentRegistry.searchParamsComponent = null
        // Marks the tours tab as selected before any presenter runs.
        store().selectedTabId = R.id.menu_tour
    }

    @After
    fun tearDown() = server.stop()

    // Moxy holds its views weakly: the test keeps each view it attaches.
    private val views = mutableListOf<Any>()

    /**
     * Returns the same view after adding it to views, so it can be passed inline to attachView and
     * stay strongly reachable for the whole test.
     */
    private fun <V : Any> keep(view: V): V = view.also { views += it }

    /**
     * Looked up from the current graph on each call, so it follows the component rebuilt in setUp.
     * The cast requires that provider to yield a SearchParametersStore.
     */
    private fun store() = AppComponentRegistry.appComponent.appFeatureProvider.get() as SearchParametersStore

    /**
     * Polls the condition for up to 20 seconds. After each failed check it sleeps 20 ms so server
     * threads can answer, then runs main-looper tasks across 500 ms of simulated time so posted
     * results reach the view. A condition that is already true returns at once. On timeout check
     * throws IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun departureCitiesLoadFilterAndTheChosenOneIsKept() {
        // Every list the presenter pushes is kept; the last one is what the sheet currently shows.
        val lists = mutableListOf<List<DepartureViewModel>>()
        val presenter = DeparturePresenter(false)
        presenter.attachView(keep(object : NoProgress(), IDepartureView {
            override fun onUpdateDepartureList(list: List<DepartureViewModel>?) { list?.let { lists += it } }
        }))
        presenter.loadDepartures()
        waitFor("the cities") { lists.isNotEmpty() }
        // The server offers four cities; the empty filter at the end must bring back the same
        // four.
        assertEquals(4, lists.last().size)
        // Filtering works on the loaded list without a waitFor, so the filtered list is already
        // pushed when the call returns.
        presenter.filterDepartureList("каз")
        val kazan = lists.last().single()
        assertEquals("Казань", kazan.name)
        // A query that matches no city empties the list.
        presenter.filterDepartureList("xyz")
        assertTrue(lists.last().isEmpty())
        // Widening the query again shows every city.
        presenter.filterDepartureList("")
        assertEquals(4, lists.last().size)

        // The choice is written to the store at once and read back as both id and name.
        presenter.selectDeparture(kazan.id, kazan.name, false)
        assertEquals(kazan.id, store().getStateForTab(null).selectedDepartureId)
        assertEquals("Казань", store().getStateForTab(null).selectedDepartureName)
    }

    @Test
    fun destinationsComeFromTheQueryOrThePopularListAndAChoiceIsKept() {
        val loads = mutableListOf<List<IArrivalItem>>()
        val presenter = ArrivalPresenter(false)
        presenter.attachView(keep(object : NoProgress(), IArrivalView {
            override fun onLoadArrivals(data: List<IArrivalItem>, needShowEmptyContainer: Boolean, ticketType: String) {
                loads += data
            }
        }))
        presenter.searchArrivalByQuery("анта", 100, 100)
        waitFor("the suggestions") { loads.isNotEmpty() }
        // single() fails unless exactly one ArrivalItem matched; other item kinds in the list are
        // dropped by filterIsInstance.
        val antalya = loads.last().filterIsInstance<ArrivalItem>().single()
        assertEquals("Анталья", antalya.title)
        assertEquals("Region", antalya.type)

        presenter.selectArrival(intArrayOf(antalya.id), antalya.type, arrayOf(antalya.title), antalya.id, false)
        val state = store().getStateForTab(null)
        // 11 is the id the server gives this region; the resort test expects the same id for its
        // first popular pick.
        assertArrayEquals(intArrayOf(11), state.selectedArrivalId)
        assertEquals("Region", state.arrivalRegionType)

        // An empty query shows the popular destinations of the departure city.
        presenter.searchArrivalByQuery("", 100, 100)
        // The empty query needs another server answer, so the test waits until a list with more
        // than one item replaces the single suggestion.
        waitFor("the popular destinations") { loads.last().size > 1 }
        assertTrue(loads.last().size > 1)
    }

    @Test
    fun resortsOfTheDestinationArePickedTogether() {
        val responses = mutableListOf<ResortResponce>()
        // Counts onRemoveLastSelectedItem calls; across the two removals below it is expected
        // exactly once.
        var lastRemoved = 0
        val presenter = ResortPresenter(false)
        presenter.attachView(keep(object : NoProgress(), IResortView {
            override fun onLoadResorts(resortResponce: ResortResponce?) { resortResponce?.let { responses += it } }
            override fun onRemoveLastSelectedItem() { lastRemoved++ }
        }))
        // The country chip is set before any resort is picked; with every resort removed, this
        // country is what selectArrival saves.
        presenter.initArrivalChip(1, "Турция", "Country")
        presenter.getResortsList(1)
        waitFor("the resorts") { responses.isNotEmpty() }
        val resorts = responses.last()
        assertEquals(listOf("Анталья", "Кемер"), resorts.popular.map { it.name })
        assertEquals(listOf("Аланья"), resorts.other.map { it.name })

        // One popular and one other resort are picked; saving stores them in pick order, as ids 11
        // and 13, with the region type.
        presenter.addToSelected(resorts.popular[0])
        presenter.addToSelected(resorts.other[0])
        var selected = false
        // The callback has run by the time selectArrival returns, so the flag is checked right
        // after.
        presenter.selectArrival(false) { selected = true }
        assertTrue(selected)
        assertArrayEquals(intArrayOf(11, 13), store().getStateForTab(null).selectedArrivalId)
        assertEquals("Region", store().getStateForTab(null).arrivalRegionType)

        // Removing every pick brings the whole country back.
        presenter.removeFromSelected(resorts.popular[0])
        presenter.removeFromSelected(resorts.other[0])
        assertEquals(1, lastRemoved)
        presenter.selectArrival(false) {}
        assertArrayEquals(intArrayOf(1), store().getStateForTab(null).selectedArrivalId)
    }

    @Test
    fun aDepartureDayAndItsPlusMinusDayAreSaved() {
        // Every calendar the presenter pushes; the last one carries the current selection.
        val months = mutableListOf<List<CalendarMonth>>()
        val plusMinus = mutableListOf<Boolean>()
        val presenter = TourDatePresenter()
        presenter.attachView(keep(object : NoProgress(), TourDateView {
            override fun onUpdateDates(dates: List<CalendarMonth>, selectedDateString: String?, selectedPeriodString: String?,
                                       isDateCompleted: Boolean, isFirstLoad: Boolean, isPlusMinusDay: Boolean) { months += dates }
            override fun onUpdatePlusMinusButton(status: Boolean) { plusMinus += status }
        }))
        presenter.setInitialState(false, TypeSearch.TOUR)
        presenter.setupDate()
        waitFor("the calendar") { months.isNotEmpty() }
        // The days of this month already past cannot be picked.
        assertTrue(months.last().first().days.none { it.isAvailable && it.time < System.currentTimeMillis() - 86_400_000 })
        // Two taps in a month still ahead (a past start date gives way to the default one): a day, then a later day
        // of the same month make a period.
        val month = months.last().indexOfFirst { it.days.first().time > System.currentTimeMillis() }
        // The first month whose first day lies after now, for example next month, so neither tap
        // lands on a past day.
        presenter.selectMonthDay(month, 10, TypeSearch.TOUR)
        presenter.selectMonthDay(month, 14, TypeSearch.TOUR)
        val selected = months.last()[month].days.filter { it.isSelected }
        // Days 10 and 14 select 10, 11, 12, 13 and 14: five days, both ends included.
        assertEquals(5, selected.size)
        presenter.togglePlusMinusDay()
        // The toggle is reported to the view at once, and the last report is on.
        assertTrue(plusMinus.last())
        // The start and end times checked below are the first and last selected days, along with
        // the plus-minus flag.
        presenter.saveResult(false)
        val state = store().getStateForTab(null)
        assertEquals(selected.first().time, state.startFromTime)
        assertEquals(selected.last().time, state.startToTime)
        assertTrue(state.plusMinusDay)
    }

    @Test
    fun touristsNeedEveryChildsAgeBeforeTheSearchStarts() {
        val models = mutableListOf<SearchViewModel>()
        val ages = mutableListOf<List<AgeViewModel>>()
        val presenter = TouristsPresenter(false)
        presenter.attachView(keep(object : NoProgress(), ITouristsView {
            override fun setAgeList(ageList: List<AgeViewModel>) { ages += ageList }
            override fun accept(viewModel: SearchViewModel?) { viewModel?.let { models += it } }
        }))
        // Pushes the age choices the sheet offers; the test later gives the child the last one
        // offered.
        presenter.initAgeList()
        presenter.setInitialState(false)
        // Read from the stored search rather than fixed, so the expected counts follow whatever
        // the seeded state holds.
        val adults = store().getStateForTab(null).tourists.adults.size
        presenter.plusAdult()
        assertEquals("${adults + 1}", models.last().adultsCount)
        presenter.plusChild()
        var started = false
        // The callback stands for the search start and must not run while a child has no age.
        presenter.onStartSearchButtonClick(false) { started = true }
        // A child without an age stops the search and is shown as an error.
        assertFalse(started)
        val child = models.last().touristList.single()
        assertTrue(child.isError)

        // With an age from the offered list the block clears: the second click runs the callback
        // and saves one more adult and that child's age.
        presenter.setChildAge(child.id, ages.last().last().age)
        presenter.onStartSearchButtonClick(false) { started = true }
        assertTrue(started)
        val tourists = store().getStateForTab(null).tourists
        assertEquals(adults + 1, tourists.adults.size)
        assertEquals(ages.last().last().age, tourists.children.single().age)
    }

    @Test
    fun theEditDialogAppliesTheEditedSearchAndOpensAChosenHotel() {
        var changed = 0
        val hotels = mutableListOf<Pair<Int, String?>>()
        // Built through its factory with the two providers from the app graph.
        val dialog = ToursSearchBottomDialogPresenter_Factory.create(
            AppComponentRegistry.appComponent.metricaEventSearchScreenProvider, AppComponentRegistry.appComponent.historyRepositoryImplFactory
        ).get() as ToursSearchBottomDialogPresenter
        dialog.setSearchMetricaModel(SearchDialogType.SEARCH_SCREEN, null, null, "from_search")
        dialog.attachView(keep(object : NoProgress(), ToursSearchBottomDialogView {
            override fun onSearchChange() { changed++ }
            override fun onSearchChangeToHotel(hotelId: Int, DefaultDepartureId: String?) { hotels += hotelId to DefaultDepartureId }
            override fun setTypeSearch(typeSearch: TypeSearch) = Unit
        }))
        // The destination sheet opened from the dialog edits the dialog's copy only.
        ArrivalPresenter(true).selectArrival(intArrayOf(101), "Hotel", arrayOf("Lara Sun Resort"), 101, true)
        // The stored search still holds the seeded country 1.
        assertArrayEquals(intArrayOf(1), store().getStateForTab(null).selectedArrivalId)

        // With a hotel chosen, the search-screen type calls onSearchChangeToHotel with the hotel
        // id and the title given to the destination sheet, and copies arrival 101 into the stored
        // search.
        dialog.changeSearch(SearchDialogType.SEARCH_SCREEN)
        assertEquals(listOf(101 to "Lara Sun Resort"), hotels)
        assertArrayEquals(intArrayOf(101), store().getStateForTab(null).selectedArrivalId)

        // The hotel-screen type calls onSearchChange instead, once.
        dialog.changeSearch(SearchDialogType.HOTEL_SCREEN)
        assertEquals(1, changed)
    }

    /** The progress and counter calls that every sheet's view answers and these tests don't follow. */
    abstract class NoProgress : com.ub.onlinetours.ui.base.BaseView {
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }
}
