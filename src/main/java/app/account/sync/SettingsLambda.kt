package app.account.sync

import util.BundleUtils

class SettingsLambda(private val repo: SettingsRepository2) {
    /**
     * Only the token is signed. Exceptions propagate, since nothing here catches them.
     */
    suspend operator fun invoke() = run {
        val token = BundleUtils.getAuthToken()
        val signature = BundleUtils.signParams(token)
        repo.apiService.tourApi.loadSettings(token, signature)
    }
}
