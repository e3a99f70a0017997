package com.ub.onlinetours.ui.toursgroup

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.ui.tourslist.openGroup
import com.ub.onlinetours.ui.tourslist.tapInRow
import com.ub.onlinetours.ui.tourslist.toursLaunch
import com.ub.onlinetours.ui.toursgroup.dialogs.HotelOverviewBottomSheetDialog
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import java.time.Duration
import moxy.MvpFacade
import moxy.PresenterStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TourServer

/** The tour group screen from the launcher: hotel link -> hotel page -> tours list -> a tour. */
@RunWith(RobolectricTestRunner::class)
class ToursGroupJobsTest {
    private var app = toursLaunch()

    @After
    fun tearDown() = app.close()

    private val ToursGroupFragment.variants get() = requireView().findViewById<RecyclerView>(R.id.rv_group_tours)!!

    private fun openGroup() = app.openGroup()

    /** The tour's offers are actualized; the variants show their status, price and flights. */
    @Test
    fun aTourGroupShowsItsActualizedVariantsWithFlights() {
        openGroup()
        val texts = app.texts()
        assertTrue(texts.toString(), "Туда" in texts && "Обратно" in texts && "SVO" in texts && "AYT" in texts)
        assertTrue(texts.toString(), "Моментальное подтверждение" in texts)
    }

    /** A variant's outbound flight whose departure airport code is not known names the city it leaves from. */
    @Test
    fun flightWithoutDepartureAirportShowsTheDepartureCity() {
        app.close()
        app = toursLaunch(TourServer.readData().replace("\"iata\":\"SVO\"", "\"iata\":\"\""))
        val group = openGroup()
        val outbound = (0 until group.variants.childCount).firstNotNullOf {
            group.variants.getChildAt(it).findViewById<View>(R.id.flight_to)?.takeIf { v -> v.isShown }
        }
        assertEquals("Москва", outbound.findViewById<TextView>(R.id.none_to)!!.text.toString())
    }

    /** "flight details" of a variant opens the flight sheet with its legs, times and baggage. */
    @Test
    fun flightDetailsOfAVariantShowItsLegs() {
        val group = openGroup()
        app.tapInRow(group.variants, R.id.flight_details)
        val texts = app.dialogTexts()
        assertTrue(texts.toString(), "Туда" in texts && "Шереметьево · SVO" in texts && "Анталья · AYT" in texts)
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d\\d:\\d\\d")) } && "20 кг" in texts)
    }

