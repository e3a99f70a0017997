/*
 * Fetches the signed user profile, stores it through ProfileRepository.saveProfile, then returns
 * it. It runs on the caller's dispatcher and lets exceptions propagate.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse

suspend fun fetchProfileCoroutine(repository: ProfileRepository): UserInfoResponse {
    val method = getTimeStamp()
    val authHeader = getMD5Signature(method)
    val response = repository.apiService.tourApi.fetchUserInfo(method, authHeader)
    ProfileRepository.saveProfile(repository, response)
    return response
}
