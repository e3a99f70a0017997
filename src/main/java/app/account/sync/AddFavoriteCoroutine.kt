package app.account.sync

import app.utils.BundleUtils
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsRequest

suspend fun FavoritesRepository.addFavoriteCoroutine(hotelId: Int) =
    apiService.tourApi.run {
        val sessionId = BundleUtils.getSessionId()
        val signature = BundleUtils.toMd5String(sessionId)
        // The store timestamp is captured before the request and passed to merge with the
        // response.
        val startEpoch = favoriteHotelsState.store.state.value.timestamp
        FavoritesAddHotelsRequest(hotelId = hotelId).let { addFavoriteById(sessionId, signature, it) }
            .also { newState -> favoriteHotelsState.merge(startEpoch, newState.id, newState.isFavorite) }
    }
