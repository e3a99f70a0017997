/*
 * Tests for TourServer, which is driven over real HTTP with OkHttp. A fresh server starts for each
 * test; JUnit builds a new instance per test method, and the server is stopped after each one.
 * Every request goes through call. It adds the query parameters, the device header and, once
 * signIn has stored one, the session token. It then parses the JSON reply and returns it with the
 * status code. The tests cover search results (destination, filters, sort), favourites, one-time
 * code sign-in, and token expiry and refresh.
 */
package server

import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of the REST server stand-in that the app's jobs rest on. */
class TourServerTest {
    private val server = TourServer(0).start()
    private val client = OkHttpClient()
    /**
     * Null until signIn stores a session token; while it is null, requests go out without
     * X-Authentication-Token.
     */
    private var token: String? = null

    @After
    fun stop() = server.stop()

    /**
     * Every URL carries ts and signature, and the last test shows the server answers 400 without
     * them. A POST with no body gets an empty one, because OkHttp refuses a POST whose body is
     * null. A JSON reply that is not an object, such as a list, is wrapped under "list".
     */
    private fun call(method: String, path: String, body: Any? = null, query: String = ""): Pair<Int, Map<String, Any?>> {
        val url = "${server.url}api/mobile/$path?ts=1&signature=s$query"
        val payload = body?.let { Json.write(it).toRequestBody("application/json".toMediaType()) }
        val request = Request.Builder().url(url).method(method, payload ?: if (method == "POST") ByteArray(0).toRequestBody() else null)
            .header("X-Device-Id", "test-device")
        token?.let { request.header("X-Authentication-Token", it) }
        client.newCall(request.build()).execute().use { response ->
            val json = Json.read(response.body!!.string())
            return response.code to (json as? Map<String, Any?> ?: mapOf("list" to json))
        }
    }

    private fun signIn(phone: String): Map<String, Any?> {
        call("POST", "v3/auth/otp", mapOf("otp_type" to "phone", "phone" to phone))
        // server.issuedCode reads back the code the server issued for this phone, so the
        // confirmation uses the right code.
        val session = call("POST", "v3/auth/otp/confirm", mapOf("otp_type" to "phone", "phone" to phone, "otp_code" to server.issuedCode(phone))).second
        token = session["authentication_token"] as String
        return session
    }

    private fun search(destination: Int): Any? {
        server.workingPolls = 0
        // The dates are counted from today, 20 to 25 days ahead, so the search always lies in the
        // future whenever the test runs.
        val day = LocalDate.now().plusDays(20)
        return call("POST", "v2/searches", mapOf("search_params" to mapOf("source_id" to 20001, "destination_ids" to listOf(destination),
            "destination_type" to "Country", "start_from" to day.toString(), "start_to" to day.plusDays(5).toString(),
            "duration_from" to 7, "duration_to" to 9, "adults" to 2, "kids_ages" to emptyList<Int>(), "ticket_strategy" to "include"))).second["id"]
    }

    private fun results(search: Any?, filters: List<Any> = emptyList(), sort: String = "popularity") =
        call("POST", "v2/searches/results", mapOf("search_id" to search, "filters" to filters), "&page=1&per_page=20&sort_by=$sort&order_by=asc")

    private fun hotels(search: Any?, filters: List<Any> = emptyList(), sort: String = "popularity") =
        results(search, filters, sort).second["data"].maps().map { it["hotel"].map()["id"] }

    @Test
    fun searchResultsFollowDestinationFiltersAndSort() {
        val turkey = search(1)
        val all = hotels(turkey)
        assertTrue(all.isNotEmpty())
        // Destination 2 must share no hotel with destination 1.
        assertTrue(hotels(search(2)).none { it in all })
        val fiveStars = hotels(turkey, listOf(mapOf("type" to "string_array", "key" to "stars", "value" to listOf("5"))))
        // The stars filter must give a proper, non-empty subset of the unfiltered hotels.
        assertTrue(fiveStars.isNotEmpty() && fiveStars.size < all.size && all.containsAll(fiveStars))
        // Sorting by "price" orders entries by the discounted price of their cheapest offer,
        // ascending (order_by=asc in results).
        val prices = results(turkey, sort = "price").second["data"].maps().map { it["cheapest_offer"].map()["price"].map()["with_discount"].int()!! }
        assertEquals(prices.sorted(), prices)
        assertNotEquals(hotels(turkey, sort = "price"), hotels(turkey))
        // An unknown filter key is refused with 422, not ignored.
        assertEquals(422, results(turkey, listOf(mapOf("type" to "string_array", "key" to "colour", "value" to listOf("red")))).first)
    }

    @Test
    fun favouriteAddedIsListed() {
        signIn("+7 900 123-45-67")
        assertEquals(200, call("POST", "v1/users/favorite_hotels", mapOf("id" to 108)).first)
        val groups = call("GET", "v2/users/favorite_hotels/groups", query = "&img_width=1&img_height=1").second["list"].maps()
        // Json.read gives integers as Long, hence 22L. Hotel 108 forms a single group, region 22,
        // which the group query below reads with country 2.
        assertEquals(listOf(22L), groups.map { it["region_id"] })
        val group = call("GET", "v2/users/favorite_hotels/group", query = "&img_width=1&img_height=1&country_id=2&region_id=22").second["list"].maps()
        assertEquals(listOf(108L), group.map { it["id"] })
        assertEquals(1L, call("GET", "v2/users/summary").second["favorite_hotels_count"])
    }

    @Test
    fun wrongOneTimeCodeIsRefused() {
        call("POST", "v3/auth/otp", mapOf("otp_type" to "phone", "phone" to "+79001112233"))
        // Chooses whichever of the two codes differs from the issued one, so the confirmation is
        // sure to be wrong.
        val wrong = if (server.issuedCode("+79001112233") == "1111") "2222" else "1111"
        val refused = call("POST", "v3/auth/otp/confirm", mapOf("otp_type" to "phone", "phone" to "+79001112233", "otp_code" to wrong))
        assertEquals(422, refused.first)
        assertEquals("otp_invalid", refused.second["error"].map()["code"])
        // "12" is refused with 422 when the code is requested, before any code is issued.
        assertEquals(422, call("POST", "v3/auth/otp", mapOf("otp_type" to "phone", "phone" to "12")).first)
    }

    @Test
    fun missingOrStaleTokenGets401AndRefreshRestoresTheSession() {
        assertEquals(401, call("GET", "v1/users").first)
        val session = signIn("+79990000001")
        // The auth token stops working after this call, yet the refresh token from the same
        // session still works below.
        server.expireTokens()
        assertEquals(401, call("GET", "v1/users").first)
        // The refresh token is posted as a raw text body, not JSON, and the reply carries a new
        // authentication_token.
        val request = Request.Builder().url("${server.url}api/mobile/v1/users/auth_token?ts=1&signature=s")
            .post((session["refresh_token"] as String).toRequestBody("text/plain".toMediaType())).build()
        token = client.newCall(request).execute().use { Json.read(it.body!!.string()).map()["authentication_token"] as String }
        assertEquals("ivan.petrov@example.com", call("GET", "v1/users").second["email"])
        // This request carries neither ts and signature nor device and token headers, and the
        // server answers 400.
        val unsigned = Request.Builder().url("${server.url}api/mobile/v1/settings").build()
        assertEquals(400, client.newCall(unsigned).execute().use { it.code })
    }
}
