/*
 * Converts presenter states into the list rows and subscription count that the subscription screen
 * shows. Loading, error and data states each map to a different row list. Each data row is built
 * from nullable response fields, with empty or zero defaults.
 */
package r8

import app.subscribe.adapter.EmptyItem
import app.subscribe.adapter.ErrorItem
import app.subscribe.adapter.LoadingItem
import app.subscribe.adapter.SubscribeHotelItem
import app.subscribe.adapter.SubscribeListItem
import com.ub.onlinetours.ui.subscribe.toprice.model.PriceTrend
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceHints
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceSummary

internal object SubscribeStateMapper {
    /** Shows a state of the presenter's flow on the screen. */
    fun transform(state: Any, view: SubscribeToPriceView) = view.update(toViewState(state as BookingHandler))

    fun toViewState(state: BookingHandler): SubscribeToPriceViewModel {
        // LoadingState becomes three placeholder rows and DepartureLoadingState one error row.
        // Data becomes hotel rows, or a single empty row when there are no subscriptions.
        val items: List<SubscribeListItem> = when (state) {
            LoadingState -> List(3) { LoadingItem }
            DepartureLoadingState -> listOf(ErrorItem)
            is Data -> {
                val subscribe = state.subscribe.orEmpty()
                if (subscribe.isEmpty()) {
                    listOf(EmptyItem)
                } else {
                    // Only the first hint is used, and the same hint object is attached to every
                    // hotel row.
                    val hints = state.hints.orEmpty().firstOrNull()?.let { hint ->
                        SubscribeToPriceHints(hint.key.orEmpty(), hint.text.orEmpty())
                    }
                    subscribe.map { subscribeData ->
                        val hotel = subscribeData.hotel
                        val prices = subscribeData.prices
                        val priceDifference = prices?.priceDiff
                        // A missing id or star count becomes 0 and missing texts become empty
                        // strings, so a row is built even from a sparse response.
                        SubscribeHotelItem(
                            id = subscribeData.id ?: 0,
                            title = hotel?.name.orEmpty(),
                            stars = hotel?.stars ?: 0,
                            locationName = hotel?.locationName.orEmpty(),
                            imgUrl = hotel?.imgUrl.orEmpty(),
                            currentPrice = prices?.currentPrice,
                            priceDifference = priceDifference ?: 0,
                            priceTrend = when {
                                // A difference of -500 gives CHEAPLY and 300 gives EXPENSIVELY.
                                // Zero or a missing value gives no trend, while priceDifference
                                // itself then shows 0.
                                priceDifference == null -> null
                                priceDifference < 0 -> PriceTrend.CHEAPLY
                                priceDifference > 0 -> PriceTrend.EXPENSIVELY
                                else -> null
                            },
                            updatedAt = prices?.updatedAtText,
                            descriptionList = subscribeData.details.orEmpty().map { detail ->
                                SubscribeToPriceSummary(detail.iconUrl, detail.text, detail.subtext)
                            },
                            hintsData = hints,
                            searchRequest = subscribeData.searchParams
                        )
                    }
                }
            }
        }

        // Non-data states report a count of 0.
        return SubscribeToPriceViewModel(items = items, countsSubscribe = (state as? Data)?.countsSubscribe ?: 0)
    }
}
