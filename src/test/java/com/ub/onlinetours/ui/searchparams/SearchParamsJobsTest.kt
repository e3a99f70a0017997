package com.ub.onlinetours.ui.searchparams

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SearchParametersStore
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.searchparams.fragments.ArrivalFragment
import com.ub.onlinetours.ui.searchparams.fragments.ResortFragment
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.ui.main.tours.homeLaunch
import com.ub.onlinetours.ui.main.tours.openHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The search-parameter sheets as the user opens them from the home screen's search card (launcher -> MainActivity ->
 * Tours tab), against the REST server stand-in: each sheet's choice lands in the card.
 */
@RunWith(RobolectricTestRunner::class)
class SearchParamsJobsTest {
    private val app = homeLaunch("Москва")

    @After
    fun tearDown() = app.close()

    private fun home() = app.openHome()

    private fun sheet(tag: String): DialogFragment = app.waitFor("the sheet $tag") {
        (app.main.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }
    }

    /** Taps the sheet's view [id] once the user sees it enabled. */
    private fun tap(sheet: DialogFragment, id: Int) {
        val view = sheet.dialog!!.findViewById<View>(id)!!
        app.waitFor("the view ${app.app.resources.getResourceEntryName(id)} shown and enabled") { view.isShown && view.isEnabled }
        view.performClick()
        app.idle()
    }

    /** The departure sheet lists the server's cities; the one picked goes to the card. */
    @Test
    fun departureCityIsPicked() {
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = home()
        home.binding.departureArea.performClick()
        sheet("DepartureSearchFragment")
        app.waitFor("the cities") { "Санкт-Петербург" in app.dialogTexts() }
        app.click("Санкт-Петербург")
        app.waitFor("the new departure") { home.binding.departureValue.text.toString() == "Санкт-Петербург" }
    }

