package app.subscribe.adapter

import com.ub.onlinetours.ui.main.tours.models.SearchParams
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceItem
import com.ub.onlinetours.ui.subscribe.toprice.model.PriceTrend
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceHints
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceSummary

/** The rows of the subscriptions list (SubscribeToPriceItem) under the names the state mapper and the screen use. */
typealias SubscribeListItem = SubscribeToPriceItem

typealias LoadingItem = SubscribeToPriceItem.Loading

typealias ErrorItem = SubscribeToPriceItem.Error

typealias EmptyItem = SubscribeToPriceItem.Empty

/** A subscribed hotel with its current price, the change and the search it watches. */
typealias HotelSubscribeItem = SubscribeToPriceItem.Subscribe

/** The state mapper's names for a subscribed hotel's fields. */
fun SubscribeHotelItem(
    id: Int,
    title: String,
    stars: Int,
    locationName: String,
    imgUrl: String,
    currentPrice: Int?,
    priceDifference: Int,
    priceTrend: PriceTrend?,
    updatedAt: String?,
    descriptionList: List<SubscribeToPriceSummary>,
    hintsData: SubscribeToPriceHints?,
    searchRequest: SearchParams?,
) = SubscribeToPriceItem.Subscribe(
    id = id, name = title, stars = stars, locationName = locationName, imgUrl = imgUrl, currentPrice = currentPrice,
    priceDiff = priceDifference, priceDiffType = priceTrend, updatedAtText = updatedAt, summary = descriptionList,
    hints = hintsData, searchParams = searchRequest,
)
