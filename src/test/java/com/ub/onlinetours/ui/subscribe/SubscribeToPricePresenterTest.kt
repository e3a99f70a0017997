package com.ub.onlinetours.ui.subscribe

import android.os.Looper
import app.account.sync.SubscribeRepository
import app.di.PresentersModule
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.subscribe.adapter.SubscribeHotelItem
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceView
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r8.SubscribeToPriceViewModel
import server.TourServer
import stage.AppStage

/**
 * The price subscriptions list's presenter from the screen graph, against the REST server stand-in: a signed-in
 * user's subscriptions with their count, and unsubscribing one.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeToPricePresenterTest {
    private lateinit var server: TourServer
    // Moxy holds its views weakly: the test keeps its own.
    private val view = View()

    @Before
    fun setUp() {
        server = TourServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        val session = synchronized(server.store) { server.store.signIn(server.store.findUser("+79990000001")!!) }
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local")
            .putString("PREF_TOKEN", session["authentication_token"] as String).commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        c_2.b = AppComponent(context)
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun hotels() = view.models.lastOrNull()?.items.orEmpty().filterIsInstance<SubscribeHotelItem>()

    @Test
    fun mySubscriptionsAndUnsubscribingOne() {
        val repository = c_2.b.subscribeRepositoryImplFactory.get() as SubscribeRepository
        val start = LocalDate.now().plusDays(10)
        runBlocking {
            for (hotel in listOf(101, 102)) {
                repository.subscribeToPrice(SubscribeToPriceBody(null, null, 1, hotel, start.toString(), start.plusDays(4).toString(),
                    7, 9, 2, emptyList(), "include")).getOrThrow()
            }
        }
        val presenter = c_2.b.createScreenComponent(PresentersModule()).subscribeToPricePresenterProvider.get() as SubscribeToPricePresenter
        presenter.attachView(view)
        waitFor("the subscriptions") { hotels().size == 2 }
        assertEquals(setOf("Lara Sun Resort", "Kemer Pine Garden"), hotels().map { it.name }.toSet())
        assertEquals(2, view.models.last().countsSubscribe)

        presenter.removeSubscribe(hotels().first { it.name == "Lara Sun Resort" })
        waitFor("the unsubscription") { hotels().size == 1 }
        assertEquals(listOf("Kemer Pine Garden"), hotels().map { it.name })
        assertEquals(1, server.store.subscriptions.size)
    }

    private class View : SubscribeToPriceView {
        val models = mutableListOf<SubscribeToPriceViewModel>()
        override fun update(viewModel: SubscribeToPriceViewModel) { models += viewModel }
        override fun showSnackBarNotification(message: String?) = Unit
        override fun showErrorDialog(message: String?) = Unit
        override fun showNetworkErrorDialog() = Unit
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }
}
