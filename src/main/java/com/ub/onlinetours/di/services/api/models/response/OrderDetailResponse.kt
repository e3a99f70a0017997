/*
 * Models the JSON body of a single order's detail response, read through Moshi with @Json mapping
 * snake_case keys onto camelCase properties. OrderDetailResponse is the root, and each nested
 * class models one JSON sub-object. Those sub-objects cover location, status, documents,
 * travellers, amounts, accommodation, payment and transport. Nullable types mark the values that
 * may be null; everything else is declared non-null. Only PaymentVariant is Parcelable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * paymentVariants is the one var property, so callers can replace the list after parsing while
 * every other top-level value stays fixed. transport and orderId are nullable, so orders without
 * transport data or an order id still fit this shape.
 */
class OrderDetailResponse(
    val id: String,
    val title: String,
    val stars: Int,
    val location: OrderDetailLocation,
    val images: List<String>,
    @Json(name = "request_id")
    val requestId: String,
    @Json(name = "state_object")
    val stateObject: OrderDetailStateObject,
    @Json(name = "documents_links")
    val documentLinks: List<OrderDetailDocument>,
    @Json(name = "useful_urls")
    val usefulLinks: List<OrderDetailDocument>,
    val travellers: List<OrderDetailTraveller>,
    val amounts: OrderDetailAmount,
    val accommodation: OrderDetailAccommodation,
    @Json(name = "time_for_partial_payment")
    val timeForPartitialPayment: Boolean,
    val transport: OrderDetailTransportModel?,
    @Json(name = "payment_question_variants")
    var paymentVariants: List<PaymentVariant>,
    @Json(name = "payment_gateway")
    val paymentGateway: PaymentGateway,
    @Json(name = "services")
    val services: List<ServicesItem>,
    @Json(name = "order_id")
    val orderId: Int?
) {
    /**
     * statuses is a list, so several status entries can be shown at once alongside the single
     * message and notice.
     */
    class OrderDetailStateObject(
        val message: String,
        val notice: String,
        val statuses: List<Statuses>
    )

    /**
     * lat and lon are Floats, so coordinates keep single precision only.
     */
    class OrderDetailLocation(
        val text: String,
        val lat: Float,
        val lon: Float
    )

    /**
     * The documentLinks and usefulLinks properties of the root are both parsed into this shape. As
     * a result, each entry carries a title, a url and an integer updatedAt.
     */
    class OrderDetailDocument(
        val title: String,
        val url: String,
        @Json(name = "updated_at")
        val updatedAt: Int
    )

    /**
     * Holds named link fields, each mapped from its own JSON key, rather than a list of title and
     * url pairs.
     */
    class OrderDetailUsefulLink(
        @Json(name = "documents_url")
        val documentsUrl: String,
        @Json(name = "oferta_url")
        val ofertaUrl: String,
        @Json(name = "privacy_policy_url")
        val privacyPolicyUrl: String,
        @Json(name = "visa_applications_url")
        val visaApplicationsUrl: String,
        @Json(name = "brochure_url")
        val brochureUrl: String
    )

    /**
     * passportNumber is the only nullable field, so a traveller can parse without one. The issuer
     * and the issue and expiry dates, however, are non-null Strings. Dates stay as raw Strings,
     * and no date parsing happens here.
     */
    class OrderDetailTraveller(
        val id: Int,
        @Json(name = "sugar_id")
        val sugarId: String,
        @Json(name = "first_name")
        val firstName: String,
        @Json(name = "last_name")
        val lastName: String,
        @Json(name = "birth_date")
        val birthDate: String,
        val citizenship: String,
        @Json(name = "child")
        val isChild: Boolean,
        @Json(name = "document_type")
        val documentType: String,
        @Json(name = "owner")
        val isOwner: Boolean,
        @Json(name = "available_document_types")
        val availableDocumentTypes: List<String>,
        @Json(name = "passport_number")
        val passportNumber: String?,
        @Json(name = "passport_issuer")
        val passportIssuer: String,
        @Json(name = "passport_issue_date")
        val passportIssueDate: String,
        @Json(name = "passport_expiry_date")
        val passportExpiryDate: String,
        @Json(name = "age_restrictions")
        val ageRestrictions: List<Int>
    )

    /**
     * All fields are var, so amounts can be changed in place after parsing. leftToPay is a String
     * while total, partial, authorized and bonusPayed are Ints.
     */
    class OrderDetailAmount(
        var total: Int,
        var partial: Int,
        var authorized: Int,
        @Json(name = "bonus_payed")
        var bonusPayed: Int,
        @Json(name = "left_to_pay")
        var leftToPay: String,
    )

    /**
     * Meal and room type names may be null. The check-in and check-out dates are non-null Strings.
     */
    class OrderDetailAccommodation(
        val nights: Int,
        val adults: Int,
        val kids: Int,
        @Json(name = "meal_type_name")
        val mealTypeName: String?,
        @Json(name = "room_type_name")
        val roomTypeName: String?,
        @Json(name = "check_in_date")
        val checkInDate: String,
        @Json(name = "check_out_date")
        val checkOutDate: String
    )

    /**
     * As a data class it gets value equality, so two entries with the same title, description and
     * style compare equal.
     */
    data class Statuses(
        val title: String?,
        val description: String?,
        val style: String?
    )

    /**
     * publicId is nullable, so a gateway object may arrive without an id.
     */
    class PaymentGateway(
        @Json(name = "public_id")
        val publicId: String?
    )

    @Parcelize
    data class PaymentVariant(
        val cost: Int,
        val text: String,
        val subtext: String,
        val value: String,
        val percentage: Int?,
        @Json(name = "cost_with_miles_discount")
        val costWithMilesDiscount: Int?,
        @Json(name = "miles_discount")
        val milesDiscount: Int,
        @Json(name = "title_icon")
        val titleIcon: String,
        val title: String,
        @Json(name = "public_id")
        val publicId: String
    ) : Parcelable

    /**
     * Maps the JSON key value onto valueType.
     */
    class PaymentVariants(
        val cost: Int,
        val text: String,
        @Json(name = "value")
        val valueType: String,
    )

    /**
     * departure is nullable but `return` is not, so a parsed transport block always has a return
     * leg. The backticks let the Kotlin keyword serve as the property name.
     */
    class OrderDetailTransportModel(
        val messages: List<OrderDetailTransportMessage>,
        val type: String,
        val title: String,
        val departure: OrderDetailTransportDeparture?,
        val `return`: OrderDetailTransportDeparture
    ) {
        class OrderDetailTransportMessage(
            val text: String,
            val type: String
        )

        /**
         * `class` is escaped because it is a Kotlin keyword, and it keeps the JSON key name
         * unchanged.
         */
        class OrderDetailTransportDeparture(
            val date: String,
            val `class`: String,
            @Json(name = "city_to_name")
            val cityToName: String,
            @Json(name = "city_from_name")
            val cityFromName: String,
            val name: String?,
            val flights: List<OrderDetailTransportFlight>
        ) {
            /**
             * Dates, times, time zone and duration are all kept as Strings exactly as received.
             */
            class OrderDetailTransportFlight(
                val name: String,
                @Json(name = "departs_at_date")
                val departsAtDate: String,
                @Json(name = "departs_at_time")
                val departsAtTime: String,
                @Json(name = "departs_at_tz")
                val departsAtTz: String,
                @Json(name = "arrives_at_date")
                val arrivesAtDate: String,
                @Json(name = "duration")
                val duration: String,
                @Json(name = "arrives_at_time")
                val arrivesAtTime: String,
                @Json(name = "airport_from_name")
                val airportFromName: String,
                @Json(name = "airport_to_name")
                val airportToName: String,
                @Json(name = "aircompany_name")
                val aircompanyName: String,
                @Json(name = "baggage_info")
                val baggageInfo: TourOverviewResponse.BaggageInfo?
            )
        }
    }

    /**
     * A flat record of a name, a description and an integer cost.
     */
    class OrderDetailExtra(
        val name: String,
        val description: String,
        val cost: Int
    )
}
