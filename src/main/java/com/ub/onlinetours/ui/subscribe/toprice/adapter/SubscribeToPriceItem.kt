/*
 * Models the rows a subscription-to-price list can show: three stateless placeholders for error,
 * empty and loading, plus one row per price subscription. Each variant reports its view type and a
 * numeric item id through DiffComparable.
 */
package com.ub.onlinetours.ui.subscribe.toprice.adapter

import com.ub.onlinetours.ui.main.tours.models.SearchParams
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceHints
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceItemId
import com.ub.onlinetours.utils.base.DiffComparable
import com.ub.onlinetours.utils.prices.PriceDiffType
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceSummary

sealed class SubscribeToPriceItem : DiffComparable {
    abstract val viewType: SubscribeToPriceItemId

    data object Error : SubscribeToPriceItem() {
        override val viewType = SubscribeToPriceItemId.ERROR
        /**
         * Each placeholder singleton derives its id from its view type's id, so each placeholder
         * kind has one fixed id.
         */
        override fun getItemId(): Int =
            viewType.id.hashCode()
    }

    data object Empty : SubscribeToPriceItem() {
        override val viewType = SubscribeToPriceItemId.EMPTY
        override fun getItemId(): Int =
            viewType.id.hashCode()
    }

    data object Loading : SubscribeToPriceItem() {
        override val viewType = SubscribeToPriceItemId.LOADING
        override fun getItemId(): Int =
            viewType.id.hashCode()
    }

    /**
     * Price, price change type, update text, hints and search params are nullable, and summary may
     * be an empty list.
     */
    data class Subscribe(
        val id: Int,
        val name: String,
        val stars: Int,
        val locationName: String,
        val imgUrl: String,
        val currentPrice: Int?,
        val priceDiff: Int,
        val priceDiffType: PriceDiffType?,
        val updatedAtText: String?,
        val summary: List<SubscribeToPriceSummary>,
        val hints: SubscribeToPriceHints?,
        val searchParams: SearchParams?,
    ) : SubscribeToPriceItem() {
        override val viewType = SubscribeToPriceItemId.SUBSCRIBE
        /**
         * Only the subscription id feeds the hash: id 42 hashes the string "subscribe:42", so two
         * items with id 42 but different prices share one item id.
         */
        override fun getItemId(): Int =
            "subscribe:$id".hashCode()
    }
}
