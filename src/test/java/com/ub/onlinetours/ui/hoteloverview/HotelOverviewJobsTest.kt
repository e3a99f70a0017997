package com.ub.onlinetours.ui.hoteloverview

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hotel page's jobs from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HotelOverviewJobsTest {
    // The searches leave from Kazan (the data file's city 1), as a user who picked it on the home screen.
    private var app = AppLaunch("PREF_DEPARTURE_ID" to 20001, "PREF_DEPARTURE_NAME" to "Казань")

    @After
    fun tearDown() = app.close()

    private fun hotelLink(id: Int) = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=$id")

    /** Opens the hotel page through a hotel link and waits for the server's hotel. */
    private fun openHotel(id: Int): HotelOverviewFragment {
        app.start { data = hotelLink(id) }
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the hotel's data") { page.model?.hotelId == id }
        return page
    }

    /** Signs in the data file's user +79990000001 (favourites 101 and 106) before the launch. */
    private fun signIn() {
        app.signIn()
        app.preferences.edit().putString("PREF_USER_AUTH", "+79990000001").commit()
    }

    private fun favouritesOnServer() = synchronized(app.server.store) { app.server.store.findUser("+79990000001")!!.favorites.toList() }

    /** A hotel link opens the hotel page, which shows the server's hotel: its name, id and its content rows. */
    @Test
    fun hotelLinkOpensHotelPage() {
        val page = openHotel(101)
        val view = page.requireView()
        assertEquals("101", view.findViewById<TextView>(R.id.tv_hotel_id)!!.text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tv_tour_hotel_name)!!.text.contains("Lara Sun Resort"))
        // The content rows (description, amenities, map) the server gave for the hotel.
        val content = view.findViewById<RecyclerView>(R.id.rich_content_container)!!
        assertEquals(3, app.waitFor("the content rows") { content.adapter?.itemCount?.takeIf { it > 0 } })
        app.waitFor("the description row") { app.texts().contains("Об отеле") }
    }

    /** The best-offer panel shows the cheapest tour for the current search and enables "select tour". */
    @Test
    fun bestOfferPanelShowsCheapestTour() {
        val page = openHotel(101)
        val view = page.requireView()
        val button = view.findViewById<android.view.View>(R.id.btn_buy_tour)!!
        app.waitFor("the best offer", 40_000) { page.model?.calreRio }
        assertTrue(button.isEnabled)
        val price = view.findViewById<TextView>(R.id.tv_buy_hotel_cost)!!.text.toString()
        assertTrue(price, price.any { it.isDigit() })
        assertFalse(price.contains("Туры не найдены"))
    }

    /** When the server refuses the best-offer search (a departure city it does not know): the panel ends its loading with no tours. */
    @Test
    fun refusedBestOfferSearchShowsNoTours() {
        app.close()
        app = AppLaunch("PREF_DEPARTURE_ID" to 99999, "PREF_DEPARTURE_NAME" to "Нигде")
        val cost = openHotel(101).requireView().findViewById<TextView>(R.id.tv_buy_hotel_cost)!!
        app.waitFor("no tours", 40_000) { cost.text.toString() == "Туры не найдены" }
    }

    /** "select tour" opens the tours list of this hotel. */
    @Test
    fun selectTourOpensToursList() {
        val page = openHotel(101)
        val view = page.requireView()
        val button = view.findViewById<android.view.View>(R.id.btn_buy_tour)!!
        app.waitFor("the best offer", 40_000) { page.model?.calreRio }
        assertTrue(button.isEnabled)
        button.performClick()
        val list = app.current<ToursListFragment>()
        assertEquals(101, list.requireArguments().getInt("EXTRA_HOTEL_ID"))
    }

    /** The heart adds the hotel to the user's favourites on the server, and a second tap removes it. */
    @Test
    fun heartTogglesFavourite() {
        signIn()
        val view = openHotel(102).requireView()
        val heart = view.findViewById<ImageView>(R.id.iv_add_favorite)!!
        assertFalse(102 in favouritesOnServer())
        heart.performClick()
        app.waitFor("the favourite on the server") { 102 in favouritesOnServer() }
        app.idle(500)
        heart.performClick()
        app.waitFor("the favourite removed") { 102 !in favouritesOnServer() }
    }

    /** The popup that follows the heart subscribes the user to the hotel's price; the server stores it. */
    @Test
    fun favouritePopupSubscribesToPrice() {
        signIn()
        val view = openHotel(102).requireView()
        view.findViewById<ImageView>(R.id.iv_add_favorite)!!.performClick()
        app.waitFor("the favourite on the server") { 102 in favouritesOnServer() }
        app.waitFor("the popup") { "Подписаться на цену" in app.texts() }
        app.click("Подписаться на цену")
        val store = app.server.store
        app.waitFor("the subscription on the server") { synchronized(store) { store.subscriptions.any { it.hotelId == 102 } } }
        app.waitFor("the notification") { app.snackbars.any { it.startsWith("Вы подписались на цену") } }
    }

    /** Error path: a second subscription to the same hotel and search is refused; the server's message is shown and nothing more is stored. */
    @Test
    fun secondSubscriptionShowsServerRefusal() {
        signIn()
        val heart = openHotel(102).requireView().findViewById<ImageView>(R.id.iv_add_favorite)!!
        val store = app.server.store
        fun subscriptions() = synchronized(store) { store.subscriptions.count { it.hotelId == 102 } }
        for (round in 1..2) {
            heart.performClick()
            app.waitFor("the favourite on the server") { 102 in favouritesOnServer() }
            app.waitFor("the popup") { "Подписаться на цену" in app.texts() }
            app.click("Подписаться на цену")
            if (round == 1) {
                app.waitFor("the subscription on the server") { subscriptions() == 1 }
                heart.performClick()
                app.waitFor("the favourite removed") { 102 !in favouritesOnServer() }
                app.idle(500)
            }
        }
        app.waitFor("the refusal") { app.snackbars.any { it.startsWith("Вы уже подписаны на цену этого отеля") } }
        assertEquals(1, subscriptions())
    }

    /** The share icon opens the system share sheet with the hotel's link. */
    @Test
    fun shareIconSharesHotelLink() {
        val page = openHotel(101)
        page.requireView().findViewById<android.view.View>(R.id.right_icon)!!.performClick()
        val chooser = shadowOf(app.main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/hotels/101"))
    }

    /** An anonymous user's tap on the heart asks them to sign in and stores nothing. */
    @Test
    fun anonymousHeartAsksToSignIn() {
        val view = openHotel(101).requireView()
        view.findViewById<ImageView>(R.id.iv_add_favorite)!!.performClick()
        app.waitFor("the sign-in sheet") { app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) }
    }
}
