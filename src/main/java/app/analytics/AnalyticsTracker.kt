/*
 * Fans one event out to Firebase Analytics, Yandex Metrica and AppsFlyer, sends it to Galvenor as
 * a custom operation, and writes it to the Pluto debug log. trackEvent is the only entry point. It
 * drops null params once, then passes the same filtered map to each service, building a typed
 * Bundle only for Firebase. Nothing is kept between calls except the injected clients and context.
 */
package app.analytics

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

/**
 * Forwards each event to every analytics service, plus Galvenor as a custom operation.
 */
class AnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appsFlyerLib: AppsFlyerLib,
    private val context: Context
) : AnalyticsManager {

    override fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // Null values are removed here, so no service gets them; for example {"price" to 10,
        // "promo" to null} becomes {"price" to 10}.
        val data = params.filterValues { it != null }
        val bundle = Bundle()
        // Only String, Int, Long, Double and Boolean values reach the Bundle. Any other type, such
        // as a Float or a List, is skipped for Firebase but still goes to the services below.
        data.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
        // Logs the unfiltered params, so null entries still show in the debug log.
        PlutoLog.event(TAG, "eventName: $eventName, params: $params")
        YandexMetrica.reportEvent(eventName, data)
        appsFlyerLib.logEvent(context, eventName, data)
        // Galvenor gets the event name as an extra field; a param keyed "eventName" is overwritten.
        val paramsWithMetricItem = data.toMutableMap().apply { put("eventName", eventName) }
        // Events without a mapped Galvenor operation are sent as the generic one
        val operationName = MetricaEventScreenConstant.galvenorEventMap[eventName] ?: "Mobile.Others"
        // The call passes the tracker's own context, and the merged map is wrapped as the custom
        // fields of a customer action request.
        Galvenor.executeAsyncOperation(
            this.context,
            operationName,
            OperationBodyRequest(
                CustomerActionRequest(
                    CustomFields(paramsWithMetricItem)
                )
            )
        )
    }

    companion object {
        /**
         * Tag under which each event appears in the Pluto log.
         */
        private const val TAG = "Analytics"
    }
}