    /** The destination sheet finds a country by its name; its resort page takes one resort for the card. */
    @Test
    fun destinationAndResortArePicked() {
        val home = home()
        home.binding.destinationArea.performClick()
        val sheet = sheet("ArrivalSearchBottomSheetFragment")
        val arrival = app.waitFor("the destination page") {
            sheet.childFragmentManager.fragments.filterIsInstance<ArrivalFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        arrival.requireView().findViewById<InputText>(R.id.et_search_field)!!.input!!.setText("Егип")
        app.waitFor("the country") { "Египет" in app.dialogTexts() }
        app.click("Египет")
        app.waitFor("the resorts") { "Хургада" in app.dialogTexts() }
        app.click("Хургада")
        val resorts = sheet.childFragmentManager.fragments.filterIsInstance<ResortFragment>().single()
        resorts.requireView().findViewById<View>(R.id.btnStartSearch)!!.performClick()
        app.waitFor("the new destination") { home.binding.destinationValue.text.toString() != "Турция" }
        assertTrue(home.binding.destinationValue.text.toString(), "Хургада" in home.binding.destinationValue.text)
    }

    /**
     * The date sheet; the 10th, then the 14th of next month, tapped in that month's calendar, make the departure
     * period that the sheet's button shows and saves into the card, and the next search asks for it.
     */
    @Test
    fun departureDayIsPicked() {
        val home = home()
        home.binding.dateArea.performClick()
        val sheet = sheet("TourDateBottomSheetFragment")
        val months = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_calendars)!!
        app.waitFor("the calendar") { months.isShown && months.adapter!!.itemCount > 1 }
        months.scrollToPosition(1)
        fun nextMonth() = app.waitFor("next month") { months.findViewHolderForAdapterPosition(1)?.itemView }
        app.clickIn(nextMonth(), "10")
        // The calendar hides while the picked dates load; the second tap waits until it shows again.
        app.waitFor("the calendar after the first day") { months.isShown }
        app.clickIn(nextMonth(), "14")
        val day = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 10) }
        val from = day.time
        val to = day.apply { set(Calendar.DAY_OF_MONTH, 14) }.time
        val shown = SimpleDateFormat("d MMM", Locale("ru"))
        val dates = "${shown.format(from)} – ${shown.format(to)}"
        tap(sheet, R.id.btnStartSearch)
        app.waitFor("the new dates") { home.binding.dateValue.text.toString() == dates }
        home.binding.btnStartSearch.performClick()
        val iso = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        app.waitFor("the search for those dates") {
            synchronized(app.server.store) {
                app.server.store.searches.values.any {
                    it.params.startFrom.toString() == iso.format(from) && it.params.startTo.toString() == iso.format(to)
                }
            }
        }
    }

    /** The nights sheet; the tapped number of nights ends the range shown in the card. */
    @Test
    fun nightsArePicked() {
        val home = home()
        val before = home.binding.countValue.text.toString()
        home.binding.countArea.performClick()
        val sheet = sheet("TourPeriodBottomSheetFragment")
        app.click("12")
        tap(sheet, R.id.btnStartSearch)
        app.waitFor("the new nights") { home.binding.countValue.text.toString() != before }
        assertTrue(home.binding.countValue.text.toString(), "12" in home.binding.countValue.text)
    }

    /** The tourists sheet; one adult more shows in the card. */
    @Test
    fun touristsArePicked() {
        val home = home()
        assertTrue(home.binding.touristValue.text.startsWith("2"))
        home.binding.touristArea.performClick()
        val sheet = sheet("TouristsBottomSheetFragment")
        tap(sheet, R.id.iv_adult_plus)
        assertEquals("3", sheet.dialog!!.findViewById<android.widget.TextView>(R.id.tv_adults_count)!!.text.toString())
        tap(sheet, R.id.btnStartSearch)
        app.waitFor("the new tourists") { home.binding.touristValue.text.startsWith("3") }
    }

    /** A child's age is taken from its row's chip, shown on the row, and lets the sheet search with the child. */
    @Test
    fun childAgeIsPicked() {
        val home = home()
        val before = home.binding.touristValue.text.toString()
        home.binding.touristArea.performClick()
        val sheet = sheet("TouristsBottomSheetFragment")
        tap(sheet, R.id.iv_child_plus)
        val chips = app.waitFor("the age chips") {
            sheet.dialog!!.findViewById<ViewGroup>(R.id.age_chip_list)?.takeIf { it.childCount > 5 }
        }
        val chip = chips.getChildAt(5) as com.google.android.material.chip.Chip
        chip.performClick()
        app.idle()
        assertTrue(chip.isChecked)
        assertEquals(chip.text.toString(), sheet.dialog!!.findViewById<TextView>(R.id.tv_age)!!.text.toString())
        tap(sheet, R.id.btnStartSearch)
        app.waitFor("the card with the child") { home.binding.touristValue.text.toString() != before }
    }

    /**
     * A child of 5 taken for the tour, then a child of 2 for the hotel stay (the ticket switch flipped): each
     * search keeps its own child's age, as the next start of the app reads them back.
     */
    @Test
    fun hotelChildAgeLeavesTheTourChildAge() {
        val home = home()
        fun takeChild(age: Int) {
            val before = home.binding.touristValue.text.toString()
            home.binding.touristArea.performClick()
            val sheet = sheet("TouristsBottomSheetFragment")
            tap(sheet, R.id.iv_child_plus)
            val chips = app.waitFor("the age chips") {
                sheet.dialog!!.findViewById<ViewGroup>(R.id.age_chip_list)?.takeIf { it.childCount > age }
            }
            chips.getChildAt(age).performClick()
            app.idle()
            tap(sheet, R.id.btnStartSearch)
            app.waitFor("the card with the child") { home.binding.touristValue.text.toString() != before }
        }
        app.waitFor("the tour form") { home.binding.toursParamsArea.visibility == View.VISIBLE }
        takeChild(5)
        home.binding.ttvToursTicketType.performClick()
        app.waitFor("the hotel form") { home.binding.hotelParamsArea.visibility == View.VISIBLE }
        app.idle()
        takeChild(2)
        val next = SearchParametersStore(app.preferences)
        assertEquals(listOf(5), next.mainIncludeState.tourists.children.map { it.age })
        assertEquals(listOf(2), next.mainExcludeState.tourists.children.map { it.age })
    }

    private fun searchedFor(adults: Int) = synchronized(app.server.store) {
        app.server.store.searches.values.any { it.params.adults == adults }
    }

    /** A device set to a locale with other digits (Arabic here) still sends the search's dates as the API reads them. */
    @Test
    fun aDeviceWithArabicDigitsSearchesToo() {
        val home = home()
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("ar", "EG"))
        try {
            home.binding.btnStartSearch.performClick()
            app.waitFor("the search") { searchedFor(2) }
        } finally {
            Locale.setDefault(locale)
        }
    }

    /**
     * On the results, the edit sheet's five rows show the search as the card had it; one tourist more taken
     * there, its "Find" runs the search again with them.
     */
    @Test
    fun editSheetRerunsTheSearch() {
        val home = home()
        val card = with(home.binding) { listOf(destinationValue, dateValue, dateValue, countValue, touristValue) }
            .map { it.text.toString() }
        assertTrue(card.toString(), card.none { it.isBlank() })
        home.binding.btnStartSearch.performClick()
        val results = app.current<HotelSearchFragment>()
        app.waitFor("the first search") { searchedFor(2) }
        results.requireView().findViewById<View>(R.id.toolbar)!!.findViewById<View>(R.id.right_icon)!!.performClick()
        app.idle()
        val edit = sheet("ToursSearchBottomDialog")
        val rows = listOf(R.id.destination_value, R.id.date_value, R.id.living_date_value, R.id.count_value, R.id.tourist_value)
            .map { edit.dialog!!.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(card, rows)
        tap(edit, R.id.tourist_area)
        val tourists = sheet("TouristsBottomSheetFragment")
        tap(tourists, R.id.iv_adult_plus)
        tap(tourists, R.id.btnStartSearch)
        tap(edit, R.id.btn_find_tours)
        app.waitFor("the search for three") { searchedFor(3) }
    }
}
