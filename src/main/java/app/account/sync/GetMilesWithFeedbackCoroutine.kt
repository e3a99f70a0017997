package app.account.sync

import util.BundleUtils

class GetMilesWithFeedbackCoroutine(private val repository: TourRepository2) {
    /**
     * Only the freshly made route is signed, as in the group types call.
     */
    suspend operator fun invoke(): Any? {
        val route = BundleUtils.route()
        val id = BundleUtils.sign(arrayOf<Any>(route))
        return repository.apiService.tourApi.getMilesWithFeedback(route, id)
    }
}
