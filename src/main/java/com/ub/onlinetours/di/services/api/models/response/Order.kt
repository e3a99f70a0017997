package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class Order(
    @i(name = "flight_message") val flightMessage: FlightMessage? = null,
    @i(name = "payment_question_variants")
    val paymentQuestionVariants: List<OrderDetailResponse.PaymentVariant>? = null,
    @i(name = "can_be_filled_later") val canBeFilledLater: Boolean? = false,
    @i(name = "flight_alerts") val flightAlerts: List<FlightAlertsItem>? = null,
    @i(name = "services") val services: List<TourOverviewResponse.Service>,
    @i(name = "tour_end_date") val tourEndDate: String? = null,
    val alerts: List<AlertsItem>? = listOf(),
    @i(name = "office_phone") val officePhone: String? = null,
    @i(name = "order_url") val orderUrl: String? = null,
    @i(name = "number") val number: String? = null,
    @i(name = "tour_start_date") val tourStartDate: String? = null,
    @i(name = "tour_accessory_info")
    val tourAccessoryInfo: TourAccessoryInfoData? = null,
    @i(name = "flight_specified_message")
    val flightSpecifiedMessage: FlightSpecifiedMessage?,
    @i(name = "popup_message") val popupMessage: PopupMessage? = null,
    @i(name = "passport_expiration_period") val passportExpirationPeriod: Int? = null,
    @i(name = "time_for_partial_payment") val timeForPartialPayment: Boolean,
    @i(name = "id") val id: String,
    @i(name = "state") val state: String? = null,
    @i(name = "approval_content")
    val approvalContent: ApprovalContent,
    @i(name = "elderly_insurance_info")
    val elderlyInsuranceInfo: ElderlyInsuranceInfo? = null,
    @i(name = "bonus_miles") val talnoTro: TalnoTroResponse?,
    val promocode: PromoCodeResponse?,
    @i(name = "left_to_pay")
    val leftToPay: Int?,
    @i(name = "order_id") val orderId: Int?,
    @i(name = "excluded_services")
    val excludedServices: List<ExcludeServiceData>? = listOf(),
    @i(name = "oil_tax") val oilTax: Int? = null,
)
