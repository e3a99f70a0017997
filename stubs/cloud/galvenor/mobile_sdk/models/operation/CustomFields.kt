// Stand-in for the Galvenor SDK's custom fields (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.mobile_sdk.models.operation

data class CustomFields(val fields: Map<String, Any?>? = null, val type: String? = null)
