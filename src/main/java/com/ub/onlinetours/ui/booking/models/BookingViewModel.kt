/*
 * Holds the booking screen's state in one mutable model and flattens it into an ordered list of
 * typed rows. configureList walks six sections in a fixed order: preview, registration, tourists,
 * included services, excluded services and payment settings. It skips null sections and service
 * sections with empty lists. Nested data classes carry each section's fields, and the registration
 * and tourist sections keep validation state that callers reset and query. Each row reports a type
 * from 1 to 6 and an itemId that is either a constant or derived from its content.
 */
package com.ub.onlinetours.ui.booking.models

import app.ui.mvp.ItemTyped
import ui.common.adapter.ListItem

import android.os.Parcelable

import com.ub.onlinetours.di.services.api.models.response.TalnoTroResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.di.services.api.models.response.TourSummaryModel
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

import app.alerts2.AlertsModel

import kotlinx.parcelize.Parcelize

import kotlin.Pair

data class BookingViewModel(
    var previewInfo: PreviewInfoItem? = null,
    var registrationData: RegistrationData = RegistrationData(),
    var touristsData: TouristsData? = null,
    var includeServices: IncludeServicesData? = null,
    var excludeServices: ExcludeServicesData? = null,
    var paySettingsData: PaySettingsData? = null
) {
    /**
     * 1 - Preview Info
     * 2 - Registration Data
     * 3 - Tourists Data list
     * 4 - Include Services
     * 5 - Exclude Services
     * 6 - Paysetting Items
     */
    fun configureList(): List<ItemTyped> {
        // Rows are appended in the order given in the doc comment above, so their getItemType
        // values come out in ascending order.
        val list = mutableListOf<ItemTyped>()

        previewInfo?.let {
            list.add(it)
        }

        // registrationData has a non-null default, so this row is always present and the returned
        // list is never empty.
        list.add(registrationData)

        touristsData?.let {
            list.add(it)
        }

        // Included services are added only when the list has at least one entry; a section with an
        // empty list yields no row.
        includeServices?.takeIf { it.list?.isNotEmpty() == true }?.let {
            list.add(includeServices!!)
        }

        // Same rule as for included services: an empty excluded list produces no row.
        excludeServices?.takeIf { it.list?.isNotEmpty() == true }?.let {
            list.add(excludeServices!!)
        }

        paySettingsData?.let {
            list.add(it)
        }

        return list
    }


    data class PreviewInfoItem(
        val summary: TourSummaryModel?,
        val flightModel: FlightModel?,
        val previewInfoUiModel: PreviewInfoUiModel?,
        val alerts: List<AlertsModel<*>>,
        val cancelOption: CancelOptionModel?
    ) : ItemTyped {
        override fun getItemType(): Int = 1

        /**
         * Equal UI models hash alike and give the same id; with no UI model the id is 0.
         */
        override val itemId: Int
            get() = previewInfoUiModel?.hashCode() ?: 0
    }

    data class RegistrationData(
        val phone: String = "",
        val email: String = "",
        val firstName: String = "",
        val lastName: String = "",
        var phoneInvalidError: String = "",
        var emailInvalidError: String = "",
        var firstNameInvalidError: String = "",
        var lastNameInvalidError: String = "",
    ) : ItemTyped {
        override fun getItemType(): Int = 2

        /**
         * A constant id fits the single registration row this model produces.
         */
        override val itemId: Int
            get() = 1991529655

        /**
         * Resets all four messages to empty, after which hasErrors returns false until some
         * message is set again.
         */
        fun clearErrors() {
            emailInvalidError = ""
            phoneInvalidError = ""
            firstNameInvalidError = ""
            lastNameInvalidError = ""
        }

        /**
         * Any non-empty message counts as an error; the field values themselves are not inspected.
         */
        fun hasErrors() =
            (emailInvalidError.isNotEmpty() || phoneInvalidError.isNotEmpty()
                    || firstNameInvalidError.isNotEmpty() || lastNameInvalidError.isNotEmpty())
    }

    data class TouristsData(
        var adults: List<TouristDataItem>,
        var childs: List<TouristDataItem>
    ) : ItemTyped {
        override fun getItemType(): Int = 3

        override val itemId: Int
            get() = 2060597672

        /**
         * Returns on the first flagged tourist, checking adults before children; two empty lists
         * give false.
         */
        fun hasErrors(): Boolean {
            adults.forEach {
                if (it.hasEmptyError) return true
            }
            childs.forEach {
                if (it.hasEmptyError) return true
            }
            return false
        }
    }

    @Parcelize
    data class TouristDataItem(
        var position: Int,
        var isKid: Boolean = false,
        var firstName: String = "",
        var lastName: String = "",
        var middleName: String = "",
        var citizenship: String = "",
        var passportNumber: String? = "",
        var dateOfIssue: String? = "",
        var dateOfExpire: String? = "",
        var birthDate: String = "",
        var parentNumber: Int? = 0,
        var age: Int,
        var documentType: BookingDocumentType,
        var hasEmptyError: Boolean = false
    ) : ItemTyped, Parcelable {
        /**
         * Shares type 3 with TouristsData. The id is the position, so two items with the same
         * position get the same id.
         */
        override fun getItemType(): Int = 3
        override val itemId: Int
            get() = position
    }

    @Parcelize
    data class IncludeServicesData(val list: List<ServiceIncludeData>): Parcelable, ItemTyped {
        override fun getItemType(): Int = 4

        /**
         * The list hash covers every item's data-class fields, so toggling included or changing a
         * cost or count on any item gives a different id.
         */
        override val itemId: Int
            get() = list.hashCode()

        @Parcelize
        data class ServiceIncludeData(
            val id: Int,
            private val position: Int,
            val title: String?,
            var cost: Int,
            val description: String,
            var included: Boolean,
            val available: Boolean,
            val locked: Boolean,
            val originalKey: String,
            val pricePerAdult: Int?,
            val pricePerKid: Int?,
            val maxAdultsCount: Int?,
            val maxKidsCount: Int?,
            var currentAdultCount: Int?,
            var currentKidsCount: Int?,
            val type: String,
            val iconUrl: String?
        ) : Parcelable, ListItem {
            // The hash of an Int is the value itself, so id 42 gives itemId 42.
            override val itemId: Int
                get() = id.hashCode()
        }


    }

    /**
     * Unlike the included section, this class and its items are not Parcelable, and its items
     * carry a checked flag. The id is again the list hash, so it changes whenever any item
     * changes.
     */
    data class ExcludeServicesData(val list: List<ServiceExcludeData>) : ItemTyped {
        override fun getItemType(): Int = 5

        override val itemId: Int
            get() = list.hashCode()

        data class ServiceExcludeData(
            val id: Int,
            val position: Int,
            val title: String?,
            var cost: Int,
            val description: String,
            var included: Boolean,
            val available: Boolean,
            val locked: Boolean,
            val originalKey: String,
            val pricePerAdult: Int?,
            val pricePerKid: Int?,
            val maxAdultsCount: Int?,
            val maxKidsCount: Int?,
            var currentAdultCount: Int?,
            var currentKidsCount: Int?,
            val type: String,
            var checked: Boolean
        )
    }

    /**
     * Single payment-settings row of type 6. It gathers the amounts, payment variants,
     * partial-payment and cashback flags, miles figures, promo code and the optional pay alert in
     * one object.
     */
    data class PaySettingsData(
        // Payment Warning
        var paymentWarning: String? = null,
        // Payment Items
        var amounts: Amounts,
        var paymentVariants: List<OrderDetailResponse.PaymentVariant>,
        var paymentType: String,
        var isFullPaymentSelected: Boolean,
        var isCashbackPaymentAvailable: Boolean,
        val isCashbackPaymentSelected: Boolean,
        var isPartialPaymentAvailable: Boolean,
        var isPaymentVariantInvalid: Boolean = false,
        val isPartialPaySelected: Boolean,
        // Bonus Miles
        var milesCount: Int,
        var milesBalance: Int,
        var oilTax :  Int,
        var isHotelStay: Boolean,
        var isPartialPayIsAvailable: Boolean,

        // Payment percents
        var payParts: List<Pair<String, String>>,

        var milesDiscount: Int?,
        var costTotal: Int,
        var finalPrice: String,
        var finalPriceInt: Int,
        var paymentDetails: TourOverviewResponse.PaymentDetails?,
        var totalCost: Int,
        var partialItem: OrderDetailResponse.PaymentVariant?,

        val talnoTro: TalnoTroResponse,
        val promoCode: PromoCodeResponse,

        val isEnabledDeletePromoCode: Boolean,
        val payAlert: PayAlert?
    ) : ItemTyped {
        override fun getItemType(): Int = 6

        override val itemId: Int
            get() = -1139089606

        /**
         * Each displayed total is kept as a string, and two of them also as an Int in totalInt and
         * priceWithMilesDiscountInt.
         */
        data class Amounts(
            val tourCost: String,
            val total: String,
            val totalInt: Int,
            val totalPartitialPayment: String,
            val priceWithMilesDiscount: String,
            val priceWithMilesDiscountInt: Int
        )
    }


    /**
     * Pairs a visibility flag with the payment details it refers to; PaySettingsData holds it as
     * nullable payAlert.
     */
    data class PayAlert(
        val visiblePayAlert: Boolean,
        val paymentDetails: TourOverviewResponse.PaymentDetails
    )
}
