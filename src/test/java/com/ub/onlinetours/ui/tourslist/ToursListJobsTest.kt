package com.ub.onlinetours.ui.tourslist

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.scrolledTexts
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Tours of a search from Moscow to Turkey, 7 to 9 nights, as the home screen stores them. */
internal fun toursLaunch(serverData: String? = null) = AppLaunch(
    "PREF_DEPARTURE_ID" to 20001, "PREF_ARRIVAL_ID_ARRAY_04" to "[1]", "PREF_DURATION_FROM" to 7, "PREF_DURATION_TO" to 9,
    serverData = serverData,
)

/**
 * From the launcher to the tours list of hotel 101 the way a user gets there: the hotel's link opens its page,
 * "Выбрать тур" (enabled once the page's offer search has a price) opens the list; returns once tour cards show.
 */
internal fun AppLaunch.openToursList(): ToursListFragment {
    start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=101") }
    val page = current<HotelOverviewFragment>()
    waitFor("the hotel's offer") {
        page.requireView().findViewById<View>(R.id.btn_buy_tour)?.takeIf { it.isEnabled && it.isShown }
    }.performClick()
    val list = current<ToursListFragment>()
    waitFor("the tour cards") { list.cardViews().takeIf { it.isNotEmpty() } }
    return list
}

internal fun ToursListFragment.cardViews(): List<View> = requireView().findViewById<RecyclerView>(R.id.rv_tours_to_hotel_list)!!
    .let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.button) != null } }

/** Taps the view [id] of the first shown row of [rv] that has one. */
internal fun AppLaunch.tapInRow(rv: RecyclerView, id: Int) {
    (0 until rv.childCount).firstNotNullOf { rv.getChildAt(it).findViewById<View>(id)?.takeIf { v -> v.isShown } }.performClick()
    idle(1000)
}

/** The variants of the first tour of hotel 101's list (the tour group screen), once the server has actualized them. */
internal fun AppLaunch.openGroup(): ToursGroupFragment {
    val list = openToursList()
    tapInRow(list.requireView().findViewById(R.id.rv_tours_to_hotel_list)!!, R.id.button)
    val group = current<ToursGroupFragment>()
    waitFor("the actualized variants") { "Варианты тура" in texts() && texts().any { it.matches(Regex("[\\d ]+ ₽")) } }
    return group
}

