/*
 * Loads favorite ids into the activity's favorites store through a suspending call.
 */
package com.ub.onlinetours.ui.main

import kotlinx.coroutines.CoroutineScope

class FavoritesStoreLoadLambda(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val store = activity.favoritesStore
        store.loadFavoriteIds()
    }
}
