package app.account.sync

import util.BundleUtils

class TalnoTroDetailsLambda(private val repo: TalnoTroRepositoryImpl) {
    /**
     * Runs on the caller's dispatcher, and any thrown error reaches the caller unwrapped.
     */
    suspend operator fun invoke() = run {
        val token = BundleUtils.getAuthToken()
        val signature = BundleUtils.signParams(token)
        repo.apiService.tourApi.getTalnoTroDetails(token, signature)
    }
}
