/*
 * Loads three TalnoTro-related resources from the tour API: the main model, its details and the
 * profile summary. Each call builds a fresh timestamp session id and MD5 signature on the IO
 * dispatcher, and each call is independent of the others. Any exception, cancellation included,
 * comes back as a failed Result rather than being thrown.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class TalnoTroRepositoryImpl (internal val apiService: ApiServiceProvider) : TalnoTroRepository {

    /**
     * Returns the main TalnoTro model from getTalnoTro.
     */
    override suspend fun loadTalnoTro(): Result<TalnoTroModel> =
        runCatching {
            withContext(Dispatchers.IO) {
                val sessionId = getTimeStamp()
                val signature = getMD5Signature(sessionId)
                apiService.tourApi.getTalnoTro(sessionId, signature)
            }
        }

    /**
     * Returns the details response from getTalnoTroDetails, loaded separately from the main model.
     */
    override suspend fun loadTalnoTroDetails(): Result<TalnoTroDetailsResponse> =
        runCatching {
            withContext(Dispatchers.IO) {
                val sessionId = getTimeStamp()
                val signature = getMD5Signature(sessionId)
                apiService.tourApi.getTalnoTroDetails(sessionId, signature)
            }
        }

    /**
     * Returns the profile summary from getProfileSummary using the same signing scheme.
     */
    override suspend fun loadProfileSummary(): Result<ProfileSummaryResponse> =
        runCatching {
            withContext(Dispatchers.IO) {
                val sessionId = getTimeStamp()
                val signature = getMD5Signature(sessionId)
                apiService.tourApi.getProfileSummary(sessionId, signature)
            }
        }
}
