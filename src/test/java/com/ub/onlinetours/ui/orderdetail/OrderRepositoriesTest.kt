/*
 * Runs the order repositories and the cancellation sheet's presenter against a TourServer started
 * for each test. setUp points the app at that server, builds the app graph, signs the first user
 * in by phone code and only then builds OrderDetailsComponent, so the repository and the presenter
 * come from the same signed-in component. The tests read orders through fresh OrdersRepositoryImpl
 * instances and details through the component's repository. Failed calls come back as Result
 * failures whose HTTP error bodies are checked for the server's texts. The sheet test drives the
 * presenter through a recording view and runs the main looper by hand until the expected states
 * arrive.
 */
package com.ub.onlinetours.ui.orderdetail

import android.content.Context
import android.os.Looper
import app.order.cancellation.CancelStateModel
import app.cancellation2.OrderDetailsRepositoryImpl
import app.di.component.AppComponent
import app.di.component.OrderDetailsComponent
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.request.ConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.request.RequestOTPBody
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.ui.orders.network.OrdersRepositoryImpl
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import server.TourServer
import stage.AppStage

/**
 * The order screens' data through the app graph on the LOCAL stand, signed in as the server's first
 * user (one past paid order, one booked order with manager changes): the orders tabs, the details
 * rows, passport checks and cancellation.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoriesTest {
    /**
     * Started in setUp and stopped in tearDown, so every test gets a new server and its own order
     * data.
     */
    private lateinit var server: TourServer
    private lateinit var api: ApiServiceProvider
    private lateinit var component: OrderDetailsComponent
    private lateinit var details: OrderDetailsRepositoryImpl
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TourServer(0).start()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        // commit() writes at once, so the stage is stored before AppComponent is created two lines
        // below.
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        AppComponentRegistry.appComponent = AppComponent(context)
        // The cast exposes tourApi, which signIn and the orders helper call directly.
        api = AppComponentRegistry.appComponent.apiServiceProvider.get() as ApiServiceProvider
        signIn("+79990000001")
        component = OrderDetailsComponent(AppComponentRegistry.appComponent)
        // Taken after signIn, so the repository works with the saved session.
        details = component.repositoryProvider.get() as OrderDetailsRepositoryImpl
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Both OTP calls are signed with the same timestamp. The code sent to confirmOTP is the one
     * the server recorded for that phone. Each `!!` makes setup throw if the server leaves out the
     * user id or either token.
     */
    private fun signIn(phone: String) = runBlocking {
        val ts = getTimeStamp()
        api.tourApi.requestOTP(ts, getMD5Signature(ts), RequestOTPBody("phone", phone = phone))
        val auth = api.tourApi.confirmOTP(ts, getMD5Signature(ts), ConfirmOTPBody("phone", phone = phone, code = server.issuedCode(phone)))
        (AppComponentRegistry.appComponent.preferenceServiceProvider.get() as PreferenceService)
            .saveUserSession(auth.userId!!, auth.authenticationToken!!, auth.refreshToken!!, "phone")
    }

    /**
     * Builds a new repository on every call, so no state is carried from one call to the next, for
     * example across a cancellation.
     */
    private fun orders() = runBlocking { OrdersRepositoryImpl(api, context).getOrders() }

    /**
     * Any throwable that is not an HttpException, including the null of a successful Result, fails
     * the cast and errors the test.
     */
    private fun failureBody(e: Throwable?) = (e as HttpException).response()!!.errorBody()!!.string()

    @Test
    fun ordersSplitIntoCurrentAndArchiveWithTheirStatusesAndAlerts() {
        val orders = orders()
        assertEquals(1, orders.notArchive.size)
        assertEquals(1, orders.archive.size)
        val booked = orders.notArchive.single()
        assertEquals("Ожидает оплаты", booked.state.statuses.single().title)
        assertEquals("manager_changes", booked.topAlerts.single().key)
        assertTrue(booked.cancellationAvailable)
        assertTrue(orders.archive.single().availableForReview)
    }

    @Test
    fun paidOrderDetailsListTheRowsInScreenOrderAndKeepTheDocuments() = runBlocking {
        // Built from the archived, paid order. The list must start with Header and end with
        // Prices.
        val rows = details.buildOrderDetailItems(orders().archive.single().id)
        assertEquals(OrderDetailsUiModel.Header::class, rows.first()::class)
        assertEquals(OrderDetailsUiModel.Prices::class, rows.last()::class)
        // The documents must be the second row, right after the header.
        val documents = (rows[1] as OrderDetailsUiModel.Documents).orderDetailsDocumentsModel
        // The trip to Egypt is over: its visa stub says the visa was received.
        assertEquals(listOf("download_link" to "Ваучер", "document_stub" to "Визовые документы"), documents.map { it.type to it.title })
        assertEquals(OrderDetailsVisaDocument.VISA_RECEIVED, documents.last().stateKey)
        val travellers = rows.filterIsInstance<OrderDetailsUiModel.Travellers>().map { it.traveller }
        assertEquals(listOf("PETROV", "PETROVA"), travellers.map { it.lastName })
        assertTrue(travellers.all { it.documentType == OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT })
        val prices = rows.filterIsInstance<OrderDetailsUiModel.Prices>().single().price!!
        assertEquals(0, prices.leftToPay)
        assertTrue(prices.services.first().cost.endsWith("₽"))
        // Building the rows also stores the same documents list in the component's shared save
        // data.
        assertEquals(documents, component.saveDataProvider.get().orderDetailsSaveModel.documentsData)
    }

    @Test
    fun passportSaveRejectsABadNumberWithItsFieldErrorAndStoresAGoodOne() = runBlocking {
        val orderId = orders().notArchive.single().id
        val traveller = details.loadOrderDetails(orderId).travellers.first()
        // "12345" has five digits. The call returns a failed Result instead of throwing, and the
        // server's error names the passport_number field.
        val bad = details.setTravellers(traveller.travellerId.toString(), orderId, "12345", "2035-01-01", "")
        assertTrue(failureBody(bad.exceptionOrNull()).contains("\"passport_number\":[\"9 цифр номера загранпаспорта\"]"))
        assertTrue(details.setTravellers(traveller.travellerId.toString(), orderId, "759999999", "2035-01-01", "").isSuccess)
        // The order is read again from the server, so this checks the stored value and not the
        // value that was sent.
        assertEquals("759999999", details.loadOrderDetails(orderId).travellers.first().passportNumber)
    }

    @Test
    fun aBookedOrderCancelsOnceAndThenReportsItCannotBeCancelled() = runBlocking {
        val orderId = orders().notArchive.single().id
        assertEquals("Заказ отменён", details.cancelOrder(orderId).getOrThrow().payload.title)
        // The cancelled order moves from the current tab to the archive, so the archive now holds
        // 2 orders.
        assertEquals(2, orders().archive.size)
        val again = details.cancelOrder(orderId)
        assertTrue(failureBody(again.exceptionOrNull()).contains("\"title\":\"Заказ нельзя отменить\""))
    }

    /** The cancellation sheet's presenter as the sheet drives it: its states and the confirmation row it shows. */
    private class SheetView : CancellationBookingView {
        /**
         * Records every state in arrival order; the sheet test reads it by index.
         */
        val states = mutableListOf<CancelStateModel>()
        /**
         * Keeps only the latest list, so each update replaces what came before.
         */
        var rows: List<CancellationBookingItem> = emptyList()
        override fun update(cancellationItemList: List<CancellationBookingItem>) { rows = cancellationItemList }
        override fun setCancelState(state: CancelStateModel) { states += state }
        override fun setShimmer(show: Boolean) = Unit
        override fun showNetworkErrorDialog() = Unit
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }

    /**
     * Idles the main looper in 20 ms steps for at most 10 s. When time runs out it returns
     * quietly, leaving the failure to the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun cancellationSheetConfirmsWithTheServersTextThenShowsTheServersRefusal() {
        val orderId = orders().notArchive.single().id
        // Builds the order's details first, which fills the component's shared save data, before
        // the presenter is taken from that same component.
        runBlocking { details.buildOrderDetailItems(orderId) }
        val presenter = component.cancellationBookingPresenterFactory.get()
        val view = SheetView()
        presenter.attachView(view)
        // Attaching the view reports DEFAULT at once.
        assertEquals(listOf(CancelStateModel.DEFAULT), view.states)

        presenter.loadCancelOrder(orderId)
        // The first attempt should end with three states: DEFAULT, LOADING and a result.
        idleUntil { view.states.size > 2 }
        assertEquals(CancelStateModel.LOADING, view.states[1])
        assertTrue(view.states[2] == CancelStateModel.SUCCESS || view.states[2] == CancelStateModel.NON_REFUNDABLE)
        assertEquals("Заказ отменён", (view.rows.single() as CancellationBookingItem.Confirm).title)

        presenter.loadCancelOrder(orderId)
        // The second attempt adds two more states. Only the one at index 4 is checked, and it must
        // be ERROR.
        idleUntil { view.states.size > 4 }
        assertEquals(CancelStateModel.ERROR, view.states[4])
        // The confirm row now carries the server's refusal text in place of the success title.
        assertEquals("Заказ нельзя отменить", (view.rows.single() as CancellationBookingItem.Confirm).title)
    }
}
