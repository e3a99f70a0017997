package com.ub.onlinetours.ui.touristsdata

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.scrolledTexts
import com.ub.onlinetours.signIn
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.waitForFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerFragment
import com.ub.onlinetours.ui.tourslist.openGroup
import com.ub.onlinetours.ui.tourslist.tapInRow
import com.ub.onlinetours.ui.tourslist.toursLaunch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tourists' form (the default booking route) from the launcher: hotel page -> tours list -> variants. */
@RunWith(RobolectricTestRunner::class)
class TouristsDataJobsTest {
    private val app = toursLaunch()

    @After
    fun tearDown() = app.close()

    private val TouristsDataFragment.rows get() = requireView().findViewById<RecyclerView>(R.id.rv_tourists_container)!!

    /** Taps "buy" on the first actualized variant of hotel 101's first tour; returns once the form shows its order. */
    private fun openForm(): TouristsDataFragment {
        val group = app.openGroup()
        app.tapInRow(group.requireView().findViewById<RecyclerView>(R.id.rv_group_tours)!!, R.id.button)
        val form = app.current<TouristsDataFragment>()
        app.waitFor("the created order") { form.presenter.orderId.takeIf { it.isNotEmpty() } }
        app.waitFor("the tour's preview") { form.presenter.viewModel.previewInfo }
        // The user scrolls the form back to its top.
        form.rows.scrollToPosition(0)
        app.idle(1000)
        return form
    }

    /** A variant of a group tour creates its order on the server; the form shows that tour and a card per tourist. */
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

    /** The tour's preview row opens the tour details sheet: the hotel, its features and its flights. */
    @Test
    fun thePreviewRowOpensTheTourDetails() {
        val form = openForm()
        form.rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitForFragment<FlightDetailsBottomSheet>(app.main.supportFragmentManager, "FlightDetailsBottomSheet")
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
        app.waitForFragment<AuthBottomSheetFragment>(app.main.supportFragmentManager, AuthBottomSheetFragment.TAG)
        assertTrue(app.main.supportFragmentManager.fragments.none { it is PassengerFragment })
    }

    /** A signed-in user's tap on the saved-passengers button opens the passengers screen over the form; Back returns to it. */
    @Test
    fun aSignedInUserGetsThePassengersScreen() {
        app.signIn()
        val form = openForm()
        app.tapInRow(form.rows, R.id.btn_choice_passenger)
        app.current<PassengerFragment>()
        app.main.onBackPressedDispatcher.onBackPressed()
        app.idle(1000)
        assertTrue(app.main.supportFragmentManager.fragments.any { it === form && it.isVisible })
    }

    /** A signed-in user's contact block comes filled with his name, e-mail and phone from his profile. */
    @Test
    fun aSignedInUsersContactsAreFilledIn() {
        val user = app.signIn()
        val form = openForm()
        val texts = app.texts(form.rows)
        assertTrue(texts.toString(), user.email in texts && "Иван" in texts && "Петров" in texts)
    }

    /** Error path: "continue" with an empty contact block shows the server's reasons at the fields and saves no customer. */
    @Test
    fun emptyContactsShowTheServersReasons() {
        val form = openForm()
        app.click("Продолжить")
        app.waitFor("the contact errors") { app.texts(form.rows).takeIf { "Неверный e-mail" in it } }
        val order = app.server.store.orders[form.presenter.orderId]!!
        assertTrue(app.texts(form.rows).toString(), "Неверный номер телефона" in app.texts(form.rows))
        assertTrue(order.customer.isEmpty())
    }

