package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails

/**
 * No favourites count to show: the user is signed out.
 */
object FavoriteCounterEmptyState : FavoritesBalance() {
    override fun toString(): String = "BalanceEmpty"
}
