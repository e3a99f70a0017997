package com.ub.onlinetours.ui.main.tours

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.hotellist.HotelListAdapter
import app.tours.adapters.BannerViewHolder
import app.tours.adapters.BlockViewHolder
import app.tours.adapters.CollectionItemHolder
import app.tours.adapters.CollectionViewHolder
import app.ui.list.RemovableListHolder
import com.ub.onlinetours.signIn
import hotels.HotelViewHolder
import hotels.HotelsSectionViewHolder
import app.ui.list.SearchHistoryViewHolder
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.main.tours.sheets.BottomSheetBannersInfoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TourServer

/**
 * Home (Tours tab) jobs from the launcher: SplashActivity -> MainActivity -> the Tours tab's TourDataFragment,
 * against the REST server stand-in, with the last search saved as the app saves it.
 */
/** The app with a search from city 20001 (named [departure]) to Turkey, 7 to 9 nights, saved as the home screen saves it. */
internal fun homeLaunch(departure: String, serverData: String? = null) = AppLaunch(
    "PREF_DEPARTURE_ID" to 20001, "PREF_DEPARTURE_NAME" to departure,
    "PREF_ARRIVAL_ID_ARRAY_04" to "[1]", "PREF_ARRIVAL_NAME_ARRAY_04" to "[\"Турция\"]",
    "PREF_DURATION_FROM" to 7, "PREF_DURATION_TO" to 9, serverData = serverData,
)

