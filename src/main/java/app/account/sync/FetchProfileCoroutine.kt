package app.account.sync

import app.util.BundleUtils
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse

/**
 * Unlike fetchUserInfo, errors reach the caller and the request runs on the caller's dispatcher.
 */
suspend fun fetchProfileCoroutine(repository: ProfileRepository): UserInfoResponse {
    val method = BundleUtils.currentMethod()
    val authHeader = BundleUtils.buildAuthKey(method)
    val response = repository.apiService.tourApi.fetchUserInfo(method, authHeader)
    ProfileRepository.saveProfile(repository, response)
    return response
}
