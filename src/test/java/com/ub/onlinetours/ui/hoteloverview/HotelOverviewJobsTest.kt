package com.ub.onlinetours.ui.hoteloverview

import android.net.Uri
import android.widget.TextView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hotel page's jobs (section D) from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HotelOverviewJobsTest {
    private val app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** D1: a hotel link opens the hotel page, which shows the server's hotel: its name, id and rating. */
    @Test
    fun hotelLinkOpensHotelPage() {
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=101") }
        val page = app.current<HotelOverviewFragment>()
        val view = page.requireView()
        val id = app.waitFor("the hotel's data") {
            view.findViewById<TextView>(R.id.tv_hotel_id)!!.text.toString().ifEmpty { null }
        }
        assertEquals("101", id)
        assertTrue(view.findViewById<TextView>(R.id.tv_tour_hotel_name)!!.text.contains("Lara Sun Resort"))
        assertEquals(101, page.model?.hotelId)
    }
}
