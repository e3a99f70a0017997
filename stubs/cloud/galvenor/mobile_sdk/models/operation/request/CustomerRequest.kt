// Stand-in for the Galvenor SDK's customer (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.mobile_sdk.models.operation.request

data class CustomerRequest(
    val ids: Map<String, String?>? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val birthDate: String? = null,
    val sex: String? = null,
    val customFields: Map<String, Any?>? = null,
    val email: String? = null,
    val mobilePhone: String? = null,
)
