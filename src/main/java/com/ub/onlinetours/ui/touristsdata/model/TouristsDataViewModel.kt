/*
 * Describes the tourists-data screen as one flat, ordered list of typed items. Each section holds
 * its own mutable state: the preview, customer registration, per-tourist passport data, agreement,
 * services and payment settings. configureList flattens the nullable and repeated sections into
 * that list in a fixed order. Each item reports a view-type constant through getItemType and a
 * stable id through getItemId, which list diffing can use to match old and new items. TouristData
 * also implements Parcelable by hand, so its read and write orders must stay in step.
 */
package com.ub.onlinetours.ui.touristsdata.model

import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.di.services.api.models.response.Citizenship
import com.ub.onlinetours.di.services.api.models.response.DocumentsContent
import com.ub.onlinetours.di.services.api.models.response.TalnoTroResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.di.services.api.models.response.TourSummaryModel
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.touristsdata.adapter.TouristsDataRvAdapter
import com.ub.onlinetours.utils.base.DiffComparable
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

/**
 * All sections are var, so a holder can replace a section and call configureList again to get a
 * fresh list for the adapter.
 */
data class TouristsDataViewModel(
    var previewInfo: PreviewInfoItem?,
    var registrationData: RegistrationData,
    var agreementData: AgreementData?,
    var touristsData: List<TouristData>,
    var touristTemplate: List<OrderPropertyResponse>,
    var extraField: List<OrderPropertyResponse>,
    var serviceData: MutableList<Services>,
    var paySettingsData: PaySettingsData?,
    var citizenship: List<Citizenship>?,
) {

    /**
     * Builds a new list on each call, in this order: preview, registration, tourists, agreement,
     * services, payment. For example, with no preview, 2 tourists, an agreement, 3 services and
     * payment settings, the list has 1+2+1+3+1 = 8 items, and registration sits at index 0.
     */
    fun configureList(): ArrayList<ScreenDataItem> {
        val items = arrayListOf<ScreenDataItem>()

        // The nullable sections (preview, agreement, payment settings) are skipped when null, so
        // the list has no placeholder rows.
        previewInfo?.let {
            items.add(it)
        }
        items.add(registrationData)
        touristsData.forEach {
            items.add(it)
        }
        agreementData?.let {
            items.add(it)
        }
        serviceData.forEach {
            items.add(it)
        }
        paySettingsData?.let {
            items.add(it)
        }

        return items
    }

    /**
     * Common type for every row. getItemType picks the view type, and getItemId is overridden from
     * DiffComparable.
     */
    interface ScreenDataItem : DiffComparable {
        fun getItemType(): Int
    }

    /**
     * Extends Services, so it counts both as a ScreenDataItem and as a member of the sealed
     * Services hierarchy. Exhaustive when-expressions over Services must therefore handle it too.
     */
    data class PreviewInfoItem(
        val summary: TourSummaryModel?,
        val flightModel: FlightModel?,
        val previewInfoUiModel: PreviewInfoUiModel?,
        val cancelOption: CancelOptionModel?
    ) : Services() {

        /**
         * Kotlin's hashCode on a null receiver returns 0, so a preview with no UI model gets id 0.
         */
        override fun getItemId(): Int = previewInfoUiModel.hashCode()

        override fun getItemType(): Int = TouristsDataRvAdapter.PREVIEW_INFO_TYPE
    }

    /**
     * Registration data of the customer together with the validation errors of its fields.
     */
    data class RegistrationData(
        val phone: String,
        val email: String,
        val firstName: String,
        val lastName: String,
        var phoneInvalidError: String,
        var emailInvalidError: String,
        var firstNameInvalidError: String,
        var lastNameInvalidError: String,
    ) : ScreenDataItem {

        /**
         * A constant id works because configureList adds exactly one registration item.
         */
        override fun getItemId(): Int = 1991529655

        override fun getItemType(): Int = 2

    }

    /**
     * One tourist form row. The flags record per-field validation state, and passengerTemplate
     * nests further TouristData values that are parceled recursively.
     */
    data class TouristData(
        var position: Int,
        var isKid: Boolean = false,
        var firstName: String = "",
        var lastName: String = "",
        var middleName: String = "",
        var citizenship: String = "",
        var passportNumber: String = "",
        var dateOfIssue: String = "",
        var dateOfExpire: String = "",
        var birthDate: String = "",
        var isComplete: Boolean = false,
        var isFirstNameInvalid: Boolean = false,
        var isLastNameInvalid: Boolean = false,
        var isMiddleNameInvalid: Boolean = false,
        var isBirthdayInvalid: Boolean = false,
        var isCitizenInvalid: Boolean = false,
        var isNumberPassportInvalid: Boolean = false,
        var isDateOfIssueInvalid: Boolean = false,
        val passengerTemplate: List<TouristData> = listOf(),
        var documentType: TouristsDataDocumentType = TouristsDataDocumentType.INTERNATIONAL_PASSPORT,
    ) : ScreenDataItem, Parcelable {
        /**
         * The id is the position, so rows are matched by slot rather than by content: editing a
         * name keeps the same id.
         */
        override fun getItemId(): Int = position
        override fun getItemType(): Int = 4

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TouristData> = object : Parcelable.Creator<TouristData> {
                // Reads fields in exactly the order writeToParcel writes them; adding or
                // reordering a field on one side only would shift every later read. The !! on
                // strings relies on the writer always writing non-null Strings.
                override fun createFromParcel(parcel: Parcel): TouristData =
                    TouristData(
                        position = parcel.readInt(),
                        isKid = parcel.readInt() == 1,
                        firstName = parcel.readString()!!,
                        lastName = parcel.readString()!!,
                        middleName = parcel.readString()!!,
                        citizenship = parcel.readString()!!,
                        passportNumber = parcel.readString()!!,
                        dateOfIssue = parcel.readString()!!,
                        dateOfExpire = parcel.readString()!!,
                        birthDate = parcel.readString()!!,
                        isComplete = parcel.readInt()==1,
                        isFirstNameInvalid = parcel.readInt()==1,
                        isLastNameInvalid = parcel.readInt()==1,
                        isMiddleNameInvalid = parcel.readInt()==1,
                        isBirthdayInvalid = parcel.readInt()==1,
                        isCitizenInvalid = parcel.readInt()==1,
                        isNumberPassportInvalid = parcel.readInt()==1,
                        isDateOfIssueInvalid = parcel.readInt()==1,
                        passengerTemplate = buildList<TouristData> {
                            // Reads the count written before the templates, then that many nested
                            // tourists through this same method. A template with two children
                            // therefore reads a count of 2 and recurses twice.
                            repeat(parcel.readInt()) {
                                add(createFromParcel(parcel))
                            }
                        },
                        documentType = enumValueOf<TouristsDataDocumentType>(parcel.readString()!!)
                    )

                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<TouristData?> = arrayOfNulls(size)
            }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                 dest.writeInt(position)
                 // Booleans are stored as ints 1 or 0 and are decoded by comparing with 1.
                 dest.writeInt(if(isKid)  1 else 0)
                 dest.writeString(firstName)
                 dest.writeString(lastName)
                 dest.writeString(middleName)
                 dest.writeString(citizenship)
                 dest.writeString(passportNumber)
                 dest.writeString(dateOfIssue)
                 dest.writeString(dateOfExpire)
                 dest.writeString(birthDate)
                 dest.writeInt(if(isComplete) 1 else 0)
                 dest.writeInt(if(isFirstNameInvalid) 1 else 0)
                 dest.writeInt(if(isLastNameInvalid) 1 else 0)
                 dest.writeInt(if(isMiddleNameInvalid) 1 else 0)
                 dest.writeInt(if(isBirthdayInvalid) 1 else 0)
                 dest.writeInt(if(isCitizenInvalid) 1 else 0)
                 dest.writeInt(if(isNumberPassportInvalid) 1 else 0)
                 dest.writeInt(if(isDateOfIssueInvalid) 1 else 0)
                 // The size must be written before the elements so the reader knows how many
                 // nested entries follow.
                 dest.writeInt(passengerTemplate.size)
                 passengerTemplate.forEach {
                      it.writeToParcel(dest, flags)
                 }
                 // The enum is stored by name. The reader resolves it with enumValueOf, which
                 // throws IllegalArgumentException for a name not in TouristsDataDocumentType.
                 dest.writeString(documentType.name)
        }
    }

    /**
     * Pairs the payment details with a flag saying whether the alert is shown.
     */
    data class PayAlert(
        val visiblePayAlert: Boolean,
        val paymentDetails: TourOverviewResponse.PaymentDetails,
    )

    /**
     * Payment section state. Several amounts appear both as display Strings and as Ints
     * (finalPrice and finalPriceInt, for example), so both must be updated together.
     */
    data class PaySettingsData(
        var paymentWarning: String?,
        var amounts: Amounts,
        var paymentVariants: List<OrderDetailResponse.PaymentVariant>,
        var paymentType: String,
        val isFullPaymentSelected: Boolean,
        var isCashbackPaymentAvailable: Boolean = false,
        val isCashbackPaymentSelected: Boolean,
        val isPartialPaymentAvailable: Boolean,
        val isPaymentVariantInvalid: Boolean,
        val isPartialPaySelected: Boolean,
        val milesCount: Int,
        val milesBalance: Int,
        var oilTax: Int,
        var isHotelStay: Boolean,
        val isPartialPayIsAvailable: Boolean,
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
    ) : ScreenDataItem {

        /**
         * Constant id, since configureList adds at most one payment-settings item.
         */
        override fun getItemId(): Int = -1139089606
        override fun getItemType(): Int = 10

        /**
         * Each amount is kept as a display String, and total and priceWithMilesDiscount also have
         * Int twins for arithmetic.
         */
        data class Amounts(
            val tourCost: String,
            val total: String,
            val totalInt: Int,
            val totalPartitialPayment: String,
            val priceWithMilesDiscount : String,
            val priceWithMilesDiscountInt : Int,
        )
    }

    /**
     * The agreement starts as selected and not invalid unless the caller passes otherwise.
     */
    data class AgreementData(
        val title: String,
        val documents: List<DocumentsContent>,
        var isSelectedInvalid: Boolean = false,
        var isSelected: Boolean = true
    ) : ScreenDataItem {

        override fun getItemId(): Int = 815437516

        override fun getItemType(): Int = 5
    }

    /**
     * Элементы экрана, относящиеся к услугам: заголовок, включённые и исключённые услуги.
     */
    sealed class Services : ScreenDataItem {

        /**
         * Rows for services marked as included. isEndFetching defaults to true, unlike
         * ServiceExcludeData, which lacks this field.
         */
        data class ServiceIncludeData(
            val id: Int,
            val position: Int = 0,
            val title: String?,
            val cost: Int,
            val description: String,
            val included: Boolean,
            val available: Boolean,
            val locked: Boolean,
            val originalKey: String,
            val pricePerAdult: Int?,
            val pricePerKid: Int?,
            val maxAdultsCount: Int?,
            val maxKidsCount: Int?,
            val currentAdultCount: Int?,
            val currentKidsCount: Int?,
            val type: String,
            val isEndFetching: Boolean = true
        ): Services() {
            /**
             * Int.hashCode returns the value itself, so a service with id 42 gets item id 42.
             */
            override fun getItemId(): Int = id.hashCode()
            override fun getItemType(): Int = TouristsDataRvAdapter.INCLUDE_SERVICES_TYPE
        }

        /**
         * Has the same fields as ServiceIncludeData minus isEndFetching; only the view-type
         * constant differs.
         */
        data class ServiceExcludeData(
            val id: Int,
            val position: Int = 0,
            val title: String?,
            val cost: Int,
            val description: String,
            val included: Boolean,
            val available: Boolean,
            val locked: Boolean,
            val originalKey: String,
            val pricePerAdult: Int?,
            val pricePerKid: Int?,
            val maxAdultsCount: Int?,
            val maxKidsCount: Int?,
            val currentAdultCount: Int?,
            val currentKidsCount: Int?,
            val type: String
        ) : Services() {

            override fun getItemId(): Int = id.hashCode()

            override fun getItemType(): Int = TouristsDataRvAdapter.EXCLUDE_SERVICES_TYPE
        }

        /**
         * Section header row. The title is an Int, and since an Int's hash is the Int itself, that
         * value serves as the item id.
         */
        data class HeaderServiceData(
            val title: Int
        ) : Services() {

            override fun getItemId(): Int = title.hashCode()

            override fun getItemType(): Int = TouristsDataRvAdapter.HEADER_SERVICES_TYPE
        }
    }
}
