package com.ub.onlinetours.di.manager.stores

/**
 * A change that FavoritesStore tells the favourites screens about.
 */
sealed interface FavoritesEvent {
    /** A hotel left the favourites group (countryId, regionId); that group's details reload. */
    data class RemoveDetailsChanged(val countryId: Int, val regionId: Int) : FavoritesEvent

    /** A whole group was deleted; the group list reloads. */
    data object DeleteGroupsChanged : FavoritesEvent
}
