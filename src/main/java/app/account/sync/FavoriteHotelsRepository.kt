/*
 * Wraps the favorites endpoints of tourApi in suspend calls that run on Dispatchers.IO and return
 * a Result instead of throwing. Each call builds a fresh getTimeStamp value and a signature from
 * getMD5Signature for that request. Only removeFavorite also writes the server's answer into the
 * shared FavoriteHotelsState, keyed by the user id that the current FavoriteChecker holds.
 */
package app.account.sync

import app.favorites.FavoriteChecker
import app.favorites.FavoriteHotelsState
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupRemoveResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class FavoriteHotelsRepository(
    private val apiService: ApiServiceProvider,
    private val favoriteHotelsState: FavoriteHotelsState
) : FavoritesRepository {

    /**
     * Any exception from signing or from the network is thrown inside withContext, rethrown here
     * and caught below, so the caller receives it as Result.failure.
     */
    suspend fun addFavorite(hotelId: Int): Result<FavoritesAddHotelsResponse> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = getTimeStamp()
                val api_key = getMD5Signature(method)
                apiService.tourApi.addFavorite(hotelId, method, api_key)
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun fetchFavoritesGroup(): Result<List<FavoritesGroupResponseDto>> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = getTimeStamp()
                val api_key = getMD5Signature(method)
                // The two numeric arguments are fixed, so callers cannot vary them.
                apiService.tourApi.getFavoritesGroup(method, api_key, 600, 600)
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun removeFavoritesGroup(userid: Int, listId: Int): Result<FavoritesGroupRemoveResponse> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = getTimeStamp()
                val api_key = getMD5Signature(method)
                apiService.tourApi.removeFavoritesGroup(userid, listId, method, api_key)
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun fetchFavoriteHotels(userId: Int, listId: Int): Result<List<FavoritesHotelDto>> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = getTimeStamp()
                val api_key = getMD5Signature(method)
                apiService.tourApi.getFavoriteHotelList(userId, listId, method, api_key, false)
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun removeFavorite(hotelId: Int): Result<FavoritesAddHotelsResponse> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = getTimeStamp()
                val api_key = getMD5Signature(method)
                // The user id is read before the request. If the checker is not a FavoriteChecker,
                // the cast throws and the call returns a failure without contacting the server.
                val userId = (favoriteHotelsState.checkerHolder.checker.get() as FavoriteChecker).userId
                val response = apiService.tourApi.removeFavoriteById(hotelId, method, api_key)
                // The local state uses the id and flag from the response, not hotelId, so it
                // mirrors what the server reports. If this update throws, the removal has already
                // happened remotely, but the caller still gets a failure.
                favoriteHotelsState.updateFavorite(userId, response.id, response.isFavorite)
                response
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
