/*
 * Builds TourDataPresenter from a fresh AppComponent's screen graph and attaches a recording
 * HomeView, so each presenter call is checked by what the view received rather than by the UI.
 * setUp starts a TourServer on a free port, points the app's Local stage at it through a system
 * property and preferences, and saves a search. It also clears the registry's screen and
 * search-parameter components, so no graph from an earlier test is reused. Presenter work
 * completes asynchronously, so waitFor alternates short sleeps with running the main looper until
 * the recorded calls appear. HomeView's lists keep every call in order, and the tests mostly read
 * the last entry.
 */
package com.ub.onlinetours.ui.main.tours

import android.os.Looper
import app.di.PresentersModule
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceValue
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.MilesBalanceEmptyState
import com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock
import com.ub.onlinetours.ui.main.tours.models.CollectionData
import com.ub.onlinetours.ui.main.tours.models.MainViewModel
import com.ub.onlinetours.ui.main.tours.models.SimpleCollectionBlock
import com.ub.onlinetours.ui.main.tours.presenters.TourDataPresenter
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search.history.ListItem
import server.TourServer
import stage.AppStage

/**
 * The home screen's presenter as the screen graph builds it (ScreenComponent.tourDataPresenterProvider), against
 * the REST server stand-in on the LOCAL stand: collections, banners and the miles chip's routes (HomeJobsTest runs
 * the search card, the ticket switch, the history, a banner and the balance from the launcher).
 */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {
    /**
     * Set in setUp, because the port is known only once the server has started.
     */
    private lateinit var server: TourServer
    private val view = HomeView()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the port chosen is read back from server.url.
        server = TourServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        // commit writes at once, so the stage, departure, destination and nights are in place
        // before AppComponent is built and the presenter reads them.
        PreferenceService(context).preferences.edit()
            .putString("PREF_CURRENT_STAGE", "Local")
            .putInt("PREF_DEPARTURE_ID", 20001)
            .putString("PREF_DEPARTURE_NAME", "Казань")
            .putString("PREF_ARRIVAL_ID_ARRAY_04", "[1]")
            .putString("PREF_ARRIVAL_NAME_ARRAY_04", "[\"Турция\"]")
            .putInt("PREF_DURATION_FROM", 7)
            .putInt("PREF_DURATION_TO", 9)
            .commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        AppComponentRegistry.appComponent = AppComponent(context)
        // Clearing these forces the screen and search-parameter graphs to be rebuilt from the new
        // AppComponent.
        AppComponentRegistry.screenComponent = null
        AppComponentRegistry.searchParamsComponent = null
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The condition is tested before any wait, so a true one returns at once; otherwise each round
     * sleeps 20 ms for background threads, then runs main-looper tasks due within 500 ms of
     * Robolectric's clock, failing with the label after 20 s.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * The cast requires the app feature provider to be the SearchParametersStore; tests use it to
     * set the selected tab and to read the search state.
     */
    private fun store() = (AppComponentRegistry.appComponent.appFeatureProvider.get() as SearchParametersStore)

    /** The presenter from the screen graph, attached as the fragment attaches it, once the first load is done. */
    private fun openedHome(): TourDataPresenter {
        val presenter = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule()).tourDataPresenterProvider.get() as TourDataPresenter
        // As the activity records the home tab when it shows it.
        store().selectedTabId = R.id.menu_tour
        // A call to initialize is the first load's signal, which is what openedHome waits for
        // through ticketSwitch.
        presenter.attachView(view)
        waitFor("the home screen to load") { view.ticketSwitch.isNotEmpty() }
        return presenter
    }

    @Test
    fun aCollectionSetsTheSearchAndOpensItsResults() {
        val presenter = openedHome()
        // Takes the first simple collection and its first destination, the same data the home
        // screen's collection card shows.
        val collection = view.collections.filterIsInstance<SimpleCollectionBlock>().first()
        val element = collection.elements.first()
        // As a tap on the collection's card builds it.
        presenter.goToCollection(
            CollectionData(
                element.id, collection.type, element.name!!, collection.searchParams,
                collection.filters.filterIsInstance<Map<String, Any>>().associate { it["key"] as String to it["value"]!! },
                collection.sortParams, element.destinationParams!!, collection.id, collection.title!!
            )
        )
        // Before the call the saved destination was only Turkey; afterwards the state must hold
        // exactly one destination, the collection element's name.
        val state = store().getStateForTab(null)
        assertEquals(element.name, state.selectedArrivalName.single())
        // The collection may lead to search results or to a hotel's page, so either route is
        // accepted, as long as its entry point is "from_collection".
        assertTrue(view.searches.last() == "from_collection" || view.hotels.last() == "from_collection")
    }

    @Test
    fun bannersComeFromTheServerAndAreKeptForTheNextStart() {
        val presenter = openedHome()
        // With true the banners are fetched from the server; with false the kept list is delivered
        // without waiting, since the check right after expects exactly one list with the same ids.
        presenter.updateBanners(true)
        waitFor("the banners") { view.banners.isNotEmpty() }
        val loaded = view.banners.last()
        assertTrue(loaded.isNotEmpty())
        view.banners.clear()
        presenter.updateBanners(false)
        assertEquals(loaded.map { it.id }, view.banners.single().map { it.id })

        // Asks for the first banner's details by id; the view records them through
        // showBannerInfoModal.
        presenter.getBannerData(loaded.first().id)
        waitFor("the banner's details") { view.bannerInfo.isNotEmpty() }
    }

    @Test
    fun theMilesChipShowsTheBalanceOfASignedInUserOnly() {
        val presenter = openedHome()
        // No token is saved yet, so the chip gets the empty miles state and routing goes to the
        // info sheet, not the miles screen.
        presenter.updateProfileSummary()
        assertEquals(MilesBalanceEmptyState, view.balances.last())
        presenter.routeStatusBar()
        waitFor("the loyalty info sheet") { view.loyaltySheets > 0 }

        // Creates a session for the server's user under its lock; saving the token in PREF_TOKEN
        // is what makes the next summary load a signed-in one.
        val session = synchronized(server.store) { server.store.signIn(server.store.findUser("+79990000001")!!) }
        PreferenceService(RuntimeEnvironment.getApplication()).preferences.edit()
            .putString("PREF_TOKEN", session["authentication_token"] as String).commit()
        presenter.updateProfileSummary()
        waitFor("the balance") { view.balances.last() is BalanceValue }
        assertTrue((view.balances.last() as BalanceValue).balance > 0)
        presenter.routeStatusBar()
        waitFor("the loyalty screen") { view.loyaltyScreens.isNotEmpty() }
        // chipEnabled keeps every setClickChip call, so the wait ends only once the latest call
        // turned the chip back on after routing.
        waitFor("the chip to be enabled again") { view.chipEnabled.last() }
    }

    /**
     * Records each call into a list or counter; the calls that return Unit drop what they receive.
     */
    class HomeView : ITourDataView {
        val models = mutableListOf<MainViewModel>()
        val ticketSwitch = mutableListOf<Boolean>()
        val collections = mutableListOf<CollectionBlock>()
        val banners = mutableListOf<List<BannerData>>()
        val bannerInfo = mutableListOf<BannerInfoElementData>()
        val history = mutableListOf<List<ListItem>>()
        val searches = mutableListOf<String>()
        val hotels = mutableListOf<String>()
        val balances = mutableListOf<BalanceModel>()
        val chipEnabled = mutableListOf<Boolean>()
        val loyaltyScreens = mutableListOf<TalnoTroModel>()
        var loyaltySheets = 0
        /**
         * Null until either progress call; then true or false by which call came last.
         */
        var progressHidden: Boolean? = null

        /**
         * Null models are not recorded.
         */
        override fun accept(model: MainViewModel?) { model?.let { models += it } }
        override fun goToHotelOverviewScreen(hotelId: Int, name: String, hotelEntryPointType: String, collectionIds: String?) {
            hotels += hotelEntryPointType
        }
        override fun goToHotelSearchScreen(activityEntrypoints: String?, url: String?, entrypointData: String) {
            searches += entrypointData
        }
        override fun showWelcome(isShow: Boolean) = Unit
        override fun initialize(isShow: Boolean) { ticketSwitch += isShow }
        override fun setClickChip(isShow: Boolean) { chipEnabled += isShow }
        override fun routeTalnoTroBottomSheet() { loyaltySheets++ }
        override fun routeTalnoTroScreen(model: TalnoTroModel) { loyaltyScreens += model }
        override fun setStateMilesBalance(balance: BalanceModel) { balances += balance }
        override fun updateFavoriteCounter(count: FavoritesBalance) = Unit
        override fun showBannerInfoModal(data: BannerInfoElementData) { bannerInfo += data }
        override fun onUploadBanners(data: List<BannerData>) { banners += data }
        override fun onUploadCollection(data: List<CollectionBlock>) { collections += data }
        override fun showMainHistory(listItem: List<ListItem>) { history += listItem }
        override fun onShowProgressDialog() { progressHidden = false }
        override fun onHideProgressDialog() { progressHidden = true }
        override fun updateFavoritesCounter(count: Int) = Unit
    }
}
