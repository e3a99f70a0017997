/*
 * Models the result of loading favorite groups as one of four states: loading, not authorized, a
 * list of groups, or error.
 */
package com.ub.onlinetours.ui.favorites.group.presenter

import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupResponse

sealed class FavoritesGroupResultState {
    data object Loading : FavoritesGroupResultState()
    data object NotAuth : FavoritesGroupResultState()
    data class GroupData(val groups: List<FavoritesGroupResponse>) : FavoritesGroupResultState()
    data object Error : FavoritesGroupResultState()
}
