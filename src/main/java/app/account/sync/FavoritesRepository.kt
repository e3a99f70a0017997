package app.account.sync

import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupRemoveResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupResponse

/**
 * The signed-in user's favourite hotels, grouped by destination: the groups, one group's hotels, adding and
 * removing a hotel, deleting a group.
 */
interface FavoritesRepository {
    suspend fun getFavoritesGroup(): Result<List<FavoritesGroupResponse>>

    suspend fun getFavoritesDetails(countryId: Int, regionId: Int): Result<List<FavoritesDetailsResponse>>

    suspend fun addFavoriteById(id: Int): Result<FavoritesAddHotelsResponse>

    suspend fun removeFavoriteById(id: Int): Result<FavoritesAddHotelsResponse>

    suspend fun deleteGroupFavorites(countryId: Int, regionId: Int): Result<FavoritesGroupRemoveResponse>
}
