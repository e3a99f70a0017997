/*
 * Sends a cancel request for an order through the repository's tour API, signed with an MD5 over
 * the order id and a fresh timestamp.
 */
package app.cancellation2

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

suspend fun cancelOrderCoroutine(orderId: String, owner: OrderDetailsRepositoryImpl) = run {
    // The same timestamp is sent and signed, so both must come from this single call.
    val phoneNumberKey = getTimeStamp()
    owner.apiService.tourApi.cancelOrder(
        orderId,
        phoneNumberKey,
        getMD5Signature(orderId, phoneNumberKey)
    )
}
