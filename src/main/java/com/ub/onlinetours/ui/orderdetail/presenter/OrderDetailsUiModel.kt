/*
 * Defines the closed set of row kinds for an order details screen. Each kind is a data class that
 * carries the models one row needs and reports an item id through DiffComparable. Each id comes
 * from one chosen field, or from a fixed title for the title row, rather than from the whole row,
 * so a row whose other fields change keeps its id. Because the class is sealed, a `when` over
 * these rows can cover every kind without an else branch.
 */
package com.ub.onlinetours.ui.orderdetail.presenter

import app.alerts2.AlertsModel
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.di.services.api.models.response.PricesResponse
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsAccommodationModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsServicesModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerModel
import com.ub.onlinetours.ui.orderdetail.model.PaymentVariantModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.base.DiffComparable
import com.ub.onlinetours.utils.prices.PricesModel
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

sealed class OrderDetailsUiModel : DiffComparable {
    data class Header(
        val title: String,
        val subtitle: String?,
        val hotel: OrderDetailsHotelModel,
        val status: List<OrdersStatusesModel>,
        val alerts: List<AlertsModel<ReplacementsModel>>,
        val topAlerts: List<AlertsModel<ReplacementsModel>>,
        val cancelOptionModel: CancelOptionModel,
        val cancellationAvailable: Boolean
    ) : OrderDetailsUiModel() {
        /**
         * The id depends only on hotel, so a header whose alerts, status or cancellation flag
         * change still reports the same id.
         */
        override fun getItemId(): Int = hotel.hashCode()
    }

    data class Flight(
        val flight: FlightModel?,
        val hints: List<HintItem>?,
        val accommodation: OrderDetailsAccommodationModel?,
        val kidsAges: List<Int>?,
        val groupId: String?
    ) : OrderDetailsUiModel() {
        /**
         * A flight row with a null flight gets id 0, the same id as a Prices row whose
         * priceResponse is null.
         */
        override fun getItemId(): Int = flight?.hashCode() ?: 0
    }

    data class Hotel(
        val hotelRoom: OrderDetailsRoomModel
    ) : OrderDetailsUiModel() {
        override fun getItemId(): Int = hotelRoom.hashCode()
    }

    data class Travellers(
        val traveller: OrderDetailsTravellerModel
    ) : OrderDetailsUiModel() {
        override fun getItemId(): Int = traveller.hashCode()
    }

    data class TravellersTitle(
        val title: Int = R.string.order_details_travellers_title,
        val alerts: List<AlertsModel<ReplacementsModel>>
    ) : OrderDetailsUiModel() {
        /**
         * Int.hashCode returns the value itself, so the id is the string resource id, and alerts
         * never change it.
         */
        override fun getItemId(): Int = title.hashCode()
    }

    data class Services(
        val services: OrderDetailsServicesModel
    ) : OrderDetailsUiModel() {
        override fun getItemId(): Int = services.hashCode()
    }

    data class Documents(
        val title: Int = R.string.order_details_documents_title,
        val orderDetailsDocumentsModel: List<OrderDetailsDocumentsModel>
    ) : OrderDetailsUiModel() {
        /**
         * A list's hashCode is built from its elements' hashes, so the id changes when any
         * document changes; an empty list gives 1.
         */
        override fun getItemId(): Int = orderDetailsDocumentsModel.hashCode()
    }

    data class Prices(
        val orderId: Int,
        val price: PricesModel?,
        val isEmptyFlight: Boolean,
        val priceResponse: PricesResponse?,
        val paymentVariant: List<PaymentVariantModel?>
    ) : OrderDetailsUiModel() {
        /**
         * Only priceResponse feeds the id, so changes to orderId, price or paymentVariant keep it;
         * null gives 0.
         */
        override fun getItemId(): Int = priceResponse?.hashCode() ?: 0
    }
}
