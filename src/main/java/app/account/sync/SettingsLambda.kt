/*
 * Loads settings through tourApi, sending a fresh timestamp and a signature in which only that
 * timestamp is signed.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class SettingsLambda(private val repo: SettingsRepositoryImpl) {
    suspend operator fun invoke() = run {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        repo.apiService.tourApi.loadSettings(token, signature)
    }
}
