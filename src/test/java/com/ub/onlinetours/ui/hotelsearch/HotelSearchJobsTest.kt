package com.ub.onlinetours.ui.hotelsearch

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.hotellist.HotelListAdapter
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.waitForFragment
import com.ub.onlinetours.di.manager.stores.HotelSearchFlowRegistry
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.filters.dialogs.FilterBottomDialog
import com.ub.onlinetours.ui.hotelmap.HotelMapFragment
import com.ub.onlinetours.ui.hotelmap.models.HotelClusterItem
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.dialogs.ToursSortDialog
import com.ub.onlinetours.ui.hotelsearch.models.HotelModel
import java.time.Duration
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TourServer

/** The results screen's jobs from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HotelSearchJobsTest {
    private var app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** A search link for tours to a country (Turkey, 1, unless given), 7 to 9 nights, two adults, a month from now. */
    private fun searchLink(country: Int = 1, name: String = "Turkey"): Uri {
        val start = LocalDate.now().plusDays(30)
        return Uri.parse("https://links.example/open?deep_link_value=OT_search_page&destinationType=country" +
            "&destinationId=$country&destinationRegion=$name&departCity=Moscow&start_from=$start" +
            "&start_to=${start.plusDays(7)}&durationFrom=7&durationTo=9&adults=2")
    }

    private fun HotelSearchFragment.finished() = presenter.state.let { it.searchStatus == "success" && !it.isLoading }

    /** Opens the results screen from the link and waits for the finished search. */
    private fun openResults(link: Uri = searchLink()): HotelSearchFragment {
        app.start { data = link }
        val screen = app.current<HotelSearchFragment>()
        app.waitFor("the finished search") { screen.finished() }
        return screen
    }

    /** Runs a user action on the screen and waits for its new, finished results. */
    private fun HotelSearchFragment.act(what: String, action: HotelSearchFragment.() -> Unit) {
        action()
        app.idle()
        app.waitFor(what) { finished() }
        app.idle()
    }

    private fun shownHotels(screen: HotelSearchFragment): List<HotelModel> =
        (screen.requireView().findViewById<RecyclerView>(R.id.rv_hotel_search_list)!!.adapter as HotelListAdapter).hotels

    /** A search link opens the results screen, which polls the search and lists the destination's priced hotels,
     * 50 a page: each scroll to the end of the list brings the next page, until the last. */
    @Test
    fun searchLinkOpensResultsWithPricedHotels() {
        // 120 more hotels in Dubai (copies of Deira Comfort, 111): 123 in the UAE, pages of 50, 50 and 23.
        val data = JSONObject(TourServer.readData())
        val hotels = data.getJSONArray("hotels")
        val deira = (0 until hotels.length()).map { hotels.getJSONObject(it) }.single { it.getInt("id") == 111 }
        for (i in 1..120) hotels.put(JSONObject(deira.toString()).put("id", 1000 + i).put("name", "Deira Comfort $i"))
        app.close()
        app = AppLaunch(serverData = data.toString())
        val screen = openResults(searchLink(3, "UAE"))
        assertEquals(50, shownHotels(screen).size)
        val store = app.server.store
        fun polls() = synchronized(store) { store.searches.values.sumOf { it.polls } }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_hotel_search_list)!!
        // A swipe to the bottom: the list settles on its last row and stops.
        fun scrollToEnd() = list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        for (shown in listOf(100, 123)) {
            scrollToEnd()
            app.waitFor("$shown hotels") { shownHotels(screen).size == shown && !screen.presenter.state.isLoading }
        }
        // The last page is in: a third scroll asks the server for nothing more.
        val asked = polls()
        scrollToEnd()
        app.idle(1000)
        assertEquals("result requests after the last page", asked, polls())
        val shown = shownHotels(screen)
        assertEquals(123, shown.map { it.id }.toSet().size)
        assertEquals(screen.presenter.state.availableTours.size, shown.size)
        assertTrue(shown.all { it.selectedOffer?.price != null })
    }

    /** With a search link that gives no dates: the results screen opens and its search finishes. */
    @Test
    fun searchLinkWithoutDatesOpensResults() {
        openResults(Uri.parse(searchLink().toString().replace(Regex("&start_(from|to)=[^&]*"), "")))
    }

    /** The sort chip opens the sort sheet, whose rows show their words; a row and apply re-order the shown list, both ways. */
    @Test
    fun sortByPriceReordersTheShownList() {
        val screen = openResults()
        /** Taps the sort chip (it shows the current sort), reads the sheet's rows, taps the row [word] and applies. */
        fun sortBy(chip: String, word: String) {
            app.click(chip)
            val sheet = app.waitForFragment<ToursSortDialog>(app.main.supportFragmentManager, "ToursSortBottomDialog")
            val rows = listOf(R.id.rl_tours_sort_popularity_item, R.id.rl_tours_sort_cheap_item, R.id.rl_tours_sort_expensive_item)
            assertEquals(listOf(listOf("По популярности"), listOf("Сначала дешевле"), listOf("Сначала дороже")),
                rows.map { app.texts(sheet.requireView().findViewById<View>(it)!!) })
            app.click(word)
            screen.act("the results sorted \"$word\"") { app.click("Применить") }
        }
        sortBy("По популярности", "Сначала дешевле")
        val prices = shownHotels(screen).map { it.selectedOffer!!.price!! }
        assertEquals(prices.sorted(), prices)
        sortBy("Сначала дешевле", "Сначала дороже")
        val descending = shownHotels(screen).map { it.selectedOffer!!.price!! }
        assertEquals(descending.sortedDescending(), descending)
    }

    /** A stars filter leaves only those hotels on the screen, and removing it brings the rest back. */
    @Test
    fun starsFilterNarrowsTheShownList() {
        val screen = openResults()
        val all = shownHotels(screen).size
        screen.act("the filtered results") { presenter.selectedFilter("stars", arrayListOf("5")) }
        val fiveStars = shownHotels(screen)
        assertTrue(fiveStars.isNotEmpty() && fiveStars.size < all)
        assertTrue(fiveStars.all { it.stars == 5 })
        screen.act("the unfiltered results") { presenter.removeFilter("stars") }
        assertEquals(all, shownHotels(screen).size)
    }

    /** Through the chips: the beach chip opens its quick sheet; ticking the first line and applying leaves first-line hotels only. */
    @Test
    fun beachChipNarrowsTheListToTheFirstLine() {
        val screen = openResults()
        val all = shownHotels(screen).map { it.id }.toSet()
        val hotels = JSONObject(TourServer.readData()).getJSONArray("hotels")
        val firstLine = (0 until hotels.length()).map { hotels.getJSONObject(it) }
            .filter { it.optInt("beach_line") == 1 }.map { it.getInt("id") }.toSet()
        app.click("Пляж")
        app.click("Первая линия")
        screen.act("the filtered results") { app.click("Применить") }
        val shown = shownHotels(screen).map { it.id }.toSet()
        assertTrue(shown.isNotEmpty() && shown.size < all.size)
        assertEquals(all intersect firstLine, shown)
    }

    /** The toggle chip: "5 stars" leaves the five-star hotels; a second tap takes the filter off and brings the rest back. */
    @Test
    fun starsChipTogglesTheFiveStarFilter() {
        val screen = openResults()
        val all = shownHotels(screen).size
        screen.act("the five-star results") { app.click("5 звёзд") }
        val fiveStars = shownHotels(screen)
        assertTrue(fiveStars.isNotEmpty() && fiveStars.size < all && fiveStars.all { it.stars == 5 })
        screen.act("the unfiltered results") { app.click("5 звёзд") }
        assertEquals(all, shownHotels(screen).size)
    }

    /** The map button opens the map screen on the list's own search, one hotel a marker, no empty placeholder. */
    @Test
    fun mapShowsTheListsHotels() {
        val screen = openResults()
        val ids = shownHotels(screen).map { it.id }
        screen.presenter.openHotelMap()
        val map = app.current<HotelMapFragment>()
        app.waitFor("the map's hotels") { map.presenter.state.let { !it.isLoading && it.availableTours.isNotEmpty() } }
        app.idle()
        assertEquals(ids.toSet(), map.presenter.state.availableTours.map { it.id }.toSet())
        assertFalse(map.requireView().findViewById<View>(R.id.placeholder)!!.visibility == View.VISIBLE)
    }

    /**
     * A filter that leaves no hotel (five stars in Alanya, whose one hotel has three): the map's empty panel offers
     * to reset the filters, and that tap brings the hotel back.
     */
    @Test
    fun emptyMapWithAFilterOffersToResetIt() {
        val screen = openResults(Uri.parse(searchLink(13, "Alanya").toString().replace("destinationType=country", "destinationType=region")))
        val ids = shownHotels(screen).map { it.id }
        assertTrue(ids.isNotEmpty())
        screen.act("the five-star results") { presenter.selectedFilter("stars", arrayListOf("5")) }
        assertTrue(shownHotels(screen).isEmpty())
        screen.presenter.openHotelMap()
        val map = app.current<HotelMapFragment>()
        val placeholder = map.requireView().findViewById<View>(R.id.placeholder)!!
        app.waitFor("the empty map's panel") { !map.presenter.state.isLoading && placeholder.isShown }
        app.clickIn(placeholder, "Сбросить фильтры")
        app.waitFor("the map's hotels without the filter") { map.presenter.state.let { !it.isLoading && it.availableTours.isNotEmpty() } }
        assertEquals(ids.toSet(), map.presenter.state.availableTours.map { it.id }.toSet())
    }

    /** The laid-out row of the results list at [position] (0 is the map button, hotels follow). */
    private fun row(screen: HotelSearchFragment, position: Int): View {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_hotel_search_list)!!
        list.scrollToPosition(position)
        app.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Tapping a result card opens that hotel's page. */
    @Test
    fun tappingAResultCardOpensItsHotelPage() {
        val screen = openResults()
        val hotel = shownHotels(screen).first()
        row(screen, 1).findViewById<View>(R.id.rl_tours_card)!!.performClick()
        val page = app.current<HotelOverviewFragment>()
        assertEquals(hotel.id, app.waitFor("the hotel's data") { page.model?.hotelId })
    }

    /** The toolbar's back arrow leaves the results for the screen they were opened over. */
    @Test
    fun toolbarBackLeavesTheResults() {
        openResults().requireView().findViewById<View>(R.id.back)!!.performClick()
        app.waitFor("the screen under the results") { app.currentFragment.let { it != null && it !is HotelSearchFragment } }
    }

    /** A signed-in user's heart stores the hotel in the server's favourites and fills; a second tap takes it out. */
    @Test
    fun heartTogglesTheSignedInUsersFavourite() {
        val user = app.signIn("+79990000002")
        val screen = openResults()
        val hotel = shownHotels(screen).first()
        fun shownFavourite() = shownHotels(screen).single { it.id == hotel.id }.isFavorite
        row(screen, 1).findViewById<View>(R.id.ivAddToFavorite)!!.performClick()
        app.waitFor("the filled heart") { shownFavourite() }
        assertTrue(hotel.id in user.favorites)
        row(screen, 1).findViewById<View>(R.id.ivAddToFavorite)!!.performClick()
        app.waitFor("the empty heart") { !shownFavourite() }
        assertFalse(hotel.id in user.favorites)
    }

    /** The Favorites tab's badge counts a heart on the results (1) and one on a hotel page opened from them (2); Back to the results keeps 2. */
    @Test
    fun badgeKeepsTheLatestCountAfterBackFromAHotelPage() {
        app.signIn("+79990000002")
        val screen = openResults()
        val badge = app.main.binding.favoritesBadge
        row(screen, 1).findViewById<View>(R.id.ivAddToFavorite)!!.performClick()
        app.waitFor("the badge at 1") { badge.text.toString() == "1" }
        row(screen, 2).findViewById<View>(R.id.rl_tours_card)!!.performClick()
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the hotel's data") { page.model?.hotelId }
        page.requireView().findViewById<View>(R.id.iv_add_favorite)!!.performClick()
        app.waitFor("the badge at 2") { badge.text.toString() == "2" }
        app.main.onBackPressedDispatcher.onBackPressed()
        app.current<HotelSearchFragment>()
        app.idle()
        assertEquals("2", badge.text.toString())
    }

    /** The snackbar that follows a result's heart subscribes the signed-in user to that hotel's price; the server stores it. */
    @Test
    fun favouriteSnackbarSubscribesToPrice() {
        app.signIn("+79990000002")
        val screen = openResults()
        val hotel = shownHotels(screen).first()
        row(screen, 1).findViewById<View>(R.id.ivAddToFavorite)!!.performClick()
        app.waitFor("the subscription offer") { "Подписаться на цену" in app.texts() }
        app.click("Подписаться на цену")
        val store = app.server.store
        app.waitFor("the subscription on the server") { synchronized(store) { store.subscriptions.any { it.hotelId == hotel.id } } }
    }

    /** The refusal: subscribing again to the same hotel and search shows the server's message and stores nothing more. */
    @Test
    fun secondSubscriptionFromTheListShowsTheRefusal() {
        app.signIn("+79990000002")
        val screen = openResults()
        val hotel = shownHotels(screen).first()
        val store = app.server.store
        fun subscriptions() = synchronized(store) { store.subscriptions.count { it.hotelId == hotel.id } }
        fun shownFavourite() = shownHotels(screen).single { it.id == hotel.id }.isFavorite
        for (round in 1..2) {
            row(screen, 1).findViewById<View>(R.id.ivAddToFavorite)!!.performClick()
            app.waitFor("the subscription offer") { "Подписаться на цену" in app.texts() }
            app.click("Подписаться на цену")
            if (round == 1) {
                app.waitFor("the subscription on the server") { subscriptions() == 1 }
                row(screen, 1).findViewById<View>(R.id.ivAddToFavorite)!!.performClick()
                app.waitFor("the empty heart") { !shownFavourite() }
            }
        }
        app.waitFor("the refusal") { app.texts().any { it.startsWith("Вы уже подписаны на цену этого отеля") } }
        assertEquals(1, subscriptions())
    }

    /** Without a session: the heart opens the sign-in sheet and stores nothing. */
    @Test
    fun heartAsksAnAnonymousUserToSignIn() {
        val screen = openResults()
        fun stored() = synchronized(app.server.store) { app.server.store.users.values.map { it.favorites.toSet() } }
        val before = stored()
        row(screen, 1).findViewById<View>(R.id.ivAddToFavorite)!!.performClick()
        app.waitFor("the sign-in sheet") { app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) }
        assertFalse(shownHotels(screen).first().isFavorite)
        assertEquals(before, stored())
    }

    /**
     * On the map (opened by the list's map button) the hotel card's heart stores the hotel and offers the price
     * subscription, which the server then holds; the card opens the hotel's page.
     */
    @Test
    fun mapCardFavouritesAndOpensTheHotel() {
        val user = app.signIn("+79990000002")
        val screen = openResults()
        row(screen, 0).findViewById<View>(R.id.bottom_float_panel)!!.performClick()
        val map = app.current<HotelMapFragment>()
        app.waitFor("the map's hotels") { map.presenter.state.let { !it.isLoading && it.availableTours.isNotEmpty() } }
        app.idle()
        // A tap on the first hotel's marker shows its card.
        val hotel = (HotelMapFragment::class.java.getDeclaredField("model").apply { isAccessible = true }
            .get(map) as HotelMapViewModel).hotels.first()
        map.onClusterItemClick(HotelClusterItem(hotel))
        app.idle()
        val hotelId = hotel.id
        val card = map.requireView().findViewById<View>(R.id.hotel_card)!!
        card.findViewById<View>(R.id.image_favorite)!!.performClick()
        app.waitFor("the favourite on the server") { synchronized(app.server.store) { hotelId in user.favorites } }
        app.waitFor("the subscription offer") { "Подписаться на цену" in app.texts() }
        app.click("Подписаться на цену")
        val store = app.server.store
        app.waitFor("the subscription on the server") { synchronized(store) { store.subscriptions.any { it.hotelId == hotelId } } }
        card.findViewById<View>(R.id.root_layout)!!.performClick()
        val page = app.current<HotelOverviewFragment>()
        assertEquals(hotelId, app.waitFor("the hotel's data") { page.model?.hotelId })
    }

    /** The "all filters" chip opens the full filter sheet with a row for each of the search's filters; apply closes it. */
    @Test
    fun allFiltersChipOpensASheetWithEveryFilterRow() {
        val screen = openResults()
        val chips = screen.requireView().findViewById<RecyclerView>(R.id.fast_filter_recycler)!!
        chips.getChildAt(0).performClick()
        app.idle(1000)
        val sheet = app.waitFor("the filter sheet") {
            app.main.supportFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog") as? FilterBottomDialog
        }
        app.idle(1000)
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.filter_container)!!
        assertEquals(screen.presenter.state.availableFilters!!.size, rows.adapter!!.itemCount)
        assertTrue(rows.childCount > 0)
        sheet.requireView().findViewById<View>(R.id.btn_filter_apply)!!.performClick()
        app.idle(1000)
        assertEquals(null, app.main.supportFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog"))
    }

    /** Once the filter sheet shows the count of its selection, its apply button is ready: enabled, with no loader. */
    @Test
    fun theFilterSheetsApplyButtonIsReadyOnceTheCountIsShown() {
        val screen = openResults()
        screen.requireView().findViewById<RecyclerView>(R.id.fast_filter_recycler)!!.getChildAt(0).performClick()
        val sheet = app.waitFor("the filter sheet") {
            app.main.supportFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog") as? FilterBottomDialog
        }
        val apply = sheet.requireView().findViewById<View>(R.id.btn_filter_apply)!!
        app.waitFor("the count on the apply button") { app.texts(apply).firstOrNull { it.any(Char::isDigit) } }
        app.idle()
        assertTrue(apply.isEnabled)
        assertEquals(View.GONE, apply.findViewById<View>(R.id.loader_view)!!.visibility)
    }

    /** The shared states of the results screens and their maps, by flow id, as the registry holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun flowStates() = HotelSearchFlowRegistry::class.java.getDeclaredField("stores")
        .apply { isAccessible = true }.get(null) as Map<String, Any>

    /** Leaving the results after a visit to their map lets the registry drop the flow's shared state. */
    @Test
    fun leavingTheResultsAndTheirMapReleasesTheFlowsState() {
        val before = flowStates().keys.toSet()
        val screen = openResults()
        screen.presenter.openHotelMap()
        val map = app.current<HotelMapFragment>()
        app.waitFor("the map's hotels") { map.presenter.state.let { !it.isLoading && it.availableTours.isNotEmpty() } }
        val flow = (flowStates().keys - before).single()
        app.main.onBackPressedDispatcher.onBackPressed()
        app.current<HotelSearchFragment>()
        screen.requireView().findViewById<View>(R.id.back)!!.performClick()
        app.waitFor("the screen under the results") { app.currentFragment.let { it != null && it !is HotelSearchFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        app.idle()
        assertFalse(flowStates().keys.toString(), flow in flowStates())
    }
}
