package com.ub.onlinetours.ui.booking

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.views.switches.SwitchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The new booking screen (TouristsDetailsFragment, switched on by PREF_NEW_BOOKING_SCREEN_ENABLED) from the app's
 * start: the home screen's recent hotel-only search of Lara Sun Resort -> the hotel page -> "Выбрать тур" -> a tour
 * of the list -> the booking form of the order the server made from that offer.
 */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class BookingScreenJobsTest {
    private val app = AppLaunch("PREF_NEW_BOOKING_SCREEN_ENABLED" to true)
    private val order get() = app.server.store.orders.values.last()

    @After
    fun tearDown() = app.close()

    private fun openBookingScreen(days: Long = 7) = app.run { rememberLaraSunSearch(days); openBookingScreen() }

    /** The pay button's text for [sum] (the offer's price follows the season of its date). */
    private fun pay(sum: Int) = "Оплатить " + "%,d".format(Locale.US, sum).replace(',', ' ') + " ₽"

    private fun TouristsDetailsFragment.type(id: Int, text: String) =
        requireView().findViewById<InputText>(id)!!.input!!.setText(text)

    /**
     * Where [switch] draws its thumb (the white fill drawn last): the x its canvas is moved by, 0 at the off end, once
     * any move of the thumb has run its frames.
     */
    private fun thumbX(switch: SwitchView): Float {
        var x = 0f
        var thumbX = Float.NaN
        val canvas = object : Canvas(Bitmap.createBitmap(switch.width, switch.height, Bitmap.Config.ARGB_8888)) {
            override fun translate(dx: Float, dy: Float) { x += dx }
            override fun drawPath(path: Path, paint: Paint) { if (paint.style == Paint.Style.FILL && paint.color == Color.WHITE) thumbX = x }
        }
        repeat(15) { x = 0f; switch.draw(canvas) }
        return thumbX
    }

    /** Fills the buyer block, ticks the agreement and taps "Оплатить". */
    private fun TouristsDetailsFragment.payAs(phone: String, email: String) {
        type(R.id.et_customer_phone, phone)
        type(R.id.et_customer_email, email)
        type(R.id.et_customer_first_name, "анна")
        type(R.id.et_customer_last_name, "смирнова")
        binding.ivAgreementCheckbox.performClick()
        binding.btnPay.performClick()
        app.idle(1000)
    }

    /** The form shows the tour, the buyer block, the tourists to fill, the services and the price of the offer. */
    @Test
    fun theFormShowsTheOfferOfTheChosenTour() {
        val texts = app.texts(openBookingScreen().requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Lara Sun Resort", "Взрослый 1", "Взрослый 2", "Страховка от невыезда")))
        assertTrue(texts.toString(), pay(order.offer.price) in texts)
        assertEquals(2, order.travellers.size)
    }

    /** The buyer's contacts go to the order (names capitalised, phone with its +7), then the tourists are asked for. */
    @Test
    fun buyerContactsAreStoredOnTheOrder() {
        openBookingScreen().payAs("9991234567", "anna@example.com")
        app.waitFor("the order's buyer") { order.customer["email"] == "anna@example.com" }
        assertEquals("Анна", order.customer["first_name"])
        assertEquals("Смирнова", order.customer["last_name"])
        assertTrue(order.customer["phone"].toString(), order.customer["phone"].toString().filter(Char::isDigit) == "79991234567")
    }

    /** Autofill: a signed-in user's contacts fill the buyer block (the phone shown without its +7). */
    @Test
    fun aSignedInUsersContactsFillTheBuyerBlock() {
        val user = app.signIn()
        val form = openBookingScreen()
        fun field(id: Int) = form.requireView().findViewById<InputText>(id)!!.input!!.text.toString()
        app.waitFor("the buyer's e-mail") { field(R.id.et_customer_email) == user.email }
        assertEquals(user.phone!!.filter(Char::isDigit).drop(1), field(R.id.et_customer_phone).filter(Char::isDigit))
    }

    /** Error path: an e-mail the server refuses is shown under its field, and the order keeps no buyer. */
    @Test
    fun anEmailTheServerRefusesIsShownUnderItsField() {
        val form = openBookingScreen()
        form.payAs("9991234567", "anna@example")
        app.waitFor("the field's error") { "Неверный e-mail" in app.texts(form.requireView()) }
        assertTrue(order.customer["email"] != "anna@example")
    }

    /**
     * An extra service (and the form's first price): a user with miles (user 2's 800, below the 30 % cap) opens the form spending them; one more
     * adult for an extra service takes it on the order; the price to pay grows by its total (5 000 ₽) and keeps the miles off.
     */
    @Test
    fun anExtraServiceIsTakenAndThePriceRecalculated() {
        val user = app.signIn("+79990000002")
        val form = openBookingScreen()
        val before = app.texts(form.requireView()).first { it.startsWith("Оплатить") }
        assertEquals(pay(order.offer.price - user.miles), before)
        app.click("+")
        app.waitFor("the new price") { app.texts(form.requireView()).first { it.startsWith("Оплатить") }.takeIf { it != before } }
        assertEquals(pay(order.offer.price + 5_000 - user.miles), app.texts(form.requireView()).first { it.startsWith("Оплатить") })
        assertTrue(order.services.toString(), order.services.containsValue(true))
    }

    /**
     * The extra service taken, then one adult fewer for it: the service stays taken, and its switch still shows it on,
     * the thumb drawn at the switch's right end (as after the first tap), not at the off end.
     */
    @Test
    fun aTakenServiceWithOneAdultFewerStillShowsItsSwitchOn() {
        val form = openBookingScreen()
        /** The shown switch of the service row titled [title]. */
        fun switch(title: String, v: View = form.requireView()): SwitchView? = when {
            !v.isShown -> null
            v is ViewGroup && v.findViewById<TextView>(R.id.tv_service_title)?.text?.toString() == title &&
                v.findViewById<View>(R.id.tv_service_title)?.parent?.parent == v -> v.findViewById(R.id.switch_service)
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { switch(title, v.getChildAt(it)) }
            else -> null
        }
        val before = app.texts(form.requireView()).first { it.startsWith("Оплатить") }
        app.click("+")
        app.waitFor("the new price") { app.texts(form.requireView()).first { it.startsWith("Оплатить") }.takeIf { it != before } }
        app.click("−")
        app.idle(1000)
        val shown = switch("Страховка от невыезда")!!
        assertTrue(shown.checked)
        assertTrue("the thumb at the on (right) end", thumbX(shown) > shown.width / 4f)
    }

    /** The services' info: the included services' info icon opens their sheet, which lists the tour's included service. */
    @Test
    fun theIncludedServicesInfoSheetListsTheService() {
        openBookingScreen().requireView().findViewById<View>(R.id.iv_services_info)!!.performClick()
        app.waitFor("the included service in its sheet") { "Медицинская страховка" in app.dialogTexts() }
    }

    /** A tour more than two weeks off may be paid in part; the partial variant makes the amount to pay now 30 % of the whole. */
    @Test
    fun partialPaymentIsTheAmountToPayNow() {
        val form = openBookingScreen(days = 30)
        fun toPay() = app.texts(form.requireView()).firstOrNull { it.startsWith("Оплатить") }?.filter(Char::isDigit)?.toIntOrNull()
        val full = app.waitFor("the amount to pay") { toPay() }
        app.clickIn(form.requireView(), "Предоплата 30 %")
        assertEquals(full * 30 / 100, app.waitFor("the partial amount") { toPay()?.takeIf { it != full } })
        app.clickIn(form.requireView(), "Полная оплата")
        app.waitFor("the full amount again") { toPay() == full }
    }

    /** Both tourists filled from the saved ones, the buyer and the agreement: "Оплатить" books the order and opens its payment page. */
    @Test
    fun payBooksTheOrderAndOpensItsPaymentPage() {
        app.signIn()
        val form = openBookingScreen()
        for (name in listOf("PETROV IVAN", "PETROVA MARIA")) {
            val passport = app.openPassportForm(form, "Взрослый ")
            app.pickSavedTourist(passport, name)
            passport.requireView().findViewById<View>(R.id.btn_add_new_tourist)!!.performClick()
            app.waitFor("$name on the booking screen") { name in app.texts(form.requireView()) }
        }
        form.payAs("9991234567", "anna@example.com")
        app.current<PaymentWebViewFragment>()
        assertEquals("booked", order.state)
        assertEquals(listOf("PETROV", "PETROVA"), order.travellers.map { it["last_name"] })
    }
}
