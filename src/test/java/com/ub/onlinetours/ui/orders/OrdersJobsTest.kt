package com.ub.onlinetours.ui.orders

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.scrollToText
import com.ub.onlinetours.scrolledTexts
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.booking.applyPromoCode
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orderdetail.dialogs.PassportDetailsBottomSheet
import com.ub.onlinetours.ui.orderdetail.model.OrdersDetailsPhotoModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.ui.orders.adapter.alert.OrdersAlertAdapter
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.waitForFragment
import com.ub.onlinetours.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TourServer

/** Launches, opens the Profile tab and its "Мои заказы", and waits until the orders screen shows [shown]. */
internal fun AppLaunch.openOrders(shown: String = "Заказ № REQ-1004") {
    start()
    switchTab(R.id.menu_profile)
    waitFor("the profile") { "Мои заказы" in texts() }
    click("Мои заказы")
    waitFor("the orders") { shown in texts() }
}

/**
 * The orders jobs (G) from the app's start: Profile tab -> "Мои заказы" -> an order, signed in as the server
 * stand-in's user 1 (REQ-1001: a past paid order, in the archive; REQ-1004: a booked order with manager changes).
 */
// A tall screen; the order details list is scrolled to the rows further down.
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {
    private var app = AppLaunch()
    private val orders get() = app.server.store.orders.values.filter { it.userId == 1 }.sortedBy { it.number }

    init {
        app.signIn()
    }

    @After
    fun close() = app.close()

    /** Opens the order [number] from its tab of the orders screen; returns the details' view. */
    private fun openDetails(number: String, archive: Boolean = false): View {
        app.openOrders("Заказ № ${if (archive) "REQ-1004" else number}")
        if (archive) app.click("Архив")
        app.click("Заказ № $number")
        return app.waitFor("the order details") {
            details()?.view?.takeIf { v -> app.texts(v).any { it.contains("Заказ № $number") } }
        }
    }

    private fun details() = app.main.supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().firstOrNull()

    private fun dialog(tag: String): View =
        app.waitForFragment<DialogFragment>(app.main.supportFragmentManager, tag).dialog!!.window!!.decorView

    @Test
    fun ordersListShowsTheCurrentOrdersAndTheArchiveTab() {
        app.openOrders()
        assertTrue(app.texts().containsAll(listOf("Текущие", "Архив", "Ожидает оплаты")))
        assertTrue(app.texts().any { it.endsWith("Lara Sun Resort") })

        app.click("Архив")
        val archive = app.texts()
        assertTrue(archive.toString(), archive.containsAll(listOf("Заказ № REQ-1001", "Оплачен")))
        assertFalse(archive.contains("Заказ № REQ-1004"))
    }

    @Test
    fun orderCardOpensItsDetails() {
        val texts = app.scrolledTexts(openDetails("REQ-1004"))
        // status, alert, hotel, room, flights, services and the pay button
        assertTrue(texts.toString(), texts.containsAll(listOf("Ожидает оплаты", "Менеджер изменил заказ", "Family Room",
            "Обратно", "Услуги", "Медицинская страховка", "Принять изменения")))
        assertTrue(texts.any { it.endsWith("Lara Sun Resort") })
    }

    @Test
    fun acceptingTheManagersChangesStoresThemAndDropsTheAlert() {
        val view = openDetails("REQ-1004")
        app.clickIn(view, "Принять")
        app.waitFor("the refreshed order") { "Менеджер изменил заказ" !in app.texts(view) }
        assertFalse(orders.last().managerChanges)
    }

    /** Refused: changes already accepted elsewhere get a 400 from the server; the screen shows the error. */
    @Test
    fun refusedAcceptanceShowsTheError() {
        val view = openDetails("REQ-1004")
        synchronized(app.server.store) { orders.last().managerChanges = false }
        app.clickIn(view, "Принять")
        app.waitFor("the error dialog") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.takeIf { it == "Не удалось загрузить заказ" }
        }
    }

    @Test
    fun cancellingFromTheHeaderCancelsTheOrderOnTheServer() {
        app.clickIn(openDetails("REQ-1004"), "Бесплатная отмена")
        app.clickIn(dialog("DialogCancellationConditionsBinding"), "Отменить бронирование")
        app.clickIn(dialog("CommonDialog"), "Отменить")
        app.waitFor("the cancellation result") { "Заказ отменён" in app.texts(dialog("DialogCancellationConditionsBinding")) }
        assertEquals("cancelled", orders.last().state)
    }

    @Test
    fun voucherOfAPaidOrderGoesToTheDownloadManager() {
        app.clickIn(openDetails("REQ-1001", archive = true), "Ваучер")
        val manager = shadowOf(app.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        assertTrue(shadowOf(manager.getRequest(0L)).uri.toString().endsWith("/documents/${orders.first().id}/voucher.pdf"))
    }

    @Test
    fun travellerOpensThePassportSheetWithItsStoredDocument() {
        val view = openDetails("REQ-1004")
        app.scrollToText("PETROV", view)
        app.clickIn(view, "PETROV")
        val sheet = app.texts(dialog("PassportDetailsBottomSheet"))
        assertTrue(sheet.toString(), sheet.containsAll(listOf("751234567", "01.03.2031", "PETROV IVAN ")))
    }

    @Test
    fun payButtonOpensTheWebCheckoutOfTheOrder() {
        val view = openDetails("REQ-1004")
        app.clickIn(view, "Принять")
        app.waitForText("Оплатить", view)
        app.clickIn(view, "Оплатить")
        app.waitFor("the web checkout") {
            app.main.supportFragmentManager.fragments.any { it is com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment }
        }
    }

    @Test
    fun cancellationConditionsSheetListsThePolicies() {
        val view = openDetails("REQ-1004")
        app.scrollToText("Условия отмены", view)
        app.clickIn(view, "Условия отмены")
        val sheet = app.texts(dialog("DialogCancellationConditionsBinding"))
        // the first penalty period costs half the tour's price, the second the whole of it
        val price = synchronized(app.server.store) { orders.last().offer.price }
        val penalties = listOf(price / 2, price).map { "Штраф " + String.format(java.util.Locale.ROOT, "%,d", it).replace(',', ' ') + " ₽" }
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Условия отмены", "Бесплатная отмена", "Оплата не возвращается") + penalties))
    }

    /** Taps the first shown view [id] of the order details of class [type]. */
    private fun tapId(root: View, id: Int, type: Class<*> = View::class.java) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v.id == id && type.isInstance(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: error("no view $id")).performClick()
        app.idle()
    }

    /** The order's services row opens the services sheet (each service with its description); "flight details" the legs. */
    @Test
    fun servicesAndFlightOfTheOrderOpenTheirSheets() {
        val view = openDetails("REQ-1004")
        app.scrollToText("Услуги", view)
        app.clickIn(view, "Услуги")
        val services = app.texts(dialog("ServicesBottomSheet"))
        assertTrue(services.toString(), services.containsAll(listOf("Медицинская страховка", "Машина только для вас", "Индивидуальный трансфер")))
        app.scrollToText("Детали перелёта", view)
        tapId(view, R.id.details_flight_button)
        val flight = app.texts(dialog("FlightDetailsBottomSheet"))
        assertTrue(flight.toString(), flight.containsAll(listOf("Туда", "Обратно", "Шереметьево · SVO", "Южный ветер · SW101 · Чартер · Эконом", "15 кг")))
    }

    /**
     * The order's room was changed on the server while the user, down at its travellers, fixed a passport: the order
     * read again after the save shows the new room's photos in the room row (bound again on the way back up), not
     * those of the room it showed before.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun roomChangedBeforeAPassportSaveShowsTheNewRoomsPhotos() {
        val view = openDetails("REQ-1004")
        val list = view.findViewById<RecyclerView>(R.id.recycler)!!
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 3)
            app.idle(100)
        }
        synchronized(app.server.store) {
            val order = orders.last()
            val standard = order.offer.id.split("_").toMutableList().also { it[4] = "1" }.joinToString("_")
            order.offer = app.server.store.catalog.offerOrError(standard)
        }
        app.clickIn(view, "PETROV")
        val sheet = app.waitForFragment<PassportDetailsBottomSheet>(app.main.supportFragmentManager, "PassportDetailsBottomSheet")
        sheet.requireView().findViewById<InputText>(R.id.passport_input)!!.input!!.setText("751234599")
        sheet.requireView().findViewById<View>(R.id.save_button)!!.performClick()
        app.waitFor("the order read again") {
            details()!!.orderDetailsAdapter.currentList.any { (it as? OrderDetailsUiModel.Hotel)?.hotelRoom?.roomType?.name == "Standard" }
        }
        app.scrollToText("Standard", view)
        val photos = view.findViewById<View>(R.id.block_room)!!.findViewById<RecyclerView>(R.id.recycler)!!.adapter as OrdersAlertAdapter
        assertEquals(listOf("h101-r1.png"), photos.currentList.map { (it as OrdersDetailsPhotoModel).images.substringAfterLast('/') })
    }

    /** Offline: the orders that cannot be loaded tell the user there is no connection, instead of an empty screen. */
    @Test
    fun ordersThatCannotLoadShowTheNetworkError() {
        app.start()
        app.switchTab(R.id.menu_profile)
        app.waitFor("the profile") { "Мои заказы" in app.texts() }
        app.server.stop()
        app.click("Мои заказы")
        app.waitFor("the network error", 30_000) { ShadowToast.getTextOfLatestToast() == "Отсутствует интернет соединение" }
    }

    /** Offline: a passport that cannot be saved tells the user there is no connection; the sheet stays open. */
    @Test
    fun passportSaveThatCannotReachTheServerShowsTheNetworkError() {
        val view = openDetails("REQ-1004")
        app.scrollToText("PETROV", view)
        app.clickIn(view, "PETROV")
        val sheet = app.waitForFragment<PassportDetailsBottomSheet>(app.main.supportFragmentManager, "PassportDetailsBottomSheet")
        sheet.requireView().findViewById<InputText>(R.id.passport_input)!!.input!!.setText("751234599")
        app.server.stop()
        sheet.requireView().findViewById<View>(R.id.save_button)!!.performClick()
        app.waitFor("the network error", 30_000) { ShadowToast.getTextOfLatestToast() == "Отсутствует интернет соединение" }
        assertTrue(sheet.isAdded)
    }

    /** A flight whose departure airport code is not known names the city it leaves from, not the one it lands in. */
    @Test
    fun flightWithoutDepartureAirportShowsTheDepartureCity() {
        app.close()
        app = AppLaunch(serverData = TourServer.readData().replace("\"iata\":\"SVO\"", "\"iata\":\"\""))
        app.signIn()
        val view = openDetails("REQ-1004")
        app.scrollToText("Туда", view)
        assertEquals("Москва", view.findViewById<View>(R.id.flight_to)!!.findViewById<TextView>(R.id.none_to)!!.text.toString())
    }

    /** The hotel button of an order opens that hotel's page, from which its tours can be chosen again. */
    @Test
    fun hotelButtonOfAnOrderOpensTheHotelPage() {
        tapId(openDetails("REQ-1004"), R.id.details_hotel_button)
        val page = app.waitFor("the hotel page") { app.main.supportFragmentManager.fragments.filterIsInstance<HotelOverviewFragment>().firstOrNull() }
        assertEquals(101, page.requireArguments().getInt("EXTRA_HOTEL_ID"))
        app.waitFor("the hotel's offer") { "Выбрать тур" in app.texts() }
    }

    /** A promo code applied to the order from its prices block, then removed with the card's cross: cancelled on the server. */
    @Test
    fun promoCodeOfAnOrderIsRemovedWithItsCross() {
        val view = openDetails("REQ-1004")
        app.applyPromoCode(details()!!, "SUMMER")
        app.waitForText("Промокод SUMMER", view)
        assertEquals("SUMMER", orders.last().promo?.get("code"))
        view.findViewById<View>(R.id.promo_code_success)!!.findViewById<View>(R.id.close)!!.performClick()
        app.waitFor("the promo code cancelled on the server") { orders.last().promo == null }
        app.waitForText("Применить промокод", view)
        // the card's arrow now opens the promo code entry again
        assertNull(details()!!.childFragmentManager.findFragmentByTag("PromoCodeBottomSheet"))
        view.findViewById<View>(R.id.promo_code_success)!!.findViewById<View>(R.id.close)!!.performClick()
        app.waitForFragment<PromoCodeBottomSheet>(details()!!.childFragmentManager, "PromoCodeBottomSheet")
    }

    /**
     * The support call: the other user's visa waits for a traveller's passport, so its info offers a call to support,
     * which opens the dialer on the phone of the app's settings.
     */
    @Test
    fun visaWaitingForDocumentsOffersACallToSupport() {
        val user = app.signIn("+79990000002")
        val number = synchronized(app.server.store) { app.server.store.orders.values.first { it.userId == user.id }.number }
        val view = openDetails("REQ-$number")
        assertTrue(app.texts(view).toString(), app.texts(view).contains("Ждём документы"))
        app.clickIn(view, "Визовые документы")
        app.clickIn(dialog("InfoDialog"), "Позвонить в поддержку")
        val dial = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7 495 000-00-00", Uri.decode(dial.dataString))
    }

    /** A received visa only tells its info: the dialog offers no call to support. */
    @Test
    fun receivedVisaInfoOffersNoSupportCall() {
        app.clickIn(openDetails("REQ-1001", archive = true), "Визовые документы")
        val info = app.texts(dialog("InfoDialog"))
        assertTrue(info.toString(), info.containsAll(listOf("Виза по прибытии", "Визу ставят в аэропорту по прибытии", "Понятно")))
        assertFalse(info.contains("Позвонить в поддержку"))
    }
}
