package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * paymentVariants is the only var here, so that list can be replaced after parsing. Only transport
 * and orderId may be null. id is a String while orderId is an Int.
 */
class OrderDetailResponse(
    val id: String,
    val title: String,
    val stars: Int,
    val location: OrderDetailLocation,
    val images: List<String>,
    @i(name = "request_id")
    val requestId: String,
    @i(name = "state_object")
    val stateObject: OrderDetailStateObject,
    @i(name = "documents_links")
    val documentLinks: List<OrderDetailDocument>,
    @i(name = "useful_urls")
    val usefulLinks: List<OrderDetailDocument>,
    val travellers: List<OrderDetailTraveller>,
    val amounts: OrderDetailAmount,
    val accommodation: OrderDetailAccommodation,
    @i(name = "time_for_partial_payment")
    val timeForPartitialPayment: Boolean,
    val transport: OrderDetailTransportModel?,
    @i(name = "payment_question_variants")
    var paymentVariants: List<PaymentVariant>,
    @i(name = "payment_gateway")
    val paymentGateway: PaymentGateway,
    @i(name = "services")
    val services: List<ServicesItem>,
    @i(name = "order_id")
    val orderId: Int?
) {
    class OrderDetailStateObject(
        val message: String,
        val notice: String,
        val statuses: List<Statuses>
    )

    class OrderDetailLocation(
        val text: String,
        val lat: Float,
        val lon: Float
    )

    class OrderDetailDocument(
        val title: String,
        val url: String,
        @i(name = "updated_at")
        val updatedAt: Int
    )

    class OrderDetailUsefulLink(
        @i(name = "documents_url")
        val documentsUrl: String,
        @i(name = "oferta_url")
        val ofertaUrl: String,
        @i(name = "privacy_policy_url")
        val privacyPolicyUrl: String,
        @i(name = "visa_applications_url")
        val visaApplicationsUrl: String,
        @i(name = "brochure_url")
        val brochureUrl: String
    )

    /**
     * passportNumber is the only nullable passport field.
     */
    class OrderDetailTraveller(
        val id: Int,
        @i(name = "sugar_id")
        val sugarId: String,
        @i(name = "first_name")
        val firstName: String,
        @i(name = "last_name")
        val lastName: String,
        @i(name = "birth_date")
        val birthDate: String,
        val citizenship: String,
        @i(name = "child")
        val isChild: Boolean,
        @i(name = "document_type")
        val documentType: String,
        @i(name = "owner")
        val isOwner: Boolean,
        @i(name = "available_document_types")
        val availableDocumentTypes: List<String>,
        @i(name = "passport_number")
        val passportNumber: String?,
        @i(name = "passport_issuer")
        val passportIssuer: String,
        @i(name = "passport_issue_date")
        val passportIssueDate: String,
        @i(name = "passport_expiry_date")
        val passportExpiryDate: String,
        @i(name = "age_restrictions")
        val ageRestrictions: List<Int>
    )

    /**
     * All amounts are mutable and can be changed after parsing. leftToPay is a String, unlike the
     * Int amounts, so it has to be parsed before any arithmetic with them.
     */
    class OrderDetailAmount(
        var total: Int,
        var partial: Int,
        var authorized: Int,
        @i(name = "bonus_payed")
        var bonusPayed: Int,
        @i(name = "left_to_pay")
        var leftToPay: String,
    )

    /**
     * Meal and room names may be null; the check-in and check-out dates are kept as strings.
     */
    class OrderDetailAccommodation(
        val nights: Int,
        val adults: Int,
        val kids: Int,
        @i(name = "meal_type_name")
        val mealTypeName: String?,
        @i(name = "room_type_name")
        val roomTypeName: String?,
        @i(name = "check_in_date")
        val checkInDate: String,
        @i(name = "check_out_date")
        val checkOutDate: String
    )

    /**
     * Data class with every field nullable; equality compares title, description and style.
     */
    data class Statuses(
        val title: String?,
        val description: String?,
        val style: String?
    )

    class PaymentGateway(
        @i(name = "public_id")
        val publicId: String?
    )

    @Parcelize
    data class PaymentVariant(
        val cost: Int,
        val text: String,
        val subtext: String,
        val value: String,
        val percentage: Int?,
        @i(name = "cost_with_miles_discount")
        val costWithMilesDiscount: Int?,
        @i(name = "miles_discount")
        val milesDiscount: Int,
        @i(name = "title_icon")
        val titleIcon: String,
        val title: String,
        @i(name = "public_id")
        val publicId: String
    ) : Parcelable

    /**
     * Unlike PaymentVariant, this is neither Parcelable nor a data class.
     */
    class PaymentVariants(
        val cost: Int,
        val text: String,
        @i(name = "value")
        val valueType: String,
    )

    /**
     * `return` needs backticks because it is a Kotlin keyword. It is non-null while departure may
     * be null, so the return leg is always present but the outbound leg is not.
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
         * `class` is backticked as a keyword. Only name may be null here.
         */
        class OrderDetailTransportDeparture(
            val date: String,
            val `class`: String,
            @i(name = "city_to_name")
            val cityToName: String,
            @i(name = "city_from_name")
            val cityFromName: String,
            val name: String?,
            val flights: List<OrderDetailTransportFlight>
        ) {
            class OrderDetailTransportFlight(
                val name: String,
                @i(name = "departs_at_date")
                val departsAtDate: String,
                @i(name = "departs_at_time")
                val departsAtTime: String,
                @i(name = "departs_at_tz")
                val departsAtTz: String,
                @i(name = "arrives_at_date")
                val arrivesAtDate: String,
                @i(name = "duration")
                val duration: String,
                @i(name = "arrives_at_time")
                val arrivesAtTime: String,
                @i(name = "airport_from_name")
                val airportFromName: String,
                @i(name = "airport_to_name")
                val airportToName: String,
                @i(name = "aircompany_name")
                val aircompanyName: String,
                @i(name = "baggage_info")
                val baggageInfo: TourOverviewResponse.BaggageInfo?
            )
        }
    }

    class OrderDetailExtra(
        val name: String,
        val description: String,
        val cost: Int
    )
}
