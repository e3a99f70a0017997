// Stand-in for the Galvenor SDK's operation body (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.mobile_sdk.models.operation.request

data class OperationBodyRequest(
    val customer: CustomerActionRequest? = null,
    val pointOfContact: String? = null,
    val order: Any? = null,
    val product: Any? = null,
    val customerInfo: CustomerRequest? = null,
)
