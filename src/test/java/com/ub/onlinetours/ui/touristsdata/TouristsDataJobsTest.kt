package com.ub.onlinetours.ui.touristsdata

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerFragment
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.ui.tourslist.openToursList
import com.ub.onlinetours.ui.tourslist.tapInRow
import com.ub.onlinetours.ui.tourslist.toursLaunch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tourists' form (section F, the default booking route) from the launcher: hotel page -> tours list -> variants. */
@RunWith(RobolectricTestRunner::class)
class TouristsDataJobsTest {
    private val app = toursLaunch()

    @After
    fun tearDown() = app.close()

    private val TouristsDataFragment.rows get() = requireView().findViewById<RecyclerView>(R.id.rv_tourists_container)!!

    /** Taps "buy" on the first actualized variant of hotel 101's first tour; returns once the form shows its order. */
    private fun openForm(): TouristsDataFragment {
        val list = app.openToursList()
        app.tapInRow(list.requireView().findViewById(R.id.rv_tours_to_hotel_list)!!, R.id.button)
        val group = app.current<ToursGroupFragment>()
        app.waitFor("the actualized variants") { "Варианты тура" in app.texts() && app.texts().any { it.matches(Regex("[\\d ]+ ₽")) } }
        app.tapInRow(group.requireView().findViewById<RecyclerView>(R.id.rv_group_tours)!!, R.id.button)
        val form = app.current<TouristsDataFragment>()
        app.waitFor("the created order") { form.presenter.orderId.takeIf { it.isNotEmpty() } }
        app.waitFor("the tour's preview") { form.presenter.viewModel.previewInfo }
        // The user scrolls the form back to its top.
        form.rows.scrollToPosition(0)
        app.idle(1000)
        return form
    }

    /** F1, F2: a variant of a group tour creates its order on the server; the form shows that tour and a card per tourist. */
    @Test
    fun aGroupTourVariantCreatesItsOrderAndOpensTheForm() {
        val form = openForm()
        val order = app.server.store.orders[form.presenter.orderId]!!
        assertEquals(101, order.offer.hotel.id)
        val texts = app.texts(form.rows)
        assertTrue(texts.toString(), "Lara Sun Resort" in texts)
        assertTrue(texts.toString(), texts.any { it.contains("7 ночей") && it.contains("2 туриста") })
        assertTrue(texts.toString(), "Взрослый 1" in texts)
    }

    /** F1: the tour's preview row opens the tour details sheet: the hotel, its features and its flights. */
    @Test
    fun thePreviewRowOpensTheTourDetails() {
        val form = openForm()
        form.rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitFor("the tour details") { app.main.supportFragmentManager.findFragmentByTag("FlightDetailsBottomSheet") as? FlightDetailsBottomSheet }
        app.idle(1000)
        val texts = app.dialogTexts()
        assertTrue(texts.toString(), "Детали тура" in texts && "Lara Sun Resort" in texts)
        assertTrue(texts.toString(), "Standard" in texts && "Туда" in texts && "Шереметьево · SVO" in texts)
    }

    /** A guest's tap on a tourist card's saved-passengers button opens the sign-in sheet instead of the passengers screen. */
    @Test
    fun aGuestGetsTheSignInSheetForSavedPassengers() {
        val form = openForm()
        app.tapInRow(form.rows, R.id.btn_choice_passenger)
        app.waitFor("the sign-in sheet") { app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) }
        assertTrue(app.main.supportFragmentManager.fragments.none { it is PassengerFragment })
    }

    /** A signed-in user's tap on the saved-passengers button opens the passengers screen over the form; Back returns to it. */
    @Test
    fun aSignedInUserGetsThePassengersScreen() {
        val user = app.server.store.findUser("+79990000001")!!
        val session = synchronized(app.server.store) { app.server.store.signIn(user) }
        app.preferences.edit().putString("PREF_TOKEN", session["authentication_token"] as String).commit()
        val form = openForm()
        app.tapInRow(form.rows, R.id.btn_choice_passenger)
        app.current<PassengerFragment>()
        app.main.onBackPressedDispatcher.onBackPressed()
        app.idle(1000)
        assertTrue(app.main.supportFragmentManager.fragments.any { it === form && it.isVisible })
    }

    /** F3: a signed-in user's contact block comes filled with his name, e-mail and phone from his profile. */
    @Test
    fun aSignedInUsersContactsAreFilledIn() {
        val user = app.server.store.findUser("+79990000001")!!
        val session = synchronized(app.server.store) { app.server.store.signIn(user) }
        app.preferences.edit().putString("PREF_TOKEN", session["authentication_token"] as String).commit()
        val form = openForm()
        val texts = app.texts(form.rows)
        assertTrue(texts.toString(), user.email in texts && "Иван" in texts && "Петров" in texts)
    }

    /** F3 error path: "continue" with an empty contact block shows the server's reasons at the fields and saves no customer. */
    @Test
    fun emptyContactsShowTheServersReasons() {
        val form = openForm()
        app.click("Продолжить")
        app.waitFor("the contact errors") { app.texts(form.rows).takeIf { "Неверный e-mail" in it } }
        val order = app.server.store.orders[form.presenter.orderId]!!
        assertTrue(app.texts(form.rows).toString(), "Неверный номер телефона" in app.texts(form.rows))
        assertTrue(order.customer.isEmpty())
    }
}
