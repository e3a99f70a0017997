package com.ub.onlinetours.ui.booking

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceService
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.dialogs.passport.TouristPassportFieldsDialog
import com.ub.onlinetours.ui.booking.dialogs.savedtourists.SavedTouristDialog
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

/** Taps the tourist card that shows [card]; returns the passport form it opens, with its fields loaded from the server. */
fun AppLaunch.openPassportForm(booking: TouristsDetailsFragment, card: String): TouristPassportFieldsDialog {
    // The card opens nothing while an earlier form is still in place.
    waitFor("the earlier form gone") { main.supportFragmentManager.findFragmentByTag("TouristPassportFieldsDialog") == null }
    clickIn(booking.requireView(), card)
    return waitFor("the form's fields") {
        (main.supportFragmentManager.findFragmentByTag("TouristPassportFieldsDialog") as? TouristPassportFieldsDialog)
            ?.takeIf { form -> form.view?.let { "Загранпаспорт" in texts(it) } == true }
    }
}

/** The row of [list] that shows [text]. */
fun AppLaunch.row(list: RecyclerView, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
        ?: error("no row \"$text\" in ${texts(list)}")

/** Fills [form] from the saved tourist [name] ("LAST FIRST") of the user's earlier trips, as the form's list row does. */
fun AppLaunch.pickSavedTourist(form: TouristPassportFieldsDialog, name: String) {
    // The row reacts to the touch's release.
    row(form.requireView().findViewById(R.id.fields_container)!!, "Выбрать из сохранённых туристов")
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    val saved = waitFor("the saved tourists") {
        (main.supportFragmentManager.findFragmentByTag("SavedTouristDialog") as? SavedTouristDialog)
            ?.takeIf { it.view?.let { v -> name in texts(v) } == true }
    }
    row(saved.requireView().findViewById(R.id.tourists_container)!!, name).findViewById<View>(R.id.card_root)!!.performClick()
    waitFor("the tourist in the form") { name.substringBefore(' ') in texts(form.requireView()) }
}
