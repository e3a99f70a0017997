/*
 * Calls getTalnoTro with a newly taken timestamp and its signature, both computed again on every
 * invocation.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class TalnoTroLambda(private val repo: TalnoTroRepositoryImpl) {
    suspend operator fun invoke() = run {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        repo.apiService.tourApi.getTalnoTro(token, signature)
    }
}
