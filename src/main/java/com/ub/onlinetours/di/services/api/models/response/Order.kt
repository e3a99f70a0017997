/*
 * Holds one order decoded by Moshi from a JSON response, where each property reads the JSON key
 * named in its @Json annotation, or its own name where none is given, as alerts and promocode do.
 * Non-nullable properties without a default (services, timeForPartialPayment, id, approvalContent)
 * must come from the JSON, while defaults such as false, null or an empty list fill in keys that
 * are absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Order(
    @Json(name = "flight_message") val flightMessage: FlightMessage? = null,
    @Json(name = "payment_question_variants")
    val paymentQuestionVariants: List<OrderDetailResponse.PaymentVariant>? = null,
    @Json(name = "can_be_filled_later") val canBeFilledLater: Boolean? = false,
    @Json(name = "flight_alerts") val flightAlerts: List<FlightAlertsItem>? = null,
    @Json(name = "services") val services: List<TourOverviewResponse.Service>,
    @Json(name = "tour_end_date") val tourEndDate: String? = null,
    val alerts: List<AlertsItem>? = listOf(),
    @Json(name = "office_phone") val officePhone: String? = null,
    @Json(name = "order_url") val orderUrl: String? = null,
    @Json(name = "number") val number: String? = null,
    @Json(name = "tour_start_date") val tourStartDate: String? = null,
    @Json(name = "tour_accessory_info")
    val tourAccessoryInfo: TourAccessoryInfoData? = null,
    @Json(name = "flight_specified_message")
    val flightSpecifiedMessage: FlightSpecifiedMessage?,
    @Json(name = "popup_message") val popupMessage: PopupMessage? = null,
    @Json(name = "passport_expiration_period") val passportExpirationPeriod: Int? = null,
    @Json(name = "time_for_partial_payment") val timeForPartialPayment: Boolean,
    @Json(name = "id") val id: String,
    @Json(name = "state") val state: String? = null,
    @Json(name = "approval_content")
    val approvalContent: ApprovalContent,
    @Json(name = "elderly_insurance_info")
    val elderlyInsuranceInfo: ElderlyInsuranceInfo? = null,
    @Json(name = "bonus_miles") val talnoTro: TalnoTroResponse?,
    val promocode: PromoCodeResponse?,
    @Json(name = "left_to_pay")
    val leftToPay: Int?,
    @Json(name = "order_id") val orderId: Int?,
    @Json(name = "excluded_services")
    val excludedServices: List<ExcludeServiceData>? = listOf(),
    @Json(name = "oil_tax") val oilTax: Int? = null,
)
