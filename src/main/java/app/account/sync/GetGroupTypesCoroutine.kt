/*
 * Calls the tour API's group-types endpoint from a suspend invoke, signing the request with
 * getMD5Signature over route alone.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class GetGroupTypesCoroutine(private val repository: TourRepository2) {

    suspend operator fun invoke(): Any? {
        val route = getTimeStamp()
        val id = getMD5Signature(route)
        return repository.apiService.tourApi.getGroupTypes(route, id)
    }
}
