/*
 * The loading case of FavoritesBalance, holding an optional cached count; toString labels it
 * Loading.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails

internal data class LoadingFavoritesCount(val cacheFavoritesCount: Int?) : FavoritesBalance() {
    override fun toString(): String = "Loading(cacheFavoritesCount=$cacheFavoritesCount)"
}
