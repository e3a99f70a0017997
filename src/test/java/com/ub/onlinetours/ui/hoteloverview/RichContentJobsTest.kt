package com.ub.onlinetours.ui.hoteloverview

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.ui.overview.MapViewHolder
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelmap.HotelOverviewMapFragment
import com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D7: the hotel page's content rows open their detail (the map row: the hotel on the map). */
@RunWith(RobolectricTestRunner::class)
class RichContentJobsTest {
    private val app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** Opens hotel 101 by its link and returns its content rows, once the server's rows are shown. */
    private fun contentRows(): RecyclerView {
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=101") }
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the hotel's data") { page.model?.hotelId == 101 }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rich_content_container)!!
        app.waitFor("the content rows") { rows.adapter?.itemCount?.takeIf { it > 0 } }
        app.idle()
        return rows
    }

    /** The map row's details open the hotel alone on the map, at the server's coordinates. */
    @Test
    fun mapRowOpensHotelOnMap() {
        val rows = contentRows()
        val map = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
            .filterIsInstance<MapViewHolder>().single()
        map.detailsView.performClick()
        val screen = app.current<HotelOverviewMapFragment>()
        val args = screen.requireArguments()
        assertEquals(101, args.getInt("hotel_id"))
        assertEquals(36.86, args.getDouble("lat"), 1e-9)
        assertEquals(30.85, args.getDouble("lng"), 1e-9)
    }

    /** The description row opens its sheet: the item's title over its blocks, the hotel's description. */
    @Test
    fun descriptionRowOpensItsSheet() {
        contentRows()
        app.click("Об отеле")
        app.waitFor("the sheet") { app.main.supportFragmentManager.findFragmentByTag(RichContentBottomDialog.TAG) }
        app.waitFor("the description") { app.dialogTexts().any { it.startsWith("Lara Sun Resort — отель 5* в районе Анталья") } }
    }

    /** The amenities row opens its sheet with the hotel's and the rooms' groups of the services block. */
    @Test
    fun amenitiesRowOpensServicesSheet() {
        contentRows()
        app.click("Удобства")
        app.waitFor("the services groups") { app.dialogTexts().containsAll(listOf("В отеле", "В номерах")) }
    }
}
