package app.cancellation2

import app.signing.BundleUtils

suspend fun cancelOrderCoroutine(orderId: String, owner: OrderDetailsRepositoryImpl) = run {
    // One key is both sent with the request and used in the signature over orderId, so both must
    // come from this single call.
    val phoneNumberKey = BundleUtils.requestKey()
    owner.apiService.tourApi.cancelOrder(
        orderId,
        phoneNumberKey,
        BundleUtils.signature(orderId, phoneNumberKey)
    )
}
