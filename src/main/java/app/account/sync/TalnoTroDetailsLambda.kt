/*
 * Requests getTalnoTroDetails with a new timestamp and a signature over it, using apiService from
 * the given TalnoTroRepositoryImpl.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class TalnoTroDetailsLambda(private val repo: TalnoTroRepositoryImpl) {
    suspend operator fun invoke() = run {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        repo.apiService.tourApi.getTalnoTroDetails(token, signature)
    }
}
