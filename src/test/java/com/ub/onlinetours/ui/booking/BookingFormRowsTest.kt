/*
 * Renders booking-form rows in a real activity under Robolectric with Russian resources and
 * asserts their text, visibility, colour and click results. The first test drives TimeRangeAdapter
 * in kind 2 with three tourists in a RecyclerView and reads each row's TouristCardViewHolder. The
 * second shows SearchSelectorDialog configured through its arguments and types queries. It polls
 * until the asynchronous list update lands, then taps a row and reads the fragment result.
 */
package com.ub.onlinetours.ui.booking

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.adapters.TouristCardAdapter
import com.ub.onlinetours.ui.booking.adapters.viewholders.TouristCardViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.ui.booking.models.BookingViewModel.TouristDataItem
import com.ub.onlinetours.ui.filters.adapters.TimeRangeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Rows of the booking form's tourist block and the passport form's searchable selector (citizenship). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class BookingFormRowsTest {
    /**
     * The theme is set before setup() runs onCreate, so the views inflated into this activity
     * resolve AppTheme's attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(R.style.AppTheme)
    }.setup().get()

    /** Tourist cards (TimeRangeAdapter's kind 2): the title and lines a card shows, and the click it hands on. */
    @Test
    fun touristCardsShowNumberedPlaceholdersOrTheEnteredData() {
        val tourists = listOf(
            TouristDataItem(position = 0, age = 30, documentType = BookingDocumentType.INTERNATIONAL_PASSPORT),
            TouristDataItem(
                position = 1, firstName = "Ivan", lastName = "Petrov", birthDate = "1990-05-17", age = 34,
                passportNumber = "75 1234567", documentType = BookingDocumentType.INTERNATIONAL_PASSPORT,
            ),
            TouristDataItem(position = 2, isKid = true, age = 5, documentType = BookingDocumentType.NONE, hasEmptyError = true),
        )
        val clicks = mutableListOf<Pair<TouristDataItem, Int>>()
        // Kind 2 is the tourist-card mode. The test assigns the tourists to both
        // selectedDepartureTimes and onFilterChooseListener and the card listener to timeRange,
        // whose calls fill clicks.
        val adapter = TimeRangeAdapter(2).apply {
            selectedDepartureTimes = tourists
            onFilterChooseListener = tourists
            timeRange = TouristCardAdapter.OnClickTouristCardListener { item, position -> clicks += item to position }
        }
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // The 4000-pixel height lets all three rows be laid out. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the cast in card would then fail.
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 4000) })
        ShadowLooper.idleMainLooper()
        fun card(i: Int) = list.findViewHolderForAdapterPosition(i) as TouristCardViewHolder

        // Titles are numbered position + 1 here: position 0 shows 1, and the child at position 2
        // shows 3.
        assertEquals("Взрослый 1", card(0).titleView.text.toString())
        assertTrue(card(0).enterDataText.isShown)
        assertFalse(card(0).subtitle.isShown)

        assertEquals("Petrov Ivan", card(1).titleView.text.toString())
        // The ISO birth date 1990-05-17 is shown as 17.05.1990, and the next line joins the
        // document type's label with the passport number.
        assertEquals("17.05.1990", card(1).subtitle.text.toString())
        assertEquals("Загранпаспорт 75 1234567", card(1).subtitle2.text.toString())
        assertFalse(card(1).enterDataText.isShown)

        // A child without data: numbered with its age; an unfilled card marked as an error shows its prompt in red.
        assertEquals("Ребёнок 3, 5 лет", card(2).titleView.text.toString())
        assertEquals(activity.getColor(R.color.TextError), card(2).enterDataText.currentTextColor)

        // A click on the card's root hands on the item and its adapter position, and it is
        // recorded exactly once.
        card(1).root.performClick()
        assertEquals(listOf(tourists[1] to 1), clicks)
    }

    /** The searchable selector: typing filters by name, a query with no match shows the empty view, a tap returns the id. */
    @Test
    fun selectorFiltersByNameAndReturnsTheTappedVariant() {
        var picked: Pair<String?, String?>? = null
        // The result comes back through the activity's fragment manager. The bundle carries the
        // tag under arg_current_tag and the chosen id under RESULT.
        activity.supportFragmentManager.setFragmentResultListener(SearchSelectorDialog.ON_VALUE_SELECTED_ON_SEARCH, activity) { _, b ->
            picked = b.getString("arg_current_tag") to b.getString(SearchSelectorDialog.RESULT)
        }
        val dialog = SearchSelectorDialog().apply {
            arguments = bundleOf(
                "ARG_TAG" to "citizenship",
                "ARG_TITLE" to "Гражданство",
                "ARG_INITIAL" to "ru",
                "ARG_VARIANT_LIST" to arrayListOf(Variant("ru", "Россия", true), Variant("am", "Армения", false), Variant("kz", "Казахстан", false)),
            )
        }
        dialog.show(activity.supportFragmentManager, SearchSelectorDialog.TAG)
        ShadowLooper.idleMainLooper()
        val input = dialog.binding.searchInput.input!!

        fun names() = dialog.adapter.currentList.map { (it as Variant).name }
        // The list's diff runs on a background thread.
        fun waitFor(what: String, condition: () -> Boolean) {
            // The loop allows ten seconds of wall time. Each round sleeps so the background diff
            // can finish, then advances the main looper by 100 ms so its result is delivered.
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
                Thread.sleep(10)
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
        }
        waitFor("the full list") { names().size == 3 }

        // Only Армения contains ар, and only if case is ignored, since the name starts with a
        // capital letter. The same holds for каз and Казахстан below.
        input.setText("ар")
        waitFor("the filtered list") { names() == listOf("Армения") }

        input.setText("xyz")
        waitFor("the empty list") { names().isEmpty() }
        // With no match, the empty view replaces the list instead of showing beside it.
        assertEquals(View.VISIBLE, dialog.binding.emptyView.visibility)
        assertEquals(View.GONE, dialog.binding.recyclerView.visibility)

        input.setText("каз")
        // The list can hold the new item before its row is laid out, so the wait also requires a
        // holder at position 0.
        waitFor("the matching row") { names() == listOf("Казахстан") && dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The result pairs ARG_TAG with the variant's id, kz, not its shown name.
        assertEquals("citizenship" to "kz", picked)
    }
}