    /** The share button sends the tour's link; the hotel block opens the hotel's summary sheet. */
    @Test
    fun theTourIsSharedAndTheHotelSummaryOpens() {
        val group = openGroup()
        group.binding.toolbar.rightIcon.performClick()
        val chooser = app.waitFor("the share sheet") {
            generateSequence { shadowOf(app.main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        val link = shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(link, link.startsWith("http"))
        group.requireView().findViewById<View>(R.id.info_block_summary)!!.performClick()
        // The sheet opens over the group screen, in its child fragments.
        val sheet = app.waitFor("the hotel summary") {
            group.childFragmentManager.fragments.filterIsInstance<HotelOverviewBottomSheetDialog>().firstOrNull()
        }
        fun texts(v: View): List<String> = when (v) {
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            is TextView -> listOf(v.text.toString())
            else -> emptyList()
        }
        app.waitFor("the hotel's name in the summary") { sheet.view?.let { v -> texts(v).any { "Lara Sun Resort" in it } } }
    }

    /** The operator chip's sheet: one operator chosen and applied leaves only that operator's variant (its flight times). */
    @Test
    fun operatorFilterLeavesOnlyThatOperatorsVariant() {
        val group = openGroup()
        app.waitFor("the filter chips") { "Туроператор" in app.texts() }
        assertEquals(3, group.variants.adapter!!.itemCount)
        app.click("Туроператор")
        app.idle(1000)
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().containsAll(listOf("Солнечный тур", "Морской бриз", "Караван")))
        app.click("Караван")
        val sheet = app.main.supportFragmentManager.findFragmentByTag("ToursGroupFastFilterDialog") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.apply_fast_filter)!!.performClick()
        app.waitFor("the filtered variants") { group.variants.adapter!!.itemCount == 1 }
        app.idle(1000)
        // Караван flies out at 22:30 and back at 06:10; Солнечный тур's 07:40 is gone.
        assertTrue(app.texts().toString(), "22:30" in app.texts() && "06:10" in app.texts() && "07:40" !in app.texts())
    }

    /** The departure-time sheet: the outbound row's range dragged to 00:00–09:00 and applied leaves the 07:40 variant. */
    @Test
    fun departureTimeDragLeavesTheVariantsThatFlyOutThen() {
        val group = openGroup()
        app.waitFor("the filter chips") { "Время вылета" in app.texts() }
        assertEquals(3, group.variants.adapter!!.itemCount)
        app.click("Время вылета")
        app.idle(1000)
        val sheet = app.main.supportFragmentManager.findFragmentByTag("ToursGroupFastFilterDialog") as DialogFragment
        val bar = sheet.requireView().findViewById<CrystalRangeSeekbar>(R.id.seekbar)!!
        // The right thumb is dragged from the end of the day (step 48) to step 18 (09:00), as a finger does.
        val thumb = 12 * bar.resources.displayMetrics.density
        val track = bar.width - bar.paddingLeft - bar.paddingRight - 2 * thumb
        fun x(step: Int) = bar.paddingLeft + thumb + track * step / 48
        fun touch(action: Int, step: Int) = MotionEvent.obtain(0, 0, action, x(step), bar.height / 2f, 0).also {
            bar.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 48)
        touch(MotionEvent.ACTION_MOVE, 30)
        touch(MotionEvent.ACTION_MOVE, 18)
        touch(MotionEvent.ACTION_UP, 18)
        app.idle()
        assertEquals("00:00 – 09:00", sheet.requireView().findViewById<TextView>(R.id.time)!!.text.toString())
        sheet.requireView().findViewById<View>(R.id.apply_fast_filter)!!.performClick()
        app.waitFor("the filtered variants") { group.variants.adapter!!.itemCount == 1 }
        app.idle(1000)
        // Only Солнечный тур flies out before 09:00 (07:40); Морской бриз's 11:15 and Караван's 22:30 are gone.
        assertTrue(app.texts().toString(), "07:40" in app.texts() && "11:15" !in app.texts() && "22:30" !in app.texts())
    }

    /** The shared states of the group screens, by flow id, as the registry holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun groupStates() = Class.forName("com.ub.onlinetours.di.manager.stores.ToursGroupFlowRegistry")
        .getDeclaredField("map").apply { isAccessible = true }.get(null) as Map<String, Any>

    /** Leaving the group screen for the tours list lets the registry drop the group's shared state. */
    @Test
    fun leavingTheGroupReleasesItsState() {
        val before = groupStates().keys.toSet()
        openGroup()
        val flow = (groupStates().keys - before).single()
        app.main.onBackPressedDispatcher.onBackPressed()
        app.current<ToursListFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        app.idle()
        assertFalse(groupStates().keys.toString(), flow in groupStates())
    }

    /**
     * The operator sheet, open when the app's process was ended in the background, is re-created by the system with
     * its operators again.
     */
    @Test
    fun operatorSheetComesBackAfterProcessRestore() {
        openGroup()
        app.waitFor("the filter chips") { "Туроператор" in app.texts() }
        app.click("Туроператор")
        app.idle(1000)
        // The ended process takes with it the presenters that Moxy keeps across a re-creation.
        MvpFacade.getInstance().presenterStore = PresenterStore()
        app.controller.recreate()
        app.idle(1000)
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().containsAll(listOf("Солнечный тур", "Морской бриз", "Караван")))
    }
}