    /**
     * Error path: the connection drops after the form's last reading of the tour, while it reads the citizenships and
     * the order's passengers; the user is told there is no connection.
     */
    @Test
    fun passengersThatCannotLoadShowTheNetworkError() {
        val variants = app.openGroup().requireView().findViewById<RecyclerView>(R.id.rv_group_tours)!!
        (0 until variants.childCount).firstNotNullOf { variants.getChildAt(it).findViewById<View>(R.id.button)?.takeIf { v -> v.isShown } }.performClick()
        // The main thread's tasks run one at a time from the tap on, so that the form's two readings of the tour are told apart.
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 60_000
        var preview: Any? = null
        var readings = 0
        while (readings < 2) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the tour read again" }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            val info = (app.currentFragment as? TouristsDataFragment)?.takeIf { it.view != null }?.presenter?.viewModel?.previewInfo
            if (info != null && info !== preview) preview = info.also { readings++ }
        }
        app.server.stop()
        app.waitFor("the network error", 30_000) { ShadowToast.getTextOfLatestToast() == "Отсутствует интернет соединение" }
    }

    /** The form's row at [position], scrolled into view as the user does. */
    private fun TouristsDataFragment.row(position: Int): View {
        rows.scrollToPosition(position)
        return app.waitFor("row $position") { rows.findViewHolderForAdapterPosition(position)?.itemView }
    }

    private fun View.type(id: Int, text: String) {
        findViewById<View>(id).let { (it as? InputText)?.input ?: it as EditText }.setText(text)
        app.idle(100)
    }

    /**
     * A guest fills the form: contacts, both adults (the citizenship comes preselected once the list of
     * citizenships has loaded) and the agreement. Rows: 0 preview, 1 contacts, 2-3 tourists, 4 agreement.
     */
    private fun fillForm(form: TouristsDataFragment) {
        app.waitFor("the citizenships") {
            form.row(2).findViewById<AutoCompleteTextView>(R.id.et_citizenship_tourist)!!.text.toString() == "Россия"
        }
        form.row(1).apply {
            type(R.id.et_email, "anna@example.ru")
            type(R.id.et_phone, "9161234567")
            type(R.id.et_first_name, "Anna")
            type(R.id.et_last_name, "Smirnova")
        }
        for ((position, names) in mapOf(2 to listOf("Anna", "Smirnova", "12.04.1988"), 3 to listOf("Oleg", "Smirnov", "03.09.1985"))) {
            form.row(position).apply {
                type(R.id.et_first_name, names[0])
                type(R.id.et_last_name, names[1])
                type(R.id.et_birthday_tourist, names[2])
            }
        }
        form.row(4).findViewById<View>(R.id.cb_agreement_tourists)!!.performClick()
        app.idle()
    }

    /** Picks [entry] in this field's dropdown, as the user taps it there. */
    private fun AutoCompleteTextView.pick(entry: String) {
        showDropDown()
        app.idle()
        val list = shadowOf(app.app).latestPopupWindow!!.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        val position = (0 until list.count).first { list.getItemAtPosition(it) == entry }
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
        app.idle()
    }

    /**
     * A family of four: the citizenship picked for the first tourist stays his, and the others keep the preselected
     * one, while the user scrolls the form (whose cards are reused for other tourists) down and back up.
     */
    @Test
    fun aPickedCitizenshipStaysWithItsTouristWhileTheFormScrolls() {
        app.preferences.edit().putInt("PREF_HOTEL_ADULTS_COUNT", 4).putInt("PREF_ADULTS_COUNT", 4).commit()
        val form = openForm()
        val citizenship = { position: Int -> form.row(position).findViewById<AutoCompleteTextView>(R.id.et_citizenship_tourist)!! }
        app.waitFor("the citizenships") { citizenship(2).text.toString() == "Россия" }
        citizenship(2).pick("Казахстан")
        repeat(2) { app.scrolledTexts(form.rows) }
        assertEquals(listOf("Казахстан", "Россия", "Россия", "Россия"), form.presenter.viewModel.touristsData.map { it.citizenship })
        assertEquals(listOf("Казахстан", "Россия", "Россия", "Россия"), (2..5).map { citizenship(it).text.toString() })
    }

    /** The tourists that the user enters are saved in the order on the server when he books. */
    @Test
    fun theEnteredTouristsAreSavedInTheOrder() {
        val form = openForm()
        fillForm(form)
        app.click("Продолжить")
        val order = app.server.store.orders[form.presenter.orderId]!!
        app.waitFor("the saved tourists") { order.travellers.all { it["last_name"] != null } }
        assertEquals(listOf("Anna Smirnova 12.04.1988 Россия", "Oleg Smirnov 03.09.1985 Россия"),
            order.travellers.map { "${it["first_name"]} ${it["last_name"]} ${it["birth_date"]} ${it["citizenship"]}" })
        assertEquals("anna@example.ru", order.customer["email"])
    }

    /** Error path: a tourist without a birth date keeps the form open, with no customer and no tourists saved. */
    @Test
    fun anIncompleteTouristKeepsTheForm() {
        val form = openForm()
        fillForm(form)
        form.row(3).type(R.id.et_birthday_tourist, "")
        app.click("Продолжить")
        app.waitFor("the customer check") { app.server.store.orders[form.presenter.orderId]!!.customer.isNotEmpty() }
        app.idle(1000)
        val order = app.server.store.orders[form.presenter.orderId]!!
        assertTrue(order.travellers.all { it["last_name"] == null })
        assertEquals("new", order.state)
        assertTrue(app.currentFragment === form)
    }

    /** The customer's name, typed in lower case, is capitalized, and the first tourist's card takes it in Latin letters (a foreign tour). */
    @Test
    fun theCustomersNameGoesToTheFirstTouristInLatin() {
        val form = openForm()
        app.waitFor("the citizenships") { form.presenter.viewModel.citizenship }
        form.row(1).type(R.id.et_first_name, "анна")
        assertEquals("Анна", form.row(1).findViewById<InputText>(R.id.et_first_name)!!.input!!.text.toString())
        app.waitFor("the first tourist's name") { form.row(2).findViewById<EditText>(R.id.et_first_name)!!.text.toString() == "Anna" }
        assertEquals("Анна", form.presenter.viewModel.registrationData.firstName)
    }

    /** Choosing the partial payment shows the amount to pay now, and the checkout is made for that variant. */
    @Test
    fun thePartialPaymentVariantIsPaid() {
        // The search looks six weeks ahead: the server offers a prepayment for a tour more than 14 days away.
        val day = 24 * 3600 * 1000L
        val today = System.currentTimeMillis() / day * day
        app.preferences.edit().putLong("PREF_TIME_FROM", today + 40 * day).putLong("PREF_TIME_TO", today + 47 * day).commit()
        val form = openForm()
        fillForm(form)
        val pay = form.row(form.rows.adapter!!.itemCount - 1)
        pay.findViewById<RadioButton>(R.id.rb_partitial_payment_radio_button)!!.performClick()
        app.idle()
        val order = app.server.store.orders[form.presenter.orderId]!!
        val partial = form.presenter.viewModel.paySettingsData!!.paymentVariants.single { it.value == "partial" }.cost!!
        val amount = partial.toString().reversed().chunked(3).joinToString(" ").reversed() + " ₽"
        app.waitFor("the amount to pay now") {
            form.row(form.rows.adapter!!.itemCount - 1).findViewById<TextView>(R.id.tv_tour_overview_type_total_cost)!!.text.toString() == amount
        }
        app.click("Продолжить")
        val page = app.current<PaymentWebViewFragment>()
        assertEquals("partial", order.variant)
        val url = app.waitFor("the checkout page") { shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl }
        assertTrue(url, url.endsWith("variant=partial&amount=$partial"))
    }

    /** The form's last row, its payment settings, scrolled into view. */
    private fun TouristsDataFragment.payRow(): View = row(rows.adapter!!.itemCount - 1)

    /** The amount to pay now, as the payment row shows it. */
    private fun TouristsDataFragment.toPay(): Int? =
        payRow().findViewById<TextView>(R.id.tv_tour_overview_type_total_cost)!!.text.filter(Char::isDigit).toString().toIntOrNull()

    /**
     * A user with miles (user 2's 800, below the 30 % cap) takes them off ("Получить…"), which shows the promo code
     * entry; TEN (10 %) is stored on the order and taken off the price; spending the miles again ("Списать…") cancels the
     * code on the server and the price is the miles' again.
     */
    @Test
    fun promoCodeIsAppliedAndRemovedOnTheForm() {
        val user = app.signIn("+79990000002")
        val form = openForm()
        val order = app.server.store.orders[form.presenter.orderId]!!
        app.clickIn(form.payRow(), "Получить")
        app.clickIn(form.payRow(), "Применить промокод")
        val sheet = app.waitForFragment<PromoCodeBottomSheet>(form.childFragmentManager, "PromoCodeBottomSheet")
        sheet.binding.promoCode.input!!.setText("TEN")
        sheet.binding.action.performClick()
        app.waitFor("the code on the order") { order.promo?.get("code") == "TEN" }
        app.waitFor("the price less 10 %") { form.toPay() == order.offer.price - order.offer.price / 10 }
        app.clickIn(form.payRow(), "Списать")
        app.waitFor("the code cancelled on the server") { order.promo == null }
        app.waitFor("the price less the miles") { form.toPay() == order.offer.price - user.miles }
    }

    /** A user with miles (user 2's 800) opens the form spending them; "Получить…" takes them off the price, "Списать…" back on. */
    @Test
    fun theMilesSwitchTakesTheMilesOffThePriceAndBack() {
        val user = app.signIn("+79990000002")
        val form = openForm()
        val price = app.server.store.orders[form.presenter.orderId]!!.offer.price
        assertEquals(price - user.miles, form.toPay())
        app.clickIn(form.payRow(), "Получить")
        app.waitFor("the price without the miles") { form.toPay() == price }
        app.clickIn(form.payRow(), "Списать")
        app.waitFor("the price less the miles") { form.toPay() == price - user.miles }
    }

    /** "continue" on a filled form books the order (finalize) and opens its checkout page. */
    @Test
    fun continueBooksTheOrderAndOpensItsCheckout() {
        val form = openForm()
        fillForm(form)
        app.click("Продолжить")
        val page = app.current<PaymentWebViewFragment>()
        val order = app.server.store.orders[form.presenter.orderId]!!
        assertEquals("booked", order.state)
        val url = app.waitFor("the checkout page") { shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl }
        assertTrue(url, url.startsWith(app.server.url.trimEnd('/') + "/pay/${order.id}?variant=full"))
    }
}
