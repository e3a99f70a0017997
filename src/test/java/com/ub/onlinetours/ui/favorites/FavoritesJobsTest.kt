package com.ub.onlinetours.ui.favorites

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSubscribeToPriceBinding
import com.ub.onlinetours.signIn
import com.ub.onlinetours.waitForFragment
import com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment
import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites jobs from the launcher: the Favorites tab, a group's hotels, the price subscription sheets. */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobsTest {
    private companion object {
        const val USER = "+79990000001"
        const val ANTALYA = "Анталья, Турция"
        const val HURGHADA = "Хургада, Египет"
    }

    // The searches leave from the data file's Moscow (id 1), as a user who picked it once.
    private var app = AppLaunch("PREF_DEPARTURE_ID" to 20001)

    @After
    fun tearDown() = app.close()

    private val store get() = app.server.store

    /** Signs in the data file's user (favourites: 101 in Antalya, 106 in Hurghada), launches and opens the Favorites tab. */
    private fun openFavourites(): FavoritesGroupFragment {
        app.signIn(USER)
        app.preferences.edit().putString("PREF_USER_AUTH", USER).commit()
        app.start()
        app.switchTab(R.id.menu_favorites)
        return app.current()
    }

    private fun favouritesOnServer() = synchronized(store) { store.findUser(USER)!!.favorites.toList() }

    /** Opens the Antalya group and waits for its hotel card. */
    private fun openAntalya(): FavoriteDetailsFragment {
        openFavourites()
        app.waitFor("the groups") { app.texts().contains(ANTALYA) }
        app.click(ANTALYA)
        val details = app.current<FavoriteDetailsFragment>()
        app.waitFor("the hotels") { app.texts().contains("5  Lara Sun Resort") }
        return details
    }

    /** The view [id] of the first hotel card of the group. */
    private fun FavoriteDetailsFragment.cardView(id: Int): View =
        requireView().findViewById<RecyclerView>(R.id.rv_favorite_content)!!.getChildAt(0).findViewById(id)!!

    /** The tab shows the favourites grouped by destination, each with its hotel count, and the total. */
    @Test
    fun favouritesTabShowsGroups() {
        openFavourites()
        app.waitFor("the groups") { app.texts().contains(HURGHADA) }
        val texts = app.texts()
        assertEquals(listOf(ANTALYA, "1 отель", HURGHADA, "1 отель"), texts.dropWhile { it != ANTALYA }.take(4))
        assertTrue(texts.contains("2 отеля в избранном"))
    }

    /** A guest: the tab asks to sign in, and its button opens the sign-in sheet. */
    @Test
    fun guestIsAskedToSignIn() {
        app.start()
        app.switchTab(R.id.menu_favorites)
        app.waitFor("the sign-in placeholder") { app.texts().contains("Войдите, чтобы сохранять отели в избранное и следить за ценами") }
        app.click("Войти")
        app.waitFor("the sign-in sheet") { app.main.supportFragmentManager.findFragmentByTag("AuthBottomSheetFragment") }
    }

    /** Deleting a group (its trash icon, then Delete) removes its hotels on the server and the group from the tab. */
    @Test
    fun deletingAGroupRemovesIt() {
        val details = openAntalya()
        details.requireView().findViewById<View>(R.id.right_icon)!!.performClick()
        app.idle()
        app.waitFor("the confirmation") { app.dialogTexts().contains("Удалить подборку?") }
        clickInDialog("Удалить")
        app.current<FavoritesGroupFragment>()
        app.waitFor("the group to go") { favouritesOnServer() == listOf(106) }
        app.waitFor("the groups left") { app.texts().contains(HURGHADA) && !app.texts().contains(ANTALYA) }
    }

    /** A group opens its hotels with their rating, location and the destination in the toolbar. */
    @Test
    fun groupOpensItsHotels() {
        openAntalya()
        val texts = app.texts()
        assertEquals(ANTALYA, texts.first())
        assertTrue(texts.containsAll(listOf("4.7", ANTALYA, "Подписаться")))
    }

    /** The heart removes the hotel (server and list); the snackbar's undo puts it back. */
    @Test
    fun heartRemovesHotelAndUndoRestoresIt() {
        val details = openAntalya()
        details.cardView(R.id.icon_favorite).performClick()
        // The snackbar's clock stands while the server removes the hotel and the list drops its card (type 6).
        val list = details.requireView().findViewById<RecyclerView>(R.id.rv_favorite_content)!!.adapter!!
        settle("the removal") { favouritesOnServer() == listOf(106) && (0 until list.itemCount).none { list.getItemViewType(it) == 6 } }
        app.waitFor("the empty group") { !app.texts().contains("5  Lara Sun Resort") && app.texts().contains("Отель удалён из избранного") }
        app.click("Вернуть")
        app.waitFor("the undo") { favouritesOnServer().toSet() == setOf(101, 106) && app.texts().contains("5  Lara Sun Resort") }
    }

    /** A hotel card opens the hotel page. */
    @Test
    fun hotelCardOpensHotelPage() {
        val details = openAntalya()
        details.cardView(R.id.hotel_name).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }
            .performClick()
        val hotel = app.current<HotelOverviewFragment>()
        assertEquals(101, hotel.requireArguments().getInt("EXTRA_HOTEL_ID"))
    }

    /** The subscription card of the tab can be closed; a hotel's Subscribe opens the price-tracking sheet, again after a subscription. */
    @Test
    fun subscriptionCardClosesAndSubscribeOpensInfoSheet() {
        openFavourites()
        app.waitFor("the card") { app.texts().contains("Следите за ценами на избранные отели") }
        app.main.findViewById<View>(R.id.activityIconImageView)!!.performClick()
        app.waitFor("the card to close") { !app.texts().contains("Следите за ценами на избранные отели") }
        assertTrue(app.texts().contains(ANTALYA))

        app.click(ANTALYA)
        app.waitFor("the hotels") { app.texts().contains("Подписаться") }
        subscribe("Туры с перелётом", "watcher@example.com")
        app.click("Подписаться")
        app.waitFor("the info sheet again") { app.dialogTexts().containsAll(listOf("Туры с перелётом", "Только отель")) }
    }

    /** The sheet's hotel-only option opens the subscription sheet; nights picked there, an e-mail and Subscribe store a hotel-only subscription. */
    @Test
    fun subscriptionSheetStoresSubscription() {
        openAntalya()
        val subscription = subscribe("Только отель", "anna.travel@example.org") { sheet ->
            // 12 nights picked from the sheet's nights row show in that row and go out with the subscription.
            app.clickIn(sheet, app.texts(sheet).first { it.endsWith("ночей") })
            val nights = app.waitForFragment<androidx.fragment.app.DialogFragment>(app.main.supportFragmentManager, "TourPeriodBottomSheetFragment")
            app.click("12")
            nights.dialog!!.findViewById<View>(R.id.btnStartSearch)!!.performClick()
            app.waitFor<Boolean>("12 nights in the sheet") { app.texts(sheet).any { "12" in it && it.endsWith("ночей") } }
        }
        assertEquals(101, subscription.hotelId)
        assertEquals("exclude", subscription.params.strategy)
        assertEquals(12, subscription.params.durationTo)
    }

    /** From a hotel card's Subscribe: the info sheet's [option], the subscription sheet's e-mail and Subscribe; gives what the server stored. */
    private fun subscribe(option: String, email: String, edit: (View) -> Unit = {}): server.Subscription {
        app.click("Подписаться")
        app.waitFor("the info sheet") { app.dialogTexts().contains(option) }
        app.click(option)
        val dialog = app.waitFor("the subscription sheet") {
            app.main.supportFragmentManager.findFragmentByTag(SubscribeToPriceDialog.TAG) as? SubscribeToPriceDialog
        }
        val binding = DialogSubscribeToPriceBinding.bind(dialog.requireView())
        app.waitFor("the contact") { binding.emailField.input?.text?.isNotEmpty() }
        edit(dialog.requireView())
        binding.emailField.input!!.setText(email)
        binding.subscribeButton.performClick()
        val subscription = app.waitFor("the subscription") { synchronized(store) { store.subscriptions.lastOrNull { it.contact == email } } }
        app.waitFor("the sheet to close") { app.main.supportFragmentManager.findFragmentByTag(SubscribeToPriceDialog.TAG) == null }
        return subscription
    }

    /** Runs what is due on the main thread without moving its clock (a snackbar stays up) until [done]. */
    private fun settle(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Taps the view of a shown dialog or sheet that shows [text]. */
    private fun clickInDialog(text: String) {
        val view = app.main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.firstNotNullOf { findText(it, text) }
        generateSequence(view) { v -> v.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        app.idle()
    }

    private fun findText(v: View, text: String): View? = when (v) {
        is android.widget.TextView -> v.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }
}
