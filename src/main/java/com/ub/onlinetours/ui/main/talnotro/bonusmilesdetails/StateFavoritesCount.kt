/*
 * States of a favorites count: a loaded count, no count, or loading with an optional cached count.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails

sealed class StateFavoritesCount {

    data class Balance(
        val favoritesCount: Int,
    ) : StateFavoritesCount()

    data object BalanceEmpty : StateFavoritesCount()

    data class Loading(
        val cacheFavoritesCount: Int?
    ) : StateFavoritesCount()
}
