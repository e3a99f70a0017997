/*
 * Bundles the rows and the subscription count for the view to render.
 */
package r8

import app.subscribe.adapter.SubscribeListItem

data class SubscribeToPriceViewModel(
    val items: List<SubscribeListItem>,
    val countsSubscribe: Int
)
