// Stand-in for the Galvenor SDK's customer action (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.CustomFields

data class CustomerActionRequest(val customFields: CustomFields?)
