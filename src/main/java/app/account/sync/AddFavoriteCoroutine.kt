/*
 * Adds a hotel to favorites through the tour API with a timestamp-based session id and its MD5
 * signature, then merges the returned id and favorite flag into the shared favorites state.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsRequest

suspend fun FavoritesRepository.addFavoriteCoroutine(hotelId: Int) =
    apiService.tourApi.run {
        val sessionId = getTimeStamp()
        val signature = getMD5Signature(sessionId)
        // Read before the request goes out and handed to merge alongside the response.
        val startEpoch = favoriteHotelsState.store.state.value.timestamp
        FavoritesAddHotelsRequest(hotelId = hotelId).let { addFavoriteById(sessionId, signature, it) }
            .also { newState -> favoriteHotelsState.merge(startEpoch, newState.id, newState.isFavorite) }
    }
