/*
 * Tests BookingPresenter and PromoCodePresenter directly against a TourServer on a free local
 * port, with FormView and PromoSheet recording what the presenters call. setUp starts the server,
 * passes its port through a system property, stores the Local stage and only then builds the
 * AppComponent the presenters use. openedForm turns offerId into an order and waits for the first
 * adapter update; book and applyPromoCode then act on that order. waitFor advances the main looper
 * between polls, so callbacks posted there run while the test waits.
 */
package com.ub.onlinetours.ui.booking.presenters

import android.os.Looper
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.booking.interfaces.BookingView
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel
import com.ub.onlinetours.ui.booking.models.PayScreenData
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodePresenter
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeView
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TourServer
import stage.AppStage

/**
 * The booking form's presenter (BookingPresenter, as TouristsDetailsFragment builds it) against the server stand-in:
 * an offer becomes an order whose preview, price and payment settings the form shows.
 */
@RunWith(RobolectricTestRunner::class)
class BookingPresenterTest {
    /**
     * Created in setUp, so each test gets its own server.
     */
    private lateinit var server: TourServer
    /**
     * A new FormView per test instance, so its counters start at zero.
     */
    private val view = FormView()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; server.url then holds the real one.
        server = TourServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        // commit writes synchronously, so the stage is stored before the component below is built.
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // Set last, after the stage and port are in place.
        AppComponentRegistry.appComponent = AppComponent(context)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls condition; between tries it sleeps 20 ms of real time for server threads and idles the
     * main looper by 500 ms so posted callbacks run, failing after 20 s of real time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /** Two adults from Kazan, seven nights in Lara Sun Resort (Standard, all inclusive), a month from now. */
    private val offerId = "101_20001_" + LocalDate.now().plusDays(30).format(DateTimeFormatter.BASIC_ISO_DATE) + "_7_1_AI_2__i_1"

    private fun openedForm(): BookingPresenter {
        val presenter = BookingPresenter(101, "Lara Sun Resort", 0, "from_search", "", "")
        presenter.initPresenterData("", offerId, "", "none", "", null)
        presenter.attachView(view)
        // loaded becomes true on the first onUpdateAdapter, i.e. once the order's form data has
        // arrived.
        waitFor("the booking form") { view.loaded }
        return presenter
    }

    private fun book(presenter: BookingPresenter, email: String) {
        presenter.changeFirstName("Ivan")
        presenter.changeLastName("Petrov")
        presenter.changeEmail(email)
        presenter.changePhoneNumber("+7 (999) 000-00-09")
        presenter.onAgreementBoxChecked(true)
        // Snapshot taken before the click so the wait ends only on a new update, not on the one
        // from loading.
        val updates = view.updates
        presenter.onBookingButtonClick()
        waitFor("the answer to the buyer's contacts") { view.updates > updates }
    }

    @Test
    fun bookingWithoutTheTouristsSavesTheBuyerButAsksForTheTouristsInsteadOfPaying() {
        val presenter = openedForm()
        book(presenter, "ivan@example.com")
        // At least one showNotification call is the prompt to fill the tourists.
        assertTrue(view.notices > 0)
        // An empty error string means the e-mail was accepted.
        assertEquals("", presenter.viewModel.registrationData.emailInvalidError)
        assertTrue(presenter.viewModel.touristsData!!.adults.all { it.hasEmptyError })
        // Neither payment opener was reached.
        assertEquals(0, view.payments)
    }

    /** The promo-code sheet of the form's order (PromoCodeBottomSheet's presenter) applies [code]. */
    private fun applyPromoCode(orderId: String, code: String): PromoSheet {
        val sheet = PromoSheet()
        // Built on the form's orderId, so the code applies to the order BookingPresenter made.
        val promo = PromoCodePresenter(orderId)
        promo.attachView(sheet)
        promo.promoCode = code
        promo.setPromoCode()
        // Ends on either outcome: dismissDialog on success or promoCodeInputError on refusal.
        waitFor("the promo code's answer") { sheet.discounted != null || sheet.error != null }
        return sheet
    }

    @Test
    fun aPromoCodeLowersThePriceToPay() {
        val presenter = openedForm()
        val before = presenter.viewModel.paySettingsData!!.finalPriceInt
        val sheet = applyPromoCode(presenter.orderId, "TEN")
        assertEquals("TEN", sheet.discounted!!.code)
        // The amount left must be positive and strictly below the earlier final price.
        assertTrue(sheet.leftToPay in 1 until before)
    }

    @Test
    fun anUnknownPromoCodeShowsTheServersReasonOnTheField() {
        val presenter = openedForm()
        val sheet = applyPromoCode(presenter.orderId, "NOPE")
        assertEquals("Промокод не найден", sheet.error)
        assertEquals(null, sheet.discounted)
    }

    /**
     * Records only the success and error callbacks; the rest do nothing.
     */
    class PromoSheet : PromoCodeView {
        var discounted: PromoCodeResponse? = null
        var leftToPay = 0
        var error: String? = null
        override fun dismissDialog(promoCodeResponse: PromoCodeResponse, paymentVariants: List<OrderDetailResponse.PaymentVariant>,
            tourCost: Int, talnoTroForTour: Int, leftToPay: Int, oilTax: Int?, paidServices: List<TourOverviewResponse.Service>, order: Order?) {
            // Of the success callback's arguments only leftToPay and the promo response are kept.
            this.leftToPay = leftToPay
            discounted = promoCodeResponse
        }
        override fun promoCodeInputError(message: String) { error = message }
        override fun setStateButton(isEnabled: Boolean) = Unit
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }

    class FormView : BookingView {
        val orderIds = mutableListOf<String>()
        var loaded = false
        var updates = 0
        var notices = 0
        var payments = 0
        override fun onShowLoader() = Unit
        /**
         * Both payment routes add to payments, so a zero count shows neither page was opened.
         */
        override fun openCloudPayment(data: PayScreenData?, publicId: String?) { payments++ }
        override fun openPaymentWebView(orderId: Int?, htmlText: String?, description: String?) { payments++ }
        override fun setOrderIdForLandTours(orderId: String) { orderIds += orderId }
        override fun setAgreementBlock(data: AgreementDataViewModel?) = Unit
        /**
         * openedForm waits on loaded and book waits on updates growing.
         */
        override fun onUpdateAdapter() { loaded = true; updates++ }
        override fun onHideLoader() = Unit
        override fun showErrorDialog(description: String?) = Unit
        override fun showErrorDialog() = Unit
        override fun showNotification() { notices++ }
        override fun showSnackBarNotification(notification: String?, key: String?) = Unit
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }
}