/** The tours list of a hotel from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ToursListJobsTest {
    private val app = toursLaunch()

    @After
    fun tearDown() = app.close()

    private val ToursListFragment.list get() = requireView().findViewById<RecyclerView>(R.id.rv_tours_to_hotel_list)!!

    /** The hotel page's "Выбрать тур" lists the hotel's tours: dates, nights, meal, room, price and cancel option. */
    @Test
    fun hotelPageListsTheHotelsToursByDate() {
        app.openToursList()
        val texts = app.texts()
        assertTrue(texts.toString(), "Туры в Lara Sun Resort" in texts)
        assertTrue(texts.toString(), texts.any { it.matches(Regex("Найдено \\d+ тур.*")) })
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d+( \\p{L}+)? – \\d+ \\p{L}+ • \\d+ ноч.*")) })
        assertTrue(texts.toString(), texts.any { it.matches(Regex("от [\\d ]+ ₽")) })
        assertTrue(texts.toString(), "Standard" in texts && "Отмена со штрафом" in texts)
    }

    /** A day of the price graph restarts the search on that day; the list then shows that day's tours. */
    @Test
    fun aPriceGraphDayReloadsTheListForThatDay() {
        app.openToursList()
        // The search starts a week from today; the graph also shows the day before (as "21 Dec, Mon").
        val start = LocalDate.now().plusDays(7)
        val day = start.minusDays(1)
        fun ru(d: LocalDate) = DateTimeFormatter.ofPattern("d MMMM", Locale("ru")).format(d)
        fun week(d: LocalDate) = d.plusDays(7).let { if (it.month == d.month) "${d.dayOfMonth} – ${ru(it)}" else "${ru(d)} – ${ru(it)}" }
        val cell = "${day.dayOfMonth} ${DateTimeFormatter.ofPattern("MMM", Locale.getDefault()).format(day).replace(".", "").take(3)}"
        app.click(app.waitFor("the price graph") { app.texts().firstOrNull { it.startsWith("$cell, ") } })
        app.waitFor("the tours of $day", 30_000) { app.texts().any { it.startsWith(week(day)) } }
        assertTrue(app.texts().none { it.startsWith(week(start)) })
    }

    /** The room of a card opens the room type sheet with the hotel's room description and amenities. */
    @Test
    fun theRoomOfACardOpensItsRoomTypeSheet() {
        val list = app.openToursList()
        app.tapInRow(list.list, R.id.title_details)
        val texts = app.dialogTexts()
        assertTrue(texts.toString(), "Стандартный номер с видом на сад" in texts && "Удобства" in texts && "Wi-Fi" in texts)
    }

    /** The cancel option of a card opens the cancellation conditions of that tour. */
    @Test
    fun theCancelOptionOpensTheTourCancellationConditions() {
        val list = app.openToursList()
        app.tapInRow(list.list, R.id.cancellation_option)
        val texts = app.dialogTexts()
        assertTrue(texts.toString(), "Условия отмены" in texts)
        assertTrue(texts.toString(), texts.size > 4)
    }

    /**
     * For a guest: the "catch the price" row asks for the e-mail the server misses, then subscribes the e-mail
     * given in the row to the hotel's price.
     */
    @Test
    fun catchPriceRowSubscribesTheGuestsEmail() {
        val list = app.openToursList()
        app.waitFor("the search's end") { list.list.adapter!!.itemCount > 2 }
        list.list.scrollToPosition(2)
        fun row() = app.waitFor("the row") { list.list.findViewHolderForAdapterPosition(2)?.itemView }
        app.waitFor("the e-mail field") { row().findViewById<EditText>(R.id.input_text)?.isEnabled }
        row().performClick()
        app.waitFor("the e-mail asked for") { "Укажите e-mail" in app.texts() }
        row().findViewById<EditText>(R.id.input_text)!!.setText("guest@example.com")
        row().performClick()
        app.waitFor("the subscription") { app.server.store.subscriptions.isNotEmpty() }
        app.idle(1000)
        assertEquals("guest@example.com", app.server.store.subscriptions.single().contact)
        assertEquals(101, app.server.store.subscriptions.single().hotelId)
    }

    /** A tour with flights opens its variants (the tour group screen) for the offers of that card. */
    @Test
    fun aTourWithFlightsOpensItsVariants() {
        val list = app.openToursList()
        app.tapInRow(list.list, R.id.button)
        val group = app.current<ToursGroupFragment>()
        assertTrue(group.requireArguments().getStringArrayList("EXTRA_OFFER_ID").orEmpty().isNotEmpty() ||
            group.requireArguments().get("EXTRA_OFFER_ID") != null)
        assertEquals(101, group.requireArguments().getInt("EXTRA_HOTEL_ID"))
    }

    /** The filter button's sheet: a meal of its boolean-list row, applied, leaves only the tours with that meal. */
    @Test
    fun mealFilterOfTheSheetLeavesOnlyThatMeal() {
        val list = app.openToursList()
        val button = app.waitFor("the filter button") { list.requireView().findViewById<View>(R.id.filters_button)!!.takeIf { it.isShown } }
        assertTrue(app.texts().containsAll(listOf("Завтраки", "Найдено 12 тура")))
        button.performClick()
        app.idle(1000)
        val sheet = app.main.supportFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog") as DialogFragment
        val sections = app.scrolledTexts(sheet.requireView())
        assertTrue(sections.toString(), sections.containsAll(listOf("Питание", "Всё включено", "Номер", "Туроператор")))
        app.click("Всё включено")
        sheet.requireView().findViewById<View>(R.id.btn_filter_apply)!!.performClick()
        app.waitFor("the filtered tours") { "Найдено 6 тура" in app.texts() }
        assertTrue(app.texts().toString(), "Всё включено" in app.texts() && "Завтраки" !in app.texts())
    }

    /** Offline: filters applied while the network is down tell the user there is no connection, without a crash. */
    @Test
    fun filtersAppliedWhileOfflineShowTheNetworkError() {
        val list = app.openToursList()
        app.waitFor("the filter button") { list.requireView().findViewById<View>(R.id.filters_button)!!.takeIf { it.isShown } }.performClick()
        app.idle(1000)
        app.click("Всё включено")
        app.server.stop()
        (app.main.supportFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_filter_apply)!!.performClick()
        app.waitFor("the network error", 30_000) { ShadowToast.getTextOfLatestToast() == "Отсутствует интернет соединение" }
    }
}
