package com.ub.onlinetours.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import coil.request.ImageRequest
import coil.request.ImageResult
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataDocumentType
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.views.dialog.InfoDialog
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.observable.ObservableReplay
import timber.log.Timber

/**
 * One object acts as a no-op RxJava consumer, an identity function, an always-true predicate, a
 * supplier of unbounded replay buffers, and a Coil image listener that logs load errors. Its
 * toString() name depends on the id given at construction. The companion holds unrelated helpers:
 * it maps a text-colour type to a colour, chooses a tourist's document type, and builds
 * InfoDialog, ToursListFragment, PaymentWebViewFragment and TouristsDataFragment with their
 * argument bundles.
 */
class TextColorTypeCompanion(
    id: Int,
) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?>, ObservableReplay.BufferSupplier<Any?>,
    ImageRequest.Listener {
    // Selects the name reported by toString()
    private val classId: Int

    init {
        classId = id
    }



    override fun onCancel(request: ImageRequest) {
    }

    /**
     * Only failures that carry a message are logged; a throwable with a null message leaves no
     * trace.
     */
    override fun onError(request: ImageRequest, throwable: Throwable) {
        throwable.message?.let {
            Timber.tag("Изображение не удалось загрузить").e(it)
        }
    }

    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
    }

    override fun accept(value: Any?) {
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    override fun call(): ObservableReplay.ReplayBuffer<Any?> {
        // Each call creates a new unbounded replay buffer; 16 is its starting capacity hint.
        return ObservableReplay.UnboundedReplayBuffer(16)
    }

    /**
     * Every value passes, null included.
     */
    override fun test(value: Any?): Boolean {
        return true
    }

    override fun toString(): String {
        // Only ids 24 and 25 get fixed names; any other id uses Object.toString().
        return when (classId) {
            24 -> {
                "EmptyConsumer"
            }

            25 -> {
                "IdentityFunction"
            }

            else -> {
                super.toString()
            }
        }
    }

    companion object {
        fun getColorByType(type: String): Int? {
            // Returns the colour of the first TextColorType whose type matches exactly, or null if
            // none matches.
            return TextColorType.values().firstOrNull { it.type == type }?.color
        }

        fun getDocumentTypeForTourist(
            childAcceptableDocuments: List<String?>,
            documentsRequired: Boolean,
            hasRussianPassport: Boolean
        ) = when {
            // The checks run in order. If no documents are required, the result is an
            // international passport. Without a Russian passport, the result is a Russian
            // passport. Otherwise the first acceptable child document is used, unless fromApi maps
            // it to NONE, which also falls back to an international passport.
            !documentsRequired -> TouristsDataDocumentType.INTERNATIONAL_PASSPORT
            !hasRussianPassport -> TouristsDataDocumentType.RUSSIAN_PASSPORT
            else -> TouristsDataDocumentType
                .fromApi(childAcceptableDocuments.firstOrNull())
                .takeIf { it != TouristsDataDocumentType.NONE }
                ?: TouristsDataDocumentType.INTERNATIONAL_PASSPORT
        }

        fun newInstance(
            title: String,
            subtitle: String,
            visibleSecondaryButton: Boolean
        ) = InfoDialog().apply {
            // bundleOf stores each pair under its key, with the flag kept as a boolean.
            arguments = bundleOf(
                "TITLE" to title,
                "SUBTITLE" to subtitle,
                "VISIBLE_SECONDARY_BUTTON" to visibleSecondaryButton,
            )
        }

        fun newInstance(
            transportType: String?,
            hotelId: Int,
            hotelName: String,
            tourPrice: Int?,
            hotelEntryPointType: String?,
            departureId: Int?
        ): ToursListFragment {
            val fragment = ToursListFragment()
            val args = Bundle()
            args.putString("EXTRA_TRANSPORT_TYPE", transportType)
            args.putInt("EXTRA_HOTEL_ID", hotelId)
            args.putString("EXTRA_HOTEL_NAME", hotelName)
            // A null price leaves TOUR_PRICE out rather than storing 0, so a reader has to check
            // that the key exists. DEPARTURE_ID is handled the same way, while null strings are
            // still stored.
            tourPrice?.let { args.putInt("TOUR_PRICE", it) }
            args.putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            departureId?.let { args.putInt("DEPARTURE_ID", it) }
            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            orderId: Int?,
            fromScreen: String,
            url: String,
            hotelName: String?,
            hotelId: Int?,
            tourPrice: Int?,
            hotelEntryPointType: String,
            analyticsModel: GroupAnalyticsModel?,
            cancellationEvent: String?,
        ): PaymentWebViewFragment {
            val fragment = PaymentWebViewFragment()
            // Nullable values are stored as null entries, not left out. analyticsModel must be a
            // type bundleOf can hold, such as Parcelable or Serializable, or bundleOf throws.
            fragment.arguments = bundleOf(
                "order_id" to orderId,
                "from_screen" to fromScreen,
                "url" to url,
                "KEY_EXTRA_HOTEL_NAME" to hotelName,
                "KEY_EXTRA_HOTEL_ID" to hotelId,
                "KEY_EXTRA_TOUR_PRICE" to tourPrice,
                "HOTEL_ENTRY_POINT_TYPE" to hotelEntryPointType,
                "ANALYTICS_MODEL" to analyticsModel,
                "CANCELLATION_EVENT" to cancellationEvent,
            )
            return fragment
        }

        fun newInstance(
            transportType: String,
            offerId: String,
            orderId: String?,
            ticketId: String?,
            hotelId: Int?,
            hotelName: String?,
            tourPrice: Int,
            hotelEntryPointType: String,
            searchKey: String,
            startFrom: String,
            analyticsModel: GroupAnalyticsModel?
        ): TouristsDataFragment {
            val fragment = TouristsDataFragment()
            // Unlike the ToursListFragment builder, null ids and names here become null entries
            // under their keys instead of being omitted.
            fragment.arguments = bundleOf(
                "KEY_EXTRA_ORDER_ID" to orderId,
                "KEY_EXTRA_TRANSPORT_TYPE" to transportType,
                "KEY_EXTRA_OFFER_ID" to offerId,
                "KEY_EXTRA_TICKET_ID" to ticketId,
                "KEY_EXTRA_HOTEL_ID" to hotelId,
                "KEY_EXTRA_HOTEL_NAME" to hotelName,
                "KEY_EXTRA_TOUR_PRICE" to tourPrice,
                "KEY_EXTRA_SEARCH_KEY" to searchKey,
                "KEY_EXTRA_START_FROM" to startFrom,
                "HOTEL_ENTRY_POINT_TYPE" to hotelEntryPointType,
                "ANALYTICS_MODEL" to analyticsModel,
            )
            return fragment
        }
    }
}
