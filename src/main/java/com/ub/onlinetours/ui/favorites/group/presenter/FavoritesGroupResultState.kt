package com.ub.onlinetours.ui.favorites.group.presenter

/**
 * States of the favorites group screen; only GroupData carries a payload, the other states have
 * none.
 */
internal sealed class FavoritesGroupResultState {
    data object Loading : FavoritesGroupResultState()
    data object NotAuth : FavoritesGroupResultState()
    data class GroupData(val groups: List<Any>) : FavoritesGroupResultState()
    data object Error : FavoritesGroupResultState()
}
