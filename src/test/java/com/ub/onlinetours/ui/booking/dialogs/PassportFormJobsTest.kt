package com.ub.onlinetours.ui.booking.dialogs

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.dialogs.passport.TouristPassportFieldsDialog
import com.ub.onlinetours.ui.booking.dialogs.savedtourists.SavedTouristDialog
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.views.inputs.InputSelect
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tourist's passport form of the booking screen (F4), its saved-tourists sheet (F5) and its
 * citizenship search (F6), on user 1's booked order REQ-1004 of the server stand-in. The app starts
 * from the launcher, signed in; the form is opened on the main screen as the booking screen's
 * tourist card opens it (that screen is not in the build yet).
 */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class PassportFormJobsTest {
    private val app = run { c_2.c = null; AppLaunch() }
    private val order = synchronized(app.server.store) { app.server.store.orders.values.first { it.number == 1004 } }
    private val traveller = order.travellers.first()

    init {
        val session = synchronized(app.server.store) { app.server.store.signIn(app.server.store.users.getValue(1)) }
        app.preferences.edit().putString("PREF_TOKEN", session["authentication_token"] as String).commit()
    }

    @After
    fun close() = app.close()

    /** The form for the order's first adult, with its fields loaded from the server. */
    private fun openForm(
        travellerId: Int = traveller["id"] as Int,
        item: BookingViewModel.TouristDataItem = BookingViewModel.TouristDataItem(position = 0, age = 30, documentType = BookingDocumentType.NONE),
    ): TouristPassportFieldsDialog {
        app.start()
        val form = TouristPassportFieldsDialog().apply {
            arguments = Bundle().apply {
                putInt("arg_tourist_id", travellerId)
                putString("arg_order_id", order.id)
                putParcelable("arg_tourist_data", item)
                putInt("arg_tourists_count", order.travellers.size)
                putString("arg_start_date", order.offer.date.toString())
            }
        }
        form.show(app.main.supportFragmentManager, "TouristPassportFieldsDialog")
        app.waitFor("the form's fields") { form.view?.let { "Загранпаспорт" in app.texts(it) } }
        return form
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in app.texts(it) }
            ?: error("no row \"$text\" in ${app.texts(list)}")

    private fun fields(form: TouristPassportFieldsDialog): RecyclerView = form.requireView().findViewById<RecyclerView>(R.id.fields_container)!!

    /** Taps the selector field in [row]. */
    private fun tapSelect(row: View) {
        var field: View = row
        while (field !is InputSelect) field = (field as android.view.ViewGroup).getChildAt(0)
        field.performClick()
        app.idle()
    }

    /** A tap on a row that reacts to the touch's release. */
    private fun release(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
    }

    @Test
    fun f4EmptyFormIsRefusedWithTheServersReasonsUnderTheFields() {
        val form = openForm()
        form.requireView().findViewById<View>(R.id.btn_add_new_tourist)!!.performClick()
        app.waitFor("the server's reasons") { "Заполните поле" in app.texts(form.requireView()) }
        assertTrue("9 цифр номера загранпаспорта" in app.texts(form.requireView()))
        assertTrue(form.isAdded)
        // Nothing is stored for a refused form.
        assertEquals("IVAN", traveller["first_name"])
    }

    @Test
    fun f5SavedTouristFillsTheFormAndTheServerStoresIt() {
        val form = openForm()
        var verified: Bundle? = null
        app.main.supportFragmentManager.setFragmentResultListener("on_verify_tourist", app.main) { _, b -> verified = b }
        release(row(fields(form), "Выбрать из сохранённых туристов"))
        val saved = app.waitFor("the saved tourists") {
            (app.main.supportFragmentManager.findFragmentByTag("SavedTouristDialog") as? SavedTouristDialog)
                ?.takeIf { it.view?.let { v -> "PETROVA MARIA" in app.texts(v) } == true }
        }
        val maria = row(saved.requireView().findViewById<RecyclerView>(R.id.tourists_container)!!, "PETROVA MARIA")
        maria.findViewById<View>(R.id.card_root)!!.performClick()
        app.waitFor("the tourist in the form") { "PETROVA" in app.texts(form.requireView()) }
        assertTrue("30.09.1987" in app.texts(form.requireView()))
        form.requireView().findViewById<View>(R.id.btn_add_new_tourist)!!.performClick()
        app.waitFor("the form's result") { verified }
        // The booking screen gets the tourist's id and the order as the server now has it.
        assertEquals(traveller["id"], verified!!.getInt("arg_tourist_id"))
        assertNotNull(verified!!.getString("arg_order_model"))
        assertEquals("MARIA", traveller["first_name"])
        assertEquals("751234568", traveller["passport_number"])
        assertTrue(!form.isAdded)
    }

    @Test
    fun f6CitizenshipIsSearchedAndPicked() {
        val form = openForm()
        tapSelect(row(fields(form), "Россия"))
        val search = app.waitFor("the citizenship search") {
            app.main.supportFragmentManager.findFragmentByTag("search_selector") as? SearchSelectorDialog
        }
        app.waitFor("the countries") { search.view?.let { "Казахстан" in app.texts(it) } }
        search.binding.searchInput.input!!.setText("бел")
        app.idle()
        assertEquals(listOf("Беларусь"), app.texts(search.requireView()).filter { it in setOf("Россия", "Беларусь", "Казахстан", "Армения") })
        app.clickIn(search.requireView(), "Беларусь")
        app.waitFor("the picked country in the form") { "Беларусь" in app.texts(form.requireView()) }
        assertEquals("2", form.presenter.getState().value.values["citizenship"])
    }
}
