// Stand-in for the Galvenor SDK's error model (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.mobile_sdk.models

data class GalvenorError(val message: String?)
