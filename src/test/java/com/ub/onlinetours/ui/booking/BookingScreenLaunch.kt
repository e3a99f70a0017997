package com.ub.onlinetours.ui.booking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceService
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.main.tours.models.MainSearchHistoryModel
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.tourslist.ToursListFragment

/** A recent hotel-only search of Lara Sun Resort for two adults, [days] from today, on the home screen (before start). */
fun AppLaunch.rememberLaraSunSearch(days: Long = 7) {
    val day = 24L * 3600 * 1000
    val now = System.currentTimeMillis()
    val search = SearchParametersState(
        20001, "Москва", intArrayOf(101), arrayOf("Lara Sun Resort"), 1, "Hotel", now + days * day, now + (days + 7) * day, 7, 9,
        TouristList().apply { addAdult(); addAdult() }, "exclude",
    )
    PreferenceService(app).saveMainSearchHistory(listOf(MainSearchHistoryModel(search, now)))
}

/**
 * The new booking screen (PREF_NEW_BOOKING_SCREEN_ENABLED) from the app's start: the recent search of
 * [rememberLaraSunSearch] -> the hotel page -> "Выбрать тур" -> a tour of the list -> the form of the order made from it.
 */
fun AppLaunch.openBookingScreen(): TouristsDetailsFragment {
    start()
    waitFor("the recent search") { "Lara Sun Resort" in texts() }
    click("Lara Sun Resort")
    val page = current<HotelOverviewFragment>()
    waitFor("the hotel's offer") {
        page.requireView().findViewById<View>(R.id.btn_buy_tour)?.takeIf { it.isEnabled && it.isShown }
    }.performClick()
    val list = current<ToursListFragment>().requireView().findViewById<RecyclerView>(R.id.rv_tours_to_hotel_list)!!
    waitFor("a tour") { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.button) } }
        .performClick()
    val form = current<TouristsDetailsFragment>()
    waitFor("the booking form") { texts(form.requireView()).containsAll(listOf("Покупатель", "К оплате")) }
    return form
}
