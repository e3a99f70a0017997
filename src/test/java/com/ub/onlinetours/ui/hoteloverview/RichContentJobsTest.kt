package com.ub.onlinetours.ui.hoteloverview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.overview.MapViewHolder
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelmap.HotelOverviewMapFragment
import com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog
import com.ub.onlinetours.ui.webview.PremiumWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hotel page's content rows open their detail (the map row: the hotel on the map); the premium block's button its web page. */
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

    /** Opens premium hotel 105 by its link, taps its premium button and returns the web page it opens. */
    private fun premiumPage(): WebView {
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=105") }
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the premium block") { page.view?.findViewById<android.view.View>(R.id.banner)?.takeIf { it.isShown } }
        app.click("Условия Premium")
        val web = app.current<PremiumWebViewFragment>()
        assertEquals("Условия Premium", web.requireView().findViewById<TextView>(R.id.title_text)!!.text.toString())
        return web.requireView().findViewById<WebView>(R.id.web_view)!!
    }

    /** A tap on a link of the page, as the WebView hands it to its client. */
    private fun tap(web: WebView, url: String): Boolean = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
        object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    /** The premium button opens the server's premium page in the app's web view; its phone link opens the dialer. */
    @Test
    fun premiumButtonOpensWebPage() {
        val web = premiumPage()
        assertEquals(app.server.url + "hotels/105/premium/terms", shadowOf(web).lastLoadedUrl)
        assertTrue(tap(web, "tel:+74950000000"))
        val dial = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+74950000000", dial.dataString)
    }

    /** A Telegram link opens the messenger's own scheme and a mail link the mail app; a web link stays in the page. */
    @Test
    fun premiumPageLinks() {
        val web = premiumPage()
        assertTrue(tap(web, "https://t.me/kemerpalace"))
        assertEquals("tg://resolve?domain=kemerpalace", shadowOf(app.app).nextStartedActivity.dataString)
        assertTrue(tap(web, "mailto:premium@example.com"))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app.app).nextStartedActivity.action)
        assertFalse(tap(web, app.server.url + "hotels/105"))
    }
}
