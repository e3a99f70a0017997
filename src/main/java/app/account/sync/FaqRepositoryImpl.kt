package app.account.sync

import app.utils.BundleUtils
import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class FaqRepositoryImpl (private val apiService: ApiServiceProvider) : FaqRepository {

    /**
     * Any error, including cancellation, is returned as Result.failure.
     */
    override suspend fun loadFaqs(): Result<FaqMainResponse> =
        runCatching {
            withContext(Dispatchers.IO) {
                val sessionId = BundleUtils.getSessionId()
                val signature = BundleUtils.toMd5String(sessionId)
                apiService.tourApi.getFaqs(sessionId, signature)
            }
        }
}
