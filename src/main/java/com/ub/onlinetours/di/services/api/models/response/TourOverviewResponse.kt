/*
 * Describes the JSON body of a tour overview as Moshi-mapped Kotlin classes. The top-level
 * TourOverviewResponse holds the tour's price, dates, traveller numbers and operator, and nests
 * the hotel, the transport with its outbound and return flights, extra services, payment texts and
 * alerts. @Json annotations bind snake_case keys to camelCase properties, and properties without
 * one are read under their own name. Dates and times stay as raw strings, and nothing here
 * computes or checks values, so parsing and price arithmetic happen in the code that reads these
 * objects.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * Most properties are non-null. Only mealTypeName, operatorLogo, costMilesDiscount and
 * paymentDetails are typed to accept null. paymentVariant reuses the PaymentVariant type nested in
 * OrderDetailResponse instead of one declared here.
 */
class TourOverviewResponse(
    val adults: Int,
    val cost: Int,
    @Json(name = "depart_city")
    val departCity: DepartCity,
    val duration: Int,
    @Json(name = "end_date")
    val endDate: String,
    val hotel: Hotel,
    @Json(name = "hotel_id")
    val hotelId: Int,
    val id: String,
    val kids: Int,
    @Json(name = "meal_type_name")
    val mealTypeName: String?,
    @Json(name = "oil_tax")
    val oilTax: Int,
    @Json(name = "operator_logo")
    val operatorLogo: String?,
    @Json(name = "country_closed")
    val countryClosed : Boolean,
    @Json(name = "operator_name")
    val operatorName: String,
    @Json(name = "room_type_name")
    val roomTypeName: String,
    val services: List<Service>,
    @Json(name = "start_date")
    val startDate: String,
    val title: String,
    val transport: Transport,
    @Json(name = "extra_fields")
    val extraField: List<String>,
    @Json(name = "miles_discount")
    val milesDiscount: Int,
    @Json(name = "cost_with_miles_discount")
    val costMilesDiscount: Int?,
    @Json(name = "cost_total")
    val costTotal: Int,
    @Json(name = "payment_question_variants")
    val paymentVariant: List<OrderDetailResponse.PaymentVariant>,
    @Json(name = "payment_details")
    val paymentDetails: PaymentDetails?,
    @Json(name = "russian_passport")
    val russianPassport: Boolean,
    val alerts: List<Alerts>
) {

    /**
     * Every field is a nullable var defaulting to null, so an alert with some or all keys missing
     * still yields an object, with those fields left null.
     */
    data class Alerts(
        var key: String? = null,
        var type: String? = null,
        var title: String? = null,
        var text: String? = null
    )

    /**
     * Groups the two titled text blocks shown for payment. The whole object is optional on the
     * parent through the nullable paymentDetails.
     */
    class PaymentDetails(
        val variants: PaymentVariantInfo,
        val description: PaymentDescription
    )

    /**
     * Has the same title-plus-lines shape as PaymentDescription and ChangeCostInfo, and texts
     * keeps the list order from the JSON.
     */
    class PaymentVariantInfo(
        val title: String,
        val texts: List<String>
    )

    class PaymentDescription(
        val title: String,
        val texts: List<String>
    )

    /**
     * rating is a Double, while stars and reviewCount are whole numbers.
     */
    class Hotel(
        val description: String,
        val features: Features,
        val id: Int,
        val images: List<String>,
        val location: Location,
        val name: String,
        val rating: Double,
        @Json(name = "review_count")
        val reviewCount: Int,
        val stars: Int
    ) {
        /**
         * Holds coordinates as lat and lon doubles next to a free-text location line.
         */
        class Location(
            val lat: Double,
            val lon: Double,
            val text: String
        )

        /**
         * Each feature category is a single non-null string, not a list.
         */
        class Features(
            val about: String,
            val airport: String,
            val beach: String,
            val common: String,
            @Json(name = "entertainment_and_sports")
            val entertainmentAndSports: String,
            val food: String,
            @Json(name = "health_and_beauty")
            val healthAndBeauty: String,
            val internet: String,
            val kids: String,
            val pools: String,
            val rooms: String,
            val transport: String
        )
    }

    class Transport(
        val departure: FlightInfo,
        val messages: List<Message>,
        @Json(name = "return")
        val transportReturn: FlightInfo,
        val title: String,
        val type: String
    ) {
        /**
         * The JSON key class is also a keyword, so it is mapped to flightClass. flights lists the
         * legs of one direction.
         */
        class FlightInfo(
            @Json(name = "class")
            val flightClass: String,
            val date: String,
            val flights: List<Flight>,
            val name: String
        ) {
            class Flight(
                @Json(name = "aircompany_name")
                val airCompanyName: String?,
                @Json(name = "airport_from_name")
                val airportFromName: String?,
                @Json(name = "airport_to_name")
                val airportToName: String?,
                @Json(name = "arrives_at_date")
                val arrivesAtDate: String,
                @Json(name = "arrives_at_time")
                val arrivesAtTime: String,
                @Json(name = "departs_at_date")
                val departsAtDate: String,
                @Json(name = "departs_at_time")
                val departsAtTime: String,
                val name: String?,
                @Json(name = "plane_type")
                val planeType: String,
                var baggageInfo: BaggageInfo? = BaggageInfo()
            )
        }

        class Message(
            val text: String,
            val type: String
        )
    }

    class DepartCity(
        val name: String,
        val name_from: String
    )

    class ChangeCostInfo(
        val title : String,
        val texts : List<String>
    )

    /**
     * Holds optional integer values for baggage and handBaggage beside optional text. Its all-null
     * instance is the default used by Flight.
     */
    data class BaggageInfo(
        var baggage: Int? = null,
        @Json(name = "hand_baggage")
        var handBaggage: Int? = null,
        var text: String? = null,
    )

    /**
     * Every field is nullable, so a service entry may omit any key. included, available and locked
     * are Boolean?, so each can be null as well as true or false.
     */
    class Service(
        val id: Int?,
        @Json(name = "original_key")
        val originalKey: String?,
        @Json(name = "price_per_adult")
        val pricePerAdult: Int?,
        @Json(name = "price_per_kid")
        val pricePerKid: Int?,
        @Json(name = "max_adults_count")
        val maxAdultsCount: Int?,
        @Json(name = "max_kids_count")
        val maxKidsCount: Int?,
        @Json(name = "current_adults_count")
        val currentAdultCount: Int?,
        @Json(name = "current_kids_count")
        val currentKidsCount: Int?,
        val type: String?,
        val cost: Int?,
        val description: String?,
        val included: Boolean?,
        val available: Boolean?,
        val locked: Boolean?,
        val name: String?,
        @Json(name = "icon_url")
        val iconUrl: String?
    )
}
