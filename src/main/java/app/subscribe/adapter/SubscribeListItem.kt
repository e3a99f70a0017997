package app.subscribe.adapter

import com.ub.onlinetours.ui.main.tours.models.SearchParams
import com.ub.onlinetours.ui.subscribe.toprice.model.PriceTrend
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceHints
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceSummary

/** A row of the subscriptions list: a placeholder while loading, the error or empty row, or a subscribed hotel. */
sealed class SubscribeListItem

object LoadingItem : SubscribeListItem()

object ErrorItem : SubscribeListItem()

object EmptyItem : SubscribeListItem()

/** A subscribed hotel with its current price, the change and the search it watches. */
data class SubscribeHotelItem(
    val id: Int,
    val title: String,
    val stars: Int,
    val locationName: String,
    val imgUrl: String,
    val currentPrice: Int?,
    val priceDifference: Int,
    val priceTrend: PriceTrend?,
    val updatedAt: String?,
    val descriptionList: List<SubscribeToPriceSummary>,
    val hintsData: SubscribeToPriceHints?,
    val searchRequest: SearchParams?,
) : SubscribeListItem() {
    /** The screen's names for the title and the watched search. */
    val name: String get() = title
    val searchParams: SearchParams? get() = searchRequest
}
