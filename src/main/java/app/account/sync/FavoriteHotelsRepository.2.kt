/*
 * Wraps the tour API's group-favorites endpoints, signing each request with a fresh timestamp and
 * its MD5 signature. Fetching returns the group's favorites list directly. Removal first reads the
 * group's current members, then deletes the group and, only if the delete succeeds, clears each
 * former member's flag in the shared FavoriteHotelsState.
 */
package app.account.sync

import app.favorites.FavoriteChecker
import com.ub.onlinetours.di.services.api.models.response.FavoritesDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupRemoveResponse
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import extensions.DimensionUtils
import network.ApiServiceProvider

class FavoriteHotelsRepository(
    private val apiService: ApiServiceProvider,
    private val favoriteHotelsState: FavoriteHotelsState
) {
    suspend fun fetchFavoriteHotels(userId: Int, limit: Int): List<FavoritesDetailsResponse> {
        val temp1 = getTimeStamp()
        // The signature is computed from this same timestamp, so both values must be sent together
        // in one request.
        val temp2 = getMD5Signature(temp1)
        return DimensionUtils.getGroupFavorites(apiService.tourApi, temp1, temp2, userId, limit)
    }


    suspend fun removeFavoritesGroup(groupId: Int, userId: Int): FavoritesGroupRemoveResponse {
        val key = getTimeStamp()

        // Создаем заголовки
        val headers = getMD5Signature(key)

        // Получаем favoritesGroupId из класса FavoriteChecker
        val favoritesGroupId = (favoriteHotelsState.observers.store.get() as FavoriteChecker).favoritesGroupId

        // Делаем запрос на удаление
        val originFavorites = DimensionUtils.getGroupFavorites(apiService.tourApi, key, headers, groupId, userId)
        val response = apiService.tourApi.deleteGroupFavorites(key, headers, groupId, userId)

        // Проверяем успешность ответа
        if (response.isSuccessful) {
            val result = response.body() ?: throw IllegalStateException("Response body is null")

            // Обновляем состояние в favoriteHotelsState

            for (favorite in originFavorites) {
                // Favorites with a null id are skipped and keep their local flag.
                favorite.id?.toInt()?.let {
                    favoriteHotelsState.setFavorite(
                        favoritesGroupId,
                        it, false
                    )
                }
            }
            return result
        } else {
            throw Exception("Ошибка удаления: " + response.code())
        }
    }
}
