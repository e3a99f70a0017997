/*
 * Loads the FAQ content from the tour API on the IO dispatcher, signing the request with a
 * timestamp session id and its MD5 signature, and wraps the outcome in a Result.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class FaqRepositoryImpl (private val apiService: ApiServiceProvider) : FaqRepository {

    /**
     * runCatching turns any exception from signing or the request, cancellation included, into a
     * failed Result instead of throwing.
     */
    override suspend fun loadFaqs(): Result<FaqMainResponse> =
        runCatching {
            withContext(Dispatchers.IO) {
                val sessionId = getTimeStamp()
                val signature = getMD5Signature(sessionId)
                apiService.tourApi.getFaqs(sessionId, signature)
            }
        }
}