/** Launches to the Tours tab's home screen; returns it once its search card shows the saved departure. */
internal fun AppLaunch.openHome(): TourDataFragment {
    start()
    val home = current<TourDataFragment>()
    waitFor("the search card") { home.binding.departureValue.text.toString() == preferences.getString("PREF_DEPARTURE_NAME", null) }
    return home
}

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private var app = homeLaunch("Казань")

    @After
    fun tearDown() = app.close()

    private fun home() = app.openHome()

    /** The home screen opens on the Tours tab with the search card filled from the last search. */
    @Test
    fun homeShowsTheLastSearch() {
        val home = home()
        assertEquals("Турция", home.binding.destinationValue.text.toString())
        assertTrue(home.binding.btnStartSearch.isEnabled)
    }

    /** The ticket switch flips between a tour with flight and a hotel stay, each with its own parameters. */
    @Test
    fun ticketSwitchShowsTheOtherParameterSet() {
        val home = home()
        val tours = home.binding.toursParamsArea.visibility == View.VISIBLE
        home.binding.ttvToursTicketType.performClick()
        app.waitFor("the other form") { (home.binding.hotelParamsArea.visibility == View.VISIBLE) == tours }
        val button = app.app.getString(if (tours) R.string.tour_find_hotels else R.string.tour_find_tours)
        assertEquals(button, home.binding.btnStartSearch.findViewById<TextView>(R.id.item_header_title_text)!!.text.toString())
        home.binding.ttvToursTicketType.performClick()
        app.waitFor("the first form again") { (home.binding.toursParamsArea.visibility == View.VISIBLE) == tours }
        assertEquals("Казань", home.binding.departureValue.text.toString())
    }

    /** "Find" opens the results; back home the search is in the history, repeats and can be removed. */
    @Test
    fun searchOpensResultsAndIsRepeatedOrRemovedFromHistory() {
        home().binding.btnStartSearch.performClick()
        app.current<HotelSearchFragment>()

        app.main.onBackPressedDispatcher.onBackPressed()
        val home = app.current<TourDataFragment>()
        val row = app.waitFor("the history row") { historyRow(home) }
        row.binding.root.performClick()
        app.current<HotelSearchFragment>()

        app.main.onBackPressedDispatcher.onBackPressed()
        val again = app.current<TourDataFragment>()
        app.waitFor("the history row") { historyRow(again) }!!.binding.removeButton.performClick()
        app.waitFor("the history to empty") { again.binding.recyclerHistory.visibility == View.GONE }
    }

    /** The first card of the home's search history, once the list shows it. */
    private fun historyRow(home: TourDataFragment): SearchHistoryViewHolder? {
        val list = home.binding.recyclerHistory
        if (list.visibility != View.VISIBLE) return null
        val section = list.findViewHolderForAdapterPosition(0) as? RemovableListHolder ?: return null
        return section.binding.recyclerView.findViewHolderForAdapterPosition(0) as? SearchHistoryViewHolder
    }

    /** A hotel seen on its page comes back in home's viewed row; a tap there opens its page again. */
    @Test
    fun viewedHotelOpensItsPageAgain() {
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=101") }
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the hotel's data") { page.model?.hotelId == 101 }
        app.main.onBackPressedDispatcher.onBackPressed()
        val home = app.current<TourDataFragment>()
        app.waitFor("the viewed hotel") { app.texts().any { "Lara Sun Resort" in it } }
        val list = home.binding.recyclerHistory
        val section = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it) as? HotelsSectionViewHolder }
        (section.binding.recyclerView.findViewHolderForAdapterPosition(0) as HotelViewHolder).binding.frameContainer.performClick()
        val again = app.waitFor("the hotel page again") { app.currentFragment as? HotelOverviewFragment }
        app.waitFor("the hotel's data") { again.model?.hotelId == 101 }
    }

    /** The server's promo banners show on home; tapping one opens its target page in the browser. */
    @Test
    fun bannerOpensItsPage() {
        val home = home()
        val pages = home.binding.bannersViewPager.getChildAt(0) as RecyclerView
        val banner = app.waitFor("the banners") {
            pages.findViewHolderForAdapterPosition(0) as? BannerViewHolder
        }
        assertEquals(2, pages.adapter!!.itemCount)
        banner.bannerImage.performClick()
        val opened = app.waitFor("the browser") { shadowOf(app.main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.server.url + "promo/summer", opened.dataString)
    }

    /** Relaunches with the first banner's target page removed and taps it: its info sheet shows. */
    private fun openInfoSheetOfBannerWithoutPage() {
        app.close()
        app = homeLaunch("Казань", TourServer.readData().replace("\"target_url\":\"{base}/promo/summer\",", ""))
        val pages = home().binding.bannersViewPager.getChildAt(0) as RecyclerView
        app.waitFor("the banners") { pages.findViewHolderForAdapterPosition(0) as? BannerViewHolder }.bannerImage.performClick()
        app.waitFor("the banner's info") { "Скидка по промокоду" in app.dialogTexts() }
    }

    /** A banner with no target page: a tap shows its info sheet; once it is closed, Back at home closes the app. */
    @Test
    fun bannerWithoutPageShowsItsInfoSheet() {
        openInfoSheetOfBannerWithoutPage()
        val sheet = app.main.supportFragmentManager.findFragmentByTag("ToursSearchBottomDialog") as BottomSheetBannersInfoDialog
        sheet.binding.closeBtn.performClick()
        app.waitFor("the sheet closed") { app.dialogTexts().isEmpty() }
        app.main.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.main.isFinishing)
    }

    /** A banner's info sheet open when the screen is re-created (the device turned): home comes back, sheet closed. */
    @Test
    fun bannerInfoSheetClosesOnRecreation() {
        openInfoSheetOfBannerWithoutPage()
        app.controller.recreate()
        val home = app.current<TourDataFragment>()
        app.waitFor("the search card") { home.binding.departureValue.text.toString() == "Казань" }
        assertEquals(null, app.main.supportFragmentManager.findFragmentByTag("ToursSearchBottomDialog"))
        assertEquals(emptyList<String>(), app.dialogTexts())
    }

    /**
     * Home lists the server's recommended collections; a destination of a collection opens the results for it
     * (Turkey's hotels, sorted by popularity as the collection asks).
     */
    @Test
    fun collectionOpensItsResults() {
        val home = home()
        val card = app.waitFor("the collections") {
            home.binding.compilationContainer.findViewHolderForAdapterPosition(0) as? CollectionViewHolder
        }
        assertEquals("Пляжный отдых", card.itemView.findViewById<TextView>(R.id.title_view)!!.text.toString())
        val strip = card.itemView.findViewById<RecyclerView>(R.id.pictures_list)!!
        val turkey = app.waitFor("the collection's destinations") { strip.findViewHolderForAdapterPosition(0) as? CollectionItemHolder }
        assertEquals("Турция", turkey.titleView.text.toString())
        turkey.clickableArea.performClick()
        val results = app.current<HotelSearchFragment>()
        app.waitFor("the finished search") { results.presenter.state.let { it.searchStatus == "success" && !it.isLoading } }
        app.idle()
        val hotels = (results.requireView().findViewById<RecyclerView>(R.id.rv_hotel_search_list)!!.adapter as HotelListAdapter).hotels
        assertTrue(hotels.isNotEmpty())
        assertTrue(hotels.map { it.title }.toString(), hotels.none { it.title == "Hurghada Coral Bay" })
    }

    /** A hotel of a special collection: its card opens that hotel's page instead of results. */
    @Test
    fun collectionHotelOpensItsPage() {
        val home = home()
        val card = app.waitFor("the special collection") {
            home.binding.compilationContainer.findViewHolderForAdapterPosition(1) as? CollectionViewHolder
        }
        assertEquals("Пятёрки у моря", card.itemView.findViewById<TextView>(R.id.title_view)!!.text.toString())
        val strip = card.itemView.findViewById<RecyclerView>(R.id.pictures_list)!!
        val hotel = app.waitFor("the collection's hotels") { strip.findViewHolderForAdapterPosition(0) as? BlockViewHolder }
        assertTrue(hotel.title.text.toString().endsWith("Lara Sun Resort"))
        hotel.clickableArea.performClick()
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the hotel's data") { page.model?.hotelId == 101 }
    }

    /** A signed-in user's chip shows the miles balance from the server; a guest's shows none. */
    @Test
    fun milesChipShowsTheSignedInBalance() {
        app.signIn()
        val chip = home().binding.statusBar.ivBanner as Chip
        val zero = app.app.getString(R.string.av_miles_zero_balance)
        app.waitFor("the balance") { chip.text.toString() != zero && chip.text.any { it in '1'..'9' } }
        assertNotEquals(zero, chip.text.toString())
    }
}
