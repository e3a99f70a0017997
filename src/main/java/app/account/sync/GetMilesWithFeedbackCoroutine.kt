/*
 * Calls the tour API's miles-with-feedback endpoint from a suspend invoke, signed by
 * getMD5Signature over route alone, and returns the response untyped.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class GetMilesWithFeedbackCoroutine(private val repository: TourRepository2) {
    suspend operator fun invoke(): Any? {
        val route = getTimeStamp()
        val id = getMD5Signature(route)
        return repository.apiService.tourApi.getMilesWithFeedback(route, id)
    }
}
