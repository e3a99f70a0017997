/*
 * The presenter comes from the app graph's provider, is given a hotel through init, and is
 * attached to a view that turns each callback into a labelled string in calls. subscribe sets the
 * email, starts the request and polls until the button is reported enabled again. It then returns
 * the first recorded entry that is not a button state, which is the request's outcome. The
 * server's subscription list is read directly to count what was stored.
 */
package com.ub.onlinetours.ui.subscribe

import android.os.Looper
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogPresenter
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.time.Duration
import java.util.Locale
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
 * The price subscription sheet's presenter as the app graph builds it, against the REST server stand-in: the
 * outcome of POST v2/offer_notifications reaches the sheet as a confirmation, a field error or a duplicate notice.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeToPriceDialogPresenterTest {
    private lateinit var server: TourServer
    /**
     * Each view callback appends its prefix, such as 'success', 'input' or 'button true', with its
     * text; subscribe clears the list before each request.
     */
    private val calls = mutableListOf<String>()
    // Moxy holds its views weakly: the test keeps its own.
    private val view = View()

    @Before
    fun setUp() {
        server = TourServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        // Keeps the port after the last colon of the URL, without slashes, for the Local stage.
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local").putInt("PREF_DEPARTURE_ID", 20001).commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // A new graph per test, so the presenter provider starts from the preferences seeded
        // above.
        AppComponentRegistry.appComponent = AppComponent(context)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to 20 seconds, sleeping 20 ms and then running 500 ms of main-looper time after
     * each failed check; it throws IllegalStateException on timeout.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * For calls such as [button false, input …, button true] it returns the input entry. Waiting
     * for 'button true' relies on the presenter enabling the button again after each request.
     */
    private fun subscribe(presenter: SubscribeToPriceDialogPresenter, email: String?): String {
        calls.clear()
        presenter.setEmail(email)
        presenter.subscribe()
        waitFor("the outcome") { "button true" in calls }
        return calls.first { it != "button false" && it != "button true" }
    }

    @Test
    fun aSubscriptionIsConfirmedOnceAndRepeatsOrMissingContactsAreRefused() {
        val presenter = AppComponentRegistry.appComponent.subscribeToPriceDialogPresenterProvider.get()
        presenter.init(101, "Lara Sun Resort", "from_hotel", "include")
        presenter.attachView(view)

        // A null email is refused: the first error argument is empty and the message arrives as
        // the second one.
        assertEquals("input  / Укажите e-mail", subscribe(presenter, null))
        val confirmation = subscribe(presenter, "anna@example.com")
        assertTrue(confirmation, confirmation.startsWith("success Вы подписались на цену / ") && "Lara Sun Resort" in confirmation)
        // The first subscription is stored on the server once.
        assertEquals(1, server.store.subscriptions.size)
        // A repeat with the same email comes through setErrorNotification. Only the title before '
        // /' is compared, and the server count stays at one.
        assertEquals("duplicate Вы уже подписаны на цену этого отеля", subscribe(presenter, "anna@example.com").substringBefore(" /"))
        assertEquals(1, server.store.subscriptions.size)
    }

    /** A device set to a locale with other digits (Arabic here) still sends the dates as the API reads them, and subscribes. */
    @Test
    fun aDeviceWithArabicDigitsSubscribesToo() {
        val presenter = AppComponentRegistry.appComponent.subscribeToPriceDialogPresenterProvider.get()
        presenter.init(101, "Lara Sun Resort", "from_hotel", "include")
        presenter.attachView(view)
        // The old default is restored in finally, so the Arabic locale cannot leak into later
        // tests even when the subscription fails.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("ar", "EG"))
        try {
            val confirmation = subscribe(presenter, "anna@example.com")
            assertTrue(confirmation, confirmation.startsWith("success Вы подписались на цену / "))
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(1, server.store.subscriptions.size)
    }

    /**
     * Inner, so its callbacks can append to the test's calls; the callbacks the tests don't check
     * do nothing.
     */
    private inner class View : SubscribeToPriceDialogView {
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
        override fun setContacts(email: String?, phone: String?) = Unit
        override fun setErrorNotification(title: String, message: String) { calls += "duplicate $title / $message" }
        override fun setInputError(emailError: String, phoneError: String) { calls += "input $emailError / $phoneError" }
        override fun setStateButton(enabled: Boolean) { calls += "button $enabled" }
        override fun setStateLoader(visible: Boolean) = Unit
        override fun showErrorNotFoundDialog(title: String, message: String) { calls += "notfound $title" }
        override fun showNetworkErrorDialog() { calls += "network" }
        override fun success(title: String, message: String) { calls += "success $title / $message" }
    }
}
