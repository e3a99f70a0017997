/*
 * Sends one analytics event to Firebase, Yandex Metrica, AppsFlyer, a debug log and the Galvenor
 * SDK. Every tracker except the log line gets the params with null values dropped. Firebase gets
 * them in a Bundle that keeps only String, Int, Double, Long and Boolean values, while Metrica and
 * AppsFlyer take the filtered map as it is. Galvenor also gets the event name among its custom
 * fields, under an operation name looked up for the event.
 */
package com.ub.onlinetours.di.manager.analytics

import android.content.Context
import android.os.Bundle
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerActionRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.pluto.plugins.logger.PlutoLog
import com.ub.onlinetours.di.manager.metrica.MetricaEventScreenConstant
import com.yandex.metrica.YandexMetrica

class AnalyticsManagerImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appsFlyerLib: AppsFlyerLib,
    private val context: Context
) {
    fun sendEvent(eventName: String, params: Map<String, Any?>) {
        val paramBundle = Bundle()

        // Only non-null values of supported types go into the bundle
        params?.filterValues { it != null }?.forEach {
            // Values of any other type, such as a Float or a nested map, are skipped without
            // notice, but only for Firebase.
            when (it.value) {
                is String -> paramBundle.putString(it.key, it.value as String)
                is Int -> paramBundle.putInt(it.key, it.value as Int)
                is Double -> paramBundle.putDouble(it.key, it.value as Double)
                is Long -> paramBundle.putLong(it.key, it.value as Long)
                is Boolean -> paramBundle.putBoolean(it.key, it.value as Boolean)
            }
        }

        firebaseAnalytics.logEvent(eventName, paramBundle)

        // Logs the unfiltered params, so null values show up here.
        PlutoLog.event("Analytics", "eventName: $eventName, params: $params")
        YandexMetrica.reportEvent(
            eventName,
            params?.filterValues { it != null } ?: emptyMap(),
        )
        appsFlyerLib.logEvent(
            context,
            eventName,
            params?.filterValues { it != null } ?: emptyMap(),
        )

        // A mutable copy, so the event name can be added without changing the caller's map. A
        // param the caller named eventName is overwritten by the actual event name.
        val paramsForGalvenor = params?.filterValues { it != null }?.toMutableMap() ?: mutableMapOf()
        paramsForGalvenor["eventName"] = eventName

        // An event missing from galvenorEventMap falls back to Mobile.Others, so every unmapped
        // event shares that one operation.
        val operationSystemName = MetricaEventScreenConstant.galvenorEventMap[eventName] ?: "Mobile.Others"
        Galvenor.executeAsyncOperation(
            appContext = context,
            operationSystemName = operationSystemName,
            operationBody = OperationBodyRequest(
                customer = CustomerActionRequest(CustomFields(paramsForGalvenor as HashMap<String, Any>?))
            )
        )
    }
}
