package app.account.sync

import util.BundleUtils

class TalnoTroLambda(private val repo: TalnoTroRepositoryImpl) {
    /**
     * There is no dispatcher switch or runCatching here, so errors propagate to the caller.
     */
    suspend operator fun invoke() = run {
        val token = BundleUtils.getAuthToken()
        val signature = BundleUtils.signParams(token)
        repo.apiService.tourApi.getTalnoTro(token, signature)
    }
}
