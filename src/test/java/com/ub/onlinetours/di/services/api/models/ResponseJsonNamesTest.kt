package com.ub.onlinetours.di.services.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModelAdapterFactory
import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailsExtendedResponse
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.main.help.models.SettingsData
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Responses the jobs rest on, parsed by the converters that ApiServiceProvider.createApi gives
 * Retrofit: scalars, then Moshi with KotlinJsonAdapterFactory (DateAdapterFactory(6)) and the
 * search filter factory. Each sample carries snake_case names that only an @Json name maps.
 */
class ResponseJsonNamesTest {

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).add(SearchFilterRequestModelAdapterFactory()).build()
            )
        )
        .build()

    private inline fun <reified T> parse(json: String): T =
        retrofit.responseBodyConverter<T>(T::class.java, arrayOf()).convert(json.toResponseBody())!!

    @Test
    fun settings() {
        val settings = parse<SettingsData>(
            """{"contacts":[{"key":"phone","value":"+7 800"}],"minimal_version":{"major":2,"minor":49,"patch":0},
               "private_policy":null,"smart_captcha":null,"default_destination":{"id":5,"type":"Country","name":"Egypt"}}"""
        )
        assertEquals("+7 800", settings.contacts!![0].value)
        assertEquals(49, settings.minVersion!!.minor)
        assertEquals(5, settings.defaultDestination!!.id)
    }

    @Test
    fun searchResults() {
        val result = parse<SearchByIdResponseModel>(
            """{"meta":{"count":1,"per_page":20},"search":{"status":"finished","too_small":true},"filters":[],
               "fast_filters":[{"key":"beach"}],"dictionaries":{"priority_info":[],"tags":[]},
               "data":[{"instantly_bookable":true,"hotel":{"id":3,"short_location":"Kemer"},"cheapest_offer":{"id":"o1","duration":7}}]}"""
        )
        assertEquals(20, result.meta.perPage)
        assertEquals(true, result.search.tooSmall)
        assertEquals(1, result.fastFilters.size)
        val hotel = result.data.single()
        assertEquals(true, hotel.instantlyBookable)
        assertEquals("Kemer", hotel.hotel!!.shortLocation)
        assertEquals("o1", hotel.cheapestOffer!!.id)
    }

    @Test
    fun hotel() {
        val main = parse<HotelInfoResponse>(
            """{"main":{"full_name":"Sun Beach","stars":5,"share_link":"/h/3","reviews_count":12,
               "labels_list":[{"text":"Top","text_color":"#fff"}],
               "premium_data":{"target_url":"/p","image":"/i.png","buttons":[{"title":"Call","target_url":"/c"}]}},"content":[]}"""
        ).main!!
        assertEquals("Sun Beach", main.fullName)
        assertEquals("/h/3", main.shareLink)
        assertEquals(12, main.reviewsCount)
        assertEquals("#fff", main.labelsList!![0].textColor)
        assertEquals("/c", main.premiumData!!.buttons[0].targetUrl)
    }

    @Test
    fun order() {
        val order = parse<OrderDetailsExtendedResponse>(
            """{"id":"A-7","order_id":7,"summary":{"meal_type_name":"All inclusive"},"tour_dates":{"tour_duration":"7 nights"},
               "payment_question_variants":[{"value":"full","cost":1000,"miles_discount":50,"public_id":"p1"}],
               "travellers":[{"id":1,"first_name":"Anna","passport_number":"123"}]}"""
        )
        assertEquals(7, order.orderId)
        assertEquals("All inclusive", order.summary!!.mealTypeName)
        assertEquals("7 nights", order.tourDates!!.tourDuration)
        assertEquals(50, order.paymentQuestionVariants!![0].milesDiscount)
        assertEquals("Anna", order.travellers!![0].firstName)
    }
}
