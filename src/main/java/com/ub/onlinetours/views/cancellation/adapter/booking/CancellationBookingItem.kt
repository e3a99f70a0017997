/*
 * Holds the rows of the cancellation sheet as parcelable data classes that can be passed between
 * screens. Each row's kind comes from its subclass. Each row's id comes from its contents.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.os.Parcelable
import androidx.annotation.StringRes
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import kotlinx.parcelize.Parcelize
import ui.common.adapter.ListItem

/**
 * Rows of the order cancellation sheet: the hotel card, the terms that apply now and the confirmation.
 */
sealed class CancellationBookingItem : ListItem, Parcelable {

    /** The row's kind; its id is the adapter's view type. */
    enum class Type(val id: Int) { HOTEL(1), CANCEL(2), CONFIRM(3) }

    /**
     * Derived from the subclass, so a row can never carry the wrong kind; the when covers every
     * sealed subclass, so a new subclass does not compile until it gets a Type here.
     */
    val type: Type
        get() = when (this) {
            is Hotel -> Type.HOTEL
            is Cancel -> Type.CANCEL
            is Confirm -> Type.CONFIRM
        }

    @Parcelize
    data class Hotel(
        val name: String?,
        val stars: Int?,
        val subtitle: String?,
        val imageUrl: String?,
        val room: String,
        val details: List<String>,
        val features: List<TourSummaryFeaturesDialogModel>,
    ) : CancellationBookingItem() {
        /**
         * The data-class hash covers every field, lists by their contents, so equal rows share an
         * id and any changed field gives a new one.
         */
        override val itemId: Int get() = hashCode()
    }

    /**
     * Every field defaults to null, so callers set only the ones they have.
     */
    @Parcelize
    data class Cancel(
        @StringRes val titleRes: Int? = null,
        @StringRes val fallbackTitleRes: Int? = null,
        @StringRes val formattedTitleRes: Int? = null,
        val titleArg: String? = null,
        val fullSum: String? = null,
        val freeUntilDate: String? = null,
        val feeSum: String? = null,
        val feeDate: String? = null,
    ) : CancellationBookingItem() {
        override val itemId: Int get() = hashCode()
    }

    @Parcelize
    data class Confirm(val title: String?, val message: String?) : CancellationBookingItem() {
        override val itemId: Int get() = hashCode()
    }
}
