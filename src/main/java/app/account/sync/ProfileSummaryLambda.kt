/*
 * Fetches the profile summary, sending a fresh timestamp and a signature computed from that
 * timestamp alone.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class ProfileSummaryLambda(private val repo: TalnoTroRepositoryImpl) {
    suspend operator fun invoke() = run {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        repo.apiService.tourApi.getProfileSummary(token, signature)
    }
}
