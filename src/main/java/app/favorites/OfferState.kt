/*
 * Holds one offer load's state: the loading flag, the offer or null, and the ended flag.
 */
package app.favorites

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio

data class OfferState(
    val isLoading: Boolean,
    val offer: CalreRio?,
    val ended: Boolean
)
