package com.ub.onlinetours.ui.subscribe

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.account.sync.SubscribeRepository
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceAdapter
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceItem
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Price subscriptions jobs from the launcher: Profile -> "Подписки на цены". */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsJobsTest {
    private val app = AppLaunch("PREF_DEPARTURE_ID" to 20001)

    @After
    fun tearDown() = app.close()

    private val store get() = app.server.store

    /** Signs in the data file's first user, who watches the prices of hotels 101 and 102, and opens the subscriptions. */
    private fun openSubscriptions(beforeOpening: () -> Unit = {}): SubscribeToPriceFragment {
        app.signIn()
        app.start()
        val start = LocalDate.now().plusDays(10)
        runBlocking {
            for (hotel in listOf(101, 102)) {
                (AppComponentRegistry.appComponent.subscribeRepositoryImplFactory.get() as SubscribeRepository).subscribeToPrice(SubscribeToPriceBody(
                    null, null, 20001, hotel, start.toString(), start.plusDays(4).toString(), 7, 9, 2, emptyList(), "include",
                )).getOrThrow()
            }
        }
        beforeOpening()
        app.switchTab(R.id.menu_profile)
        app.waitFor("the profile") { app.texts().contains("Подписки на цены") }
        app.click("Подписки на цены")
        val screen = app.current<SubscribeToPriceFragment>()
        app.waitFor("the subscriptions") { app.texts().containsAll(listOf("5 Lara Sun Resort", "4 Kemer Pine Garden")) }
        return screen
    }

    private fun SubscribeToPriceFragment.list() = requireView().findViewById<RecyclerView>(R.id.recycler_subscribe_to_price)!!

    /** The card of [hotel] on the screen. */
    private fun SubscribeToPriceFragment.card(hotel: String): RecyclerView.ViewHolder {
        val list = list()
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { holder ->
            holder.itemView.findViewById<android.widget.TextView>(R.id.subscribe_to_price_title)?.text?.contains(hotel) == true
        }
    }

    /** The profile's subscriptions screen lists the watched hotels with their prices and the count. */
    @Test
    fun subscriptionsScreenListsWatchedHotels() {
        openSubscriptions()
        val texts = app.texts()
        assertTrue(texts.toString(), texts.contains("2 подписки"))
        assertEquals(listOf("Анталья, Турция", "5 Lara Sun Resort", "Обновлено сегодня"),
            texts.dropWhile { it != "Анталья, Турция" }.take(3))
        assertTrue(texts.toString(), texts.any { it.endsWith(" ₽") })
    }

    /** More subscriptions than one page holds (10 a page) are fetched page by page, all of them listed and counted. */
    @Test
    fun subscriptionsBeyondTheFirstPageAreListedToo() {
        val screen = openSubscriptions {
            val start = LocalDate.now().plusDays(20)
            runBlocking {
                for (week in 0 until 10) {
                    (AppComponentRegistry.appComponent.subscribeRepositoryImplFactory.get() as SubscribeRepository).subscribeToPrice(SubscribeToPriceBody(
                        null, null, 20001, 101, start.plusWeeks(week.toLong()).toString(),
                        start.plusWeeks(week.toLong()).plusDays(4).toString(), 7, 9, 2, emptyList(), "include",
                    )).getOrThrow()
                }
            }
        }
        app.waitFor("the count of all twelve") { app.texts().contains("12 подписки") }
        assertTrue(screen.list().adapter!!.itemCount >= 12)
    }

    /** Error path: with the network gone while the list loads, the screen shows its error row instead of loading on. */
    @Test
    fun aFailedLoadShowsTheErrorRow() {
        app.signIn()
        app.start()
        app.switchTab(R.id.menu_profile)
        app.waitFor("the profile") { app.texts().contains("Подписки на цены") }
        app.server.stop()
        app.click("Подписки на цены")
        val screen = app.current<SubscribeToPriceFragment>()
        app.waitFor("the error row") { (screen.list().adapter as SubscribeToPriceAdapter).currentList == listOf(SubscribeToPriceItem.Error) }
        assertEquals("Отсутствует интернет соединение", ShadowToast.getTextOfLatestToast())
    }

    /** Swiping a card and confirming unsubscribes on the server and takes the card away. */
    @Test
    fun swipeAndConfirmUnsubscribes() {
        val screen = openSubscriptions()
        val holder = screen.card("Lara Sun Resort")
        // The user's swipe to the left, as the list's ItemTouchHelper hands it to its callback: a drag, then the release.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").let { field ->
            field.isAccessible = true
            val helper = (0 until screen.list().itemDecorationCount).map { screen.list().getItemDecorationAt(it) }
                .first { it is ItemTouchHelper }
            field.get(helper) as ItemTouchHelper.Callback
        }
        callback.onChildDraw(Canvas(), screen.list(), holder, -400f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        callback.onChildDraw(Canvas(), screen.list(), holder, -400f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, false)
        app.waitFor("the confirmation") { app.dialogTexts().contains("Отписаться от цены?") }
        val dialog = app.main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        clickText(dialog.dialog!!.window!!.decorView, "Отписаться")
        app.waitFor("the unsubscription") { synchronized(store) { store.subscriptions.map { it.hotelId } } == listOf(102) }
        app.waitFor("the card to go") { !app.texts().contains("5 Lara Sun Resort") && app.texts().contains("1 подписка") }
    }

    /** A card's tours button opens its hotel's page, and its hotel block the hotel's tours. */
    @Test
    fun cardOpensHotelAndItsTours() {
        val screen = openSubscriptions()
        screen.card("Lara Sun Resort").itemView.findViewById<View>(R.id.view_tours_button)!!.performClick()
        val hotel = app.current<HotelOverviewFragment>()
        assertEquals(101, hotel.requireArguments().getInt("EXTRA_HOTEL_ID"))

        app.main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        val again = app.current<SubscribeToPriceFragment>()
        app.waitFor("the cards") { app.texts().contains("4 Kemer Pine Garden") }
        again.card("Kemer Pine Garden").itemView.findViewById<View>(R.id.subscribe_to_hotel_block)!!.performClick()
        val tours = app.current<ToursListFragment>()
        assertEquals(102, tours.requireArguments().getInt("EXTRA_HOTEL_ID"))
    }

    /**
     * A card whose price changed since subscribing shows the change, and a tap on it explains the change in a
     * hint balloon over it (the server's price_diff_hint).
     */
    @Test
    fun priceChangeExplainsItselfInAHint() {
        // The hotel was 1 500 dearer on the day of subscribing.
        val screen = openSubscriptions {
            synchronized(store) {
                val s = store.subscriptions.first { it.hotelId == 101 }
                store.subscriptions[store.subscriptions.indexOf(s)] = server.Subscription(s.id, s.userId, s.contact, s.hotelId, s.params, s.price!! + 1500)
            }
        }
        assertTrue(app.texts().toString(), app.texts().contains("1 500 ₽"))
        screen.card("Lara Sun Resort").itemView.findViewById<View>(R.id.price_diff_container)!!.performClick()
        val hint = app.waitFor("the hint") { org.robolectric.Shadows.shadowOf(app.app).latestPopupWindow?.takeIf { it.isShowing } }
        val texts = mutableListOf<String>()
        fun collect(v: View) { if (v is android.widget.TextView) texts += v.text.toString(); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(hint.contentView)
        assertTrue(texts.toString(), texts.contains("Разница между ценой сейчас и ценой на день подписки"))
    }

    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = when (v) {
            is android.widget.TextView -> v.takeIf { it.text.toString() == text }
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        generateSequence(find(root)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        app.idle()
    }
}
