package app.account.sync

import util.BundleUtils

class GetGroupTypesCoroutine(private val repository: TourRepository2) {

    /**
     * Returns the raw API result untyped. Only the route is signed.
     */
    suspend operator fun invoke(): Any? {
        val route = BundleUtils.route()
        val id = BundleUtils.sign(arrayOf<Any>(route))
        return repository.apiService.tourApi.getGroupTypes(route, id)
    }
}
