/*
 * Fetches FAQ data from the v1 API on the IO dispatcher, signing each call with a fresh timestamp
 * and its MD5 signature; any thrown exception becomes a failed Result.
 */
package com.ub.onlinetours.data.repository

import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FaqsRepositoryImpl(val apiService: ApiService) {
    suspend fun getFaqs(): Result<FaqMainResponse> = runCatching {
        withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            // Derived from this same timestamp, so the two are sent together as a pair.
            val md5Signature = getMD5Signature(timeStamp)
            apiService.v1Api.getFaqs(
                timeStamp = timeStamp,
                md5Signature = md5Signature
            )
        }

    }
}
