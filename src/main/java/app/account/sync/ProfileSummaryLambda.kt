package app.account.sync

import util.BundleUtils

class ProfileSummaryLambda(private val repo: TalnoTroRepositoryImpl) {
    /**
     * Unlike the repository methods, failures throw here instead of returning a failed Result.
     */
    suspend operator fun invoke() = run {
        val token = BundleUtils.getAuthToken()
        val signature = BundleUtils.signParams(token)
        repo.apiService.tourApi.getProfileSummary(token, signature)
    }
}
