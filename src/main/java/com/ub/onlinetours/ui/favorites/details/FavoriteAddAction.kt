/*
 * Adds the favorite with the given id through the fragment's presenter, first cancelling whatever
 * job jobRemove holds.
 */
package com.ub.onlinetours.ui.favorites.details

import kotlinx.coroutines.launch
import moxy.presenterScope

class FavoriteAddAction(
    private val fragment: FavoriteDetailsFragment,
    private val id: Int
): () -> Unit {

    override fun invoke() {
        with(fragment.presenter) {
            jobRemove?.cancel()
            // Storing this launch in jobRemove lets the next cancel call stop it, so only the
            // latest job keeps running.
            jobRemove = presenterScope.launch(exceptionHandler.handler) {
                favoritesStore.addFavorite(id)
            }
        }
    }
}
