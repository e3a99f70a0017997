package com.ub.onlinetours.ui.deeplink

import app.prefs.PreferenceService
import com.ub.onlinetours.ui.deeplink.models.AppDeepLink
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeeplinkRepositoryTest {

    private val repository = DeeplinkRepository(PreferenceService(RuntimeEnvironment.getApplication()))

    private fun handle(vararg params: Pair<String, Any?>) = repository.handleDeeplinkData(linkedMapOf(*params))

    @Test
    fun linkParametersGiveTheScreenAndThePendingLinkIsReadOnce() {
        // A hotel id under any of its keys wins, whatever deep_link_value says; a non-numeric one opens nothing.
        handle("deep_link_value" to "OT_search_page", "deep_link_sub3" to "42")
        assertEquals(AppDeepLink.Hotel(42), repository.deeplinkFlow.replayCache.single())
        handle("hotel_id" to "abc")
        assertEquals(AppDeepLink.Hotel(42), repository.deeplinkFlow.replayCache.single())

        // A search link carries all its parameters, under their own key case, as JSON.
        handle("deep_link_value" to "OT_search_page", "departureCity" to 5)
        val search = repository.deeplinkFlow.replayCache.single() as AppDeepLink.Search
        assertEquals("5", JSONObject(search.parametersJson).getString("departureCity"))

        // A referral needs its id; the last link is kept for later and read only once.
        handle("deep_link_value" to "OT_referal_link", "deep_link_sub6" to "ref-7")
        assertEquals(AppDeepLink.Referral("ref-7"), repository.consumePendingDeeplink())
        assertNull(repository.consumePendingDeeplink())
    }

    @Test
    fun theSameLinkTwiceOpensOnce() {
        handle("deep_link_value" to "OT_order_page", "order_id" to "A-1")
        repository.consumePendingDeeplink()
        handle("deep_link_value" to "OT_order_page", "order_id" to "A-1")
        assertNull(repository.consumePendingDeeplink())
    }
}
