/*
 * Checks that tour API responses with snake_case keys fill the camel-case fields of the app's
 * models, and that one request body goes out with the expected names. Each test queues one canned
 * body on a MockWebServer and calls a single TourApi method through fetch. It then asserts only on
 * fields whose Kotlin name differs from the JSON key. JUnit builds a new instance for every test,
 * so each test gets its own started server, which stop shuts down afterwards.
 */
package com.ub.onlinetours.di.services.api.models

import app.errors.RestClientFixture
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.request.SearchFiltersBody
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Responses the jobs rest on, fetched through the app's own REST client (ApiServiceProvider's
 * TourApi, its Moshi converter) from a MockWebServer. Each sample carries snake_case names that
 * only an @Json name maps.
 */
@RunWith(RobolectricTestRunner::class)
class ResponseJsonNamesTest {

    /**
     * The server is started in its initializer and declared before api. Property initializers run
     * top to bottom, so the fixture is handed a server that is already listening.
     */
    private val server = MockWebServer().apply { start() }
    private val api = RestClientFixture(server).api.tourApi

    @After
    fun stop() {
        server.shutdown()
        // System properties are global to the JVM, so clearing this one keeps its value from
        // reaching the next test.
        System.clearProperty(stage.AppStage.LOCAL_PORT_PROPERTY)
    }

    /**
     * Queues exactly one response, then runs the suspend call under runBlocking so the test waits
     * for the parsed result. Each test calls this once, so that one queued body is the answer its
     * call receives.
     */
    private fun <T> fetch(json: String, call: suspend () -> T): T {
        server.enqueue(MockResponse().setBody(json))
        return runBlocking { call() }
    }

    @Test
    fun settings() {
        val settings = fetch(
            """{"contacts":[{"key":"phone","value":"+7 800"}],"minimal_version":{"major":2,"minor":49,"patch":0},
               "private_policy":null,"smart_captcha":null,"default_destination":{"id":5,"type":"Country","name":"Egypt"}}"""
        ) { api.loadSettings("1", "s") }
        assertEquals("+7 800", settings.contacts!![0].value)
        // minimal_version fills minVersion and default_destination fills defaultDestination. The
        // explicit nulls in the sample still parse.
        assertEquals(49, settings.minVersion!!.minor)
        assertEquals(5, settings.defaultDestination!!.id)
    }

    @Test
    fun searchResults() {
        val result = fetch(
            """{"meta":{"count":1,"per_page":20},"search":{"status":"finished","too_small":true},"filters":[],
               "fast_filters":[{"key":"beach"}],"dictionaries":{"priority_info":[],"tags":[]},
               "data":[{"instantly_bookable":true,"hotel":{"id":3,"short_location":"Kemer"},"cheapest_offer":{"id":"o1","duration":7}}]}"""
        ) {
            api.loadSearchResultById("1", "s", 600, 400, 1, 20, "price", "asc",
                SearchFiltersBody("s-1", listOf(SearchFilterRequestModel.BooleanValue("beach", true))))
        }
        // The request body is checked as well as the response: the id goes out as search_id, and
        // the filter is written with a "type":"boolean" field next to its key and value.
        assertEquals(
            """{"search_id":"s-1","filters":[{"type":"boolean","key":"beach","value":true}]}""",
            server.takeRequest().body.readUtf8()
        )
        // per_page, too_small and fast_filters reach perPage, tooSmall and fastFilters.
        assertEquals(20, result.meta.perPage)
        assertEquals(true, result.search.tooSmall)
        assertEquals(1, result.fastFilters.size)
        val hotel = result.data.single()
        // instantly_bookable, short_location and cheapest_offer are read inside the single data
        // item.
        assertEquals(true, hotel.instantlyBookable)
        assertEquals("Kemer", hotel.hotel!!.shortLocation)
        assertEquals("o1", hotel.cheapestOffer!!.id)
    }

    @Test
    fun hotel() {
        // Only the main object is asserted; !! makes the test fail at once if main is not read.
        val main = fetch(
            """{"main":{"full_name":"Sun Beach","stars":5,"share_link":"/h/3","reviews_count":12,
               "labels_list":[{"text":"Top","text_color":"#fff"}],
               "premium_data":{"target_url":"/p","image":"/i.png","buttons":[{"title":"Call","target_url":"/c"}]}},"content":[]}"""
        ) { api.getHotelInfoById(3, "1", "s", 600, 400) }.main!!
        assertEquals("Sun Beach", main.fullName)
        assertEquals("/h/3", main.shareLink)
        assertEquals(12, main.reviewsCount)
        // The text_color of labels_list items is read, and so is target_url two levels down in
        // premium_data's buttons.
        assertEquals("#fff", main.labelsList!![0].textColor)
        assertEquals("/c", main.premiumData!!.buttons[0].targetUrl)
    }

    @Test
    fun order() {
        val order = fetch(
            """{"id":"A-7","order_id":7,"summary":{"meal_type_name":"All inclusive"},"tour_dates":{"tour_duration":"7 nights"},
               "payment_question_variants":[{"value":"full","cost":1000,"miles_discount":50,"public_id":"p1"}],
               "travellers":[{"id":1,"first_name":"Anna","passport_number":"123"}]}"""
        ) { api.getOrderDetails("A-7", "1", "s", "600", "400") }
        // Keys are read at different depths of the order, from top-level order_id to first_name
        // inside items of the travellers list.
        assertEquals(7, order.orderId)
        assertEquals("All inclusive", order.summary!!.mealTypeName)
        assertEquals("7 nights", order.tourDates!!.tourDuration)
        assertEquals(50, order.paymentQuestionVariants!![0].milesDiscount)
        assertEquals("Anna", order.travellers!![0].firstName)
    }

    /** The profile's user info: bonus_promotions may be absent, and then reads as null. */
    @Test
    fun userInfoWithoutBonusPromotions() {
        val info = fetch(
            """{"email":"ivan.petrov@example.com","email_status":"confirmed","phone":"+79990000001","phone_status":"confirmed",
               "merger":null,"bonus_miles":{"balance":3500,"documents":[]},"referral_link":"/invite/r1"}"""
        ) { api.fetchUserInfo("1", "s") }
        assertEquals("confirmed", info.emailStatus)
        // The bonus_miles object is what fills talnoTro, so the key and the property share no
        // name.
        assertEquals(3500, info.talnoTro.balance)
        assertEquals("/invite/r1", info.referralLink)
        assertEquals(null, info.bonusPromotions)
    }

    /** The profile's user info with required fields still to fill in: the flag reads as sent. */
    @Test
    fun userInfoWithRequiredFieldsNotCompleted() {
        val info = fetch(
            """{"email":"ivan.petrov@example.com","email_status":"confirmed","phone":"+79990000001","phone_status":"confirmed",
               "merger":null,"bonus_miles":{"balance":3500,"documents":[]},"referral_link":"/invite/r1",
               "bonus_promotions":[],"required_fields_are_completed":false}"""
        ) { api.fetchUserInfo("1", "s") }
        // Here bonus_promotions is present but empty, and the false in
        // required_fields_are_completed reaches requiredFieldsAreCompleted.
        assertEquals(false, info.requiredFieldsAreCompleted)
    }
}
