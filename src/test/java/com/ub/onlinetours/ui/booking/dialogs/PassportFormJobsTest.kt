/*
 * Drives the tourist's passport form of the new booking screen end to end through AppLaunch and
 * checks both the form's texts and what the local server stored. Each test gets a fresh instance,
 * so init signs user 1 in and saves the Lara Sun search before any test calls start(). openForm
 * then opens the booking screen and the first adult's card, keeping the booking fragment in
 * booking for later checks. Server-side checks read traveller, so they see what the form's
 * requests left in the store. fields and tapSelect reach into the form's RecyclerView of rows.
 */
package com.ub.onlinetours.ui.booking.dialogs

import android.view.View
import android.widget.EditText
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.booking.TouristsDetailsFragment
import com.ub.onlinetours.ui.booking.openBookingScreen
import com.ub.onlinetours.ui.booking.openPassportForm
import com.ub.onlinetours.ui.booking.pickSavedTourist
import com.ub.onlinetours.ui.booking.row
import com.ub.onlinetours.ui.booking.rememberLaraSunSearch
import com.ub.onlinetours.ui.booking.dialogs.passport.TouristPassportFieldsDialog
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.TouristPassportFieldsAdapter
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.views.inputs.InputSelect
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tourist's passport form, its saved-tourists sheet and its citizenship search, from the app's
 * start: user 1 signed in, the new booking screen of an order made from a tour (BookingScreenLaunch), its first
 * adult's card tapped.
 */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class PassportFormJobsTest {
    private val app = AppLaunch("PREF_NEW_BOOKING_SCREEN_ENABLED" to true)
    /**
     * Re-read on each access from the store's last order, so it shows the server's state after
     * each request; this relies on openBookingScreen's order being the last one made.
     */
    private val traveller get() = app.server.store.orders.values.last().travellers.first()
    /**
     * Set only inside openForm, so reading it before openForm throws.
     */
    private lateinit var booking: TouristsDetailsFragment

    /**
     * JUnit builds a new instance per test, so this runs once per test and before
     * openBookingScreen's start() reads the saved search.
     */
    init {
        app.signIn()
        app.rememberLaraSunSearch()
    }

    @After
    fun close() = app.close()

    /** The form that the first adult's card opens. */
    private fun openForm() = app.openPassportForm(app.openBookingScreen().also { booking = it }, "Взрослый 1")

    /**
     * fields_container is the form's RecyclerView; its adapter holds the rows as items.
     */
    private fun fields(form: TouristPassportFieldsDialog): RecyclerView = form.requireView().findViewById<RecyclerView>(R.id.fields_container)!!

    /** Taps the selector field in [row]. */
    private fun tapSelect(row: View) {
        // Descends through first children until it reaches an InputSelect; a non-group view met on
        // the way makes the cast throw ClassCastException.
        var field: View = row
        while (field !is InputSelect) field = (field as android.view.ViewGroup).getChildAt(0)
        field.performClick()
        // Lets the click's posted work run so the selector dialog can be looked up by its tag.
        app.idle()
    }

    @Test
    fun emptyFormIsRefusedWithTheServersReasonsUnderTheFields() {
        val form = openForm()
        // Back does not close the form: only its close button does, through the confirmation.
        form.requireDialog().onBackPressed()
        // Idling first means any dismissal would already have happened before isAdded is read.
        app.idle()
        assertTrue(form.isAdded)
        // Tapping the add button with nothing filled sends the empty form, and the server's
        // refusals show as texts.
        form.requireView().findViewById<View>(R.id.btn_add_new_tourist)!!.performClick()
        app.waitFor("the server's reasons") { "Заполните поле" in app.texts(form.requireView()) }
        assertTrue("9 цифр номера загранпаспорта" in app.texts(form.requireView()))
        assertTrue(form.isAdded)
        // Nothing is stored for a refused form.
        assertNull(traveller["first_name"])
    }

    @Test
    fun savedTouristFillsTheFormAndTheServerStoresIt() {
        val form = openForm()
        app.pickSavedTourist(form, "PETROVA MARIA")
        // The saved tourist's birth date appearing shows that the picked row filled the form's
        // fields.
        assertTrue("30.09.1987" in app.texts(form.requireView()))
        form.requireView().findViewById<View>(R.id.btn_add_new_tourist)!!.performClick()
        // The booking screen's card shows the tourist that the server now holds.
        app.waitFor("the tourist on the booking screen") { "PETROVA MARIA" in app.texts(booking.requireView()) }
        assertEquals("MARIA", traveller["first_name"])
        assertEquals("751234568", traveller["passport_number"])
        // After a stored tourist the form is no longer added.
        assertTrue(!form.isAdded)
    }

    /** A number typed into the document-number row goes to the server as the number that its mask lays out. */
    @Test
    fun typedPassportNumberIsStored() {
        val form = openForm()
        app.pickSavedTourist(form, "PETROVA MARIA")
        val list = fields(form)
        // Position of the Field tagged passport_number; if none exists this is -1,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        val row = (list.adapter as TouristPassportFieldsAdapter).items.indexOfFirst { (it as? Field)?.tag == "passport_number" }
        val number = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<EditText>(R.id.input_text)!!
        number.requestFocus()
        number.setText("759876543")
        app.idle()
        // The mask shows the nine digits as 75 9876543, with a space after the first two.
        assertEquals("75 9876543", number.text.toString())
        form.requireView().findViewById<View>(R.id.btn_add_new_tourist)!!.performClick()
        // Waits until first_name is non-null, meaning the server now holds the tourist.
        app.waitFor("the tourist on the server") { traveller["first_name"] }
        // Only digits are compared, so the check holds with or without the mask's space.
        assertEquals("759876543", traveller["passport_number"].toString().filter(Char::isDigit))
    }

    @Test
    fun citizenshipIsSearchedAndPicked() {
        val form = openForm()
        // Before any pick the citizenship row shows Россия.
        tapSelect(app.row(fields(form), "Россия"))
        val search = app.waitFor("the citizenship search") {
            app.main.supportFragmentManager.findFragmentByTag("search_selector") as? SearchSelectorDialog
        }
        // Казахстан appearing marks the country list as loaded.
        app.waitFor("the countries") { search.view?.let { "Казахстан" in app.texts(it) } }
        search.binding.searchInput.input!!.setText("бел")
        app.idle()
        // Filtering to four known names ignores other texts, such as the typed query; бел must
        // leave only Беларусь of them.
        assertEquals(listOf("Беларусь"), app.texts(search.requireView()).filter { it in setOf("Россия", "Беларусь", "Казахстан", "Армения") })
        app.clickIn(search.requireView(), "Беларусь")
        app.waitFor("the picked country in the form") { "Беларусь" in app.texts(form.requireView()) }
        // The form's state keeps the picked country's id, here "2", not its name.
        assertEquals("2", form.presenter.getState().value.values["citizenship"])
    }
}
