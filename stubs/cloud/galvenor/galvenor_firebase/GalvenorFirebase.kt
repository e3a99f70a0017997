// Stand-in for the Galvenor SDK's Firebase push-service handle (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.galvenor_firebase

object GalvenorFirebase {
    const val tag = "FCM"
}
