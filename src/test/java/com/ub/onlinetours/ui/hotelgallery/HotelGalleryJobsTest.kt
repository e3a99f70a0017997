package com.ub.onlinetours.ui.hotelgallery

import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The hotel's photo gallery, from the launcher through the hotel page's photos. */
@RunWith(RobolectricTestRunner::class)
class HotelGalleryJobsTest {
    private val app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** Opens hotel 101 by its link, then taps its first photo, as a user opens the gallery. */
    private fun openGallery(): HotelGalleryFragment {
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=101") }
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the hotel's data") { page.model?.hotelId == 101 }
        val pager = page.requireView().findViewById<ViewPager2>(R.id.vp_tours_hotel_image)!!
        val photo = app.waitFor("the hotel's photos") {
            ((pager.getChildAt(0) as RecyclerView).getChildAt(0))?.let { it as? ImageView ?: it.findViewById<ImageView>(R.id.imageView) }
        }
        photo.performClick()
        return app.current()
    }

    /** The albums are the server's photo groups of the hotel, each with its photos; a photo opens full screen. */
    @Test
    fun photoOpensAlbumsAndViewer() {
        val gallery = openGallery()
        val model = app.waitFor("the albums") { gallery.galleryModel?.takeIf { it.categories.isNotEmpty() } }
        assertEquals(listOf("Территория", "Номера", "Пляж"), model.categories.map { it.title })
        app.waitFor("the album names") { app.texts().containsAll(listOf("Территория", "Номера", "Пляж")) }
        // Three headers and three photos in the grid; a header takes the whole row, the lone photo of an album too.
        val grid = gallery.binding.rvGallery
        assertEquals(6, grid.adapter!!.itemCount)
        assertEquals(2, gallery.galleryAdapter.spanSizeAt(1))
        app.idle()
        val firstPhoto = grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.iv_photo)!!
        firstPhoto.performClick()
        app.idle()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    /** "Select tour" on the gallery's price panel opens this hotel's tours list. */
    @Test
    fun selectTourOpensToursList() {
        val gallery = openGallery()
        val button = gallery.binding.btnBuyTour
        // The panel shows the best offer's price once the hotel page's offer search has ended.
        app.waitFor("the best offer", 40_000) { gallery.binding.tvBuyHotelCost.text.any { it.isDigit() } }
        assertTrue(button.isEnabled)
        button.performClick()
        app.idle()
        assertEquals(101, app.current<ToursListFragment>().requireArguments().getInt("EXTRA_HOTEL_ID"))
    }
}
