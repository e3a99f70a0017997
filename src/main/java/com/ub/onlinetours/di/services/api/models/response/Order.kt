package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

@Keep
data class Order(
    @field:i(name = "flight_message") val flightMessage: FlightMessage? = null,
    @field:i(name = "payment_question_variants")
    val paymentQuestionVariants: List<OrderDetailResponse.PaymentVariant>? = null,
    @field:i(name = "can_be_filled_later") val canBeFilledLater: Boolean? = false,
    @field:i(name = "flight_alerts") val flightAlerts: List<FlightAlertsItem>? = null,
    @field:i(name = "services") val services: List<TourOverviewResponse.Service>,
    @field:i(name = "tour_end_date") val tourEndDate: String? = null,
    val alerts: List<AlertsItem>? = listOf(),
    @field:i(name = "office_phone") val officePhone: String? = null,
    @field:i(name = "order_url") val orderUrl: String? = null,
    @field:i(name = "number") val number: String? = null,
    @field:i(name = "tour_start_date") val tourStartDate: String? = null,
    @field:i(name = "tour_accessory_info")
    val tourAccessoryInfo: TourAccessoryInfoData? = null,
    @field:i(name = "flight_specified_message")
    val flightSpecifiedMessage: FlightSpecifiedMessage?,
    @field:i(name = "popup_message") val popupMessage: PopupMessage? = null,
    @field:i(name = "passport_expiration_period") val passportExpirationPeriod: Int? = null,
    @field:i(name = "time_for_partial_payment") val timeForPartialPayment: Boolean,
    @field:i(name = "id") val id: String,
    @field:i(name = "state") val state: String? = null,
    @field:i(name = "approval_content")
    val approvalContent: ApprovalContent,
    @field:i(name = "elderly_insurance_info")
    val elderlyInsuranceInfo: ElderlyInsuranceInfo? = null,
    @field:i(name = "bonus_miles") val talnoTro: TalnoTroResponse?,
    val promocode: PromoCodeResponse?,
    @field:i(name = "left_to_pay")
    val leftToPay: Int?,
    @field:i(name = "order_id") val orderId: Int?,
    @field:i(name = "excluded_services")
    val excludedServices: List<ExcludeServiceData>? = listOf(),
    @field:i(name = "oil_tax") val oilTax: Int? = null,
)
