// Stand-in for the Galvenor SDK's operation response (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.mobile_sdk.models.operation.response

data class OperationResponse(val operationSystemName: String, val status: String)
