/*
 * Implements FavoritesRepository over the remote tour API, with one network call per method to
 * list, add or remove favorites. Each call takes a fresh timestamp, derives a signature from it,
 * then passes both to the matching tourApi method. The work runs on Dispatchers.IO inside
 * runCatching, so a thrown error reaches the caller as a failed Result rather than an exception.
 * No state is kept between calls apart from the injected apiService.
 */
package com.ub.onlinetours.data.repository

import app.account.sync.FavoritesRepository
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import network.ApiServiceProvider
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsRequest
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesDetailResponseItem
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupRemoveResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesRepositoryImpl(private val apiService: ApiServiceProvider) : FavoritesRepository {

    override suspend fun getFavoritesGroup(): Result<List<FavoritesGroupResponseItem>> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val timestamp = getTimeStamp()
                // The signature is computed from this exact timestamp, so both must come from the
                // same call and be sent together.
                val signature = getMD5Signature(timestamp)

                // The two 600 values are passed unchanged on every group request.
                apiService.tourApi.getFavoritesGroup(
                    timestamp,
                    signature,
                    600,
                    600
                )
            }
        }
    }

    override suspend fun getFavoritesDetails(countryId: Int, regionId: Int): Result<List<FavoritesDetailResponseItem>> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val timestamp = getTimeStamp()
                val signature = getMD5Signature(timestamp)

                apiService.tourApi.getFavoritesDetails(
                    timestamp,
                    signature,
                    600,
                    600,
                    countryId,
                    regionId
                )
            }
        }
    }
//-----------ADD--------------
    override suspend fun addFavoriteById(id: Int): Result<FavoritesAddHotelsResponse> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val timestamp = getTimeStamp()
                val signature = getMD5Signature(timestamp)

                // The hotel id is sent inside a request body object, while removal passes it as a
                // plain first argument.
                apiService.tourApi.addFavoriteById(
                    timestamp,
                    signature,
                    FavoritesAddHotelsRequest(id)
                )
            }
        }
    }
//-----------REMOVE--------------
    override suspend fun removeFavoriteById(id: Int): Result<FavoritesAddHotelsResponse> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val timestamp = getTimeStamp()
                val signature = getMD5Signature(timestamp)

                apiService.tourApi.removeFavoriteById(
                    id,
                    timestamp,
                    signature
                )
            }
        }
    }

    override suspend fun deleteGroupFavorites(countryId: Int, regionId: Int): Result<FavoritesGroupRemoveResponse> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val timestamp = getTimeStamp()
                val signature = getMD5Signature(timestamp)

                val response = apiService.tourApi.deleteGroupFavorites(
                    timestamp, signature, countryId, regionId
                )

                // This call gets the raw response, so its status is checked here: a non-success
                // code such as 404 throws with that code in the message, and runCatching turns it
                // into a failed Result.
                if (response.isSuccessful) {
                    // A successful response with no body is also reported as a failure instead of
                    // returning null.
                    response.body() ?: throw IllegalStateException("Response body is null")
                } else {
                    throw Exception("Ошибка удаления: ${response.code()}")
                }
            }
        }
    }

}
