package com.ub.onlinetours.utils.galvenor

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.MainActivity

class GalveNorFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Every incoming push goes to Galvenor with the channel id, name, description, icon and default
     * activity. The map sends links with that prefix to MainActivity.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Galvenor.handleRemoteMessage(
            applicationContext,
            message,
            "onlinetours_channel",
            "travelappChannel",
            R.mipmap.ic_launcher,
            MainActivity::class.java,
            "travelappDescription",
            mapOf("https://travel-app.example" to MainActivity::class.java)
        )
    }

    /**
     * Refreshed tokens must reach Galvenor, or pushes stop arriving on this device.
     */
    override fun onNewToken(token: String) {
        Galvenor.updatePushToken(
            applicationContext,
            token,
            GalvenorFirebase
        )
    }
}
