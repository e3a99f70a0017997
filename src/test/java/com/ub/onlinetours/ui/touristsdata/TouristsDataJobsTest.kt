package com.ub.onlinetours.ui.touristsdata

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.ui.tourslist.openToursList
import com.ub.onlinetours.ui.tourslist.tapInRow
import com.ub.onlinetours.ui.tourslist.toursLaunch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tourists' form (section F, the default booking route) from the launcher: hotel page -> tours list -> variants. */
@RunWith(RobolectricTestRunner::class)
class TouristsDataJobsTest {
    private val app = toursLaunch()

    @After
    fun tearDown() = app.close()

    private val TouristsDataFragment.rows get() = requireView().findViewById<RecyclerView>(R.id.rv_tourists_container)!!

    /** Taps "buy" on the first actualized variant of hotel 101's first tour; returns once the form shows its order. */
    private fun openForm(): TouristsDataFragment {
        val list = app.openToursList()
        app.tapInRow(list.requireView().findViewById(R.id.rv_tours_to_hotel_list)!!, R.id.button)
        val group = app.current<ToursGroupFragment>()
        app.waitFor("the actualized variants") { "Варианты тура" in app.texts() && app.texts().any { it.matches(Regex("[\\d ]+ ₽")) } }
        app.tapInRow(group.requireView().findViewById<RecyclerView>(R.id.rv_group_tours)!!, R.id.button)
        val form = app.current<TouristsDataFragment>()
        app.waitFor("the created order") { form.presenter.orderId.takeIf { it.isNotEmpty() } }
        app.waitFor("the tour's preview") { form.presenter.viewModel.previewInfo }
        // The user scrolls the form back to its top.
        form.rows.scrollToPosition(0)
        app.idle(1000)
        return form
    }

    /** F1, F2: a variant of a group tour creates its order on the server; the form shows that tour and a card per tourist. */
    @Test
    fun aGroupTourVariantCreatesItsOrderAndOpensTheForm() {
        val form = openForm()
        val order = app.server.store.orders[form.presenter.orderId]!!
        assertEquals(101, order.offer.hotel.id)
        val texts = app.texts(form.rows)
        assertTrue(texts.toString(), "Lara Sun Resort" in texts)
        assertTrue(texts.toString(), texts.any { it.contains("7 ночей") && it.contains("2 туриста") })
        assertTrue(texts.toString(), "Взрослый 1" in texts)
    }
}
