/*
 * Fetches the user's profile from the v1 API on the IO dispatcher and stores the response as JSON
 * in preferences before returning it. Each request sends a fresh timestamp together with a
 * signature that getMD5Signature computes from that same timestamp. getUserInfo wraps the whole
 * call in a Result, while fetchUserInfo lets exceptions reach the caller.
 */
package com.ub.onlinetours.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.di.services.PreferenceService
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoRepositoryImpl(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService
) : UserInfoRepository {
    /**
     * Built once per repository and reused by setProfileData; KotlinJsonAdapterFactory lets Moshi
     * serialize UserInfoResponse through its Kotlin properties.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    override suspend fun getUserInfo(): Result<UserInfoResponse> {
        // runCatching turns a failure in signing, fetching or caching into a failed Result instead
        // of throwing.
        return runCatching {
            withContext(Dispatchers.IO) {
                val timeStamp = getTimeStamp()
                // The signature must be computed from the same timestamp that is sent with the
                // request.
                val md5Signature = getMD5Signature(timeStamp)
                val response = apiService.v1Api.fetchUserInfo(timeStamp, md5Signature)
                // Caching runs before the return, so if writing the JSON fails, the whole call
                // fails even though the fetch succeeded.
                setProfileData(response)
                response
            }
        }
    }

    suspend fun fetchUserInfo(): UserInfoResponse {
        return withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            val md5Signature = getMD5Signature(timeStamp)
            val response = apiService.v1Api.fetchUserInfo(timeStamp, md5Signature)
            setProfileData(response)
            response
        }
    }

    // Caches the profile as JSON in preferences
    private fun setProfileData(response: UserInfoResponse) {
        val userInfoAdapter: JsonAdapter<UserInfoResponse> = moshi.adapter(UserInfoResponse::class.java)
        val userInfoJson = userInfoAdapter.toJson(response)
        // apply writes asynchronously, so the PREF_PROFILE entry may not be on disk yet when this
        // method returns.
        preferenceService.prefs.edit()
            .putString("PREF_PROFILE", userInfoJson)
            .apply()
    }
}
