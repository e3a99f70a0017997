/*
 * Receives attribution callbacks from the AppsFlyer SDK. On a first launch with conversion data, a
 * non-empty ref_id is saved to the preferences. If that install is also non-organic, every
 * conversion field is passed as a string to the ads tracking store. The other callbacks only log.
 */
package app.tracking

import android.content.Context
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository
import app.prefs.AdsTrackingPrefs
import app.prefs.PreferenceService
import com.appsflyer.AppsFlyerConversionListener
import com.ub.utils.LogUtils

class AppsFlyerConversionHandler(
    context: Context,
    private val adsTrackingDataService: AdsTrackingPrefs,
    private val preferenceService: PreferenceService,
    deeplinkRepository: DeeplinkRepository,
) : AppsFlyerConversionListener {

    companion object {
        private const val TAG = "APPSFLYER_TAG"
        private const val KEY_AF_STATUS = "af_status"
        private const val KEY_IS_FIRST_LAUNCH = "is_first_launch"
        private const val KEY_REF_ID = "ref_id"
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any?>?) {
        LogUtils.d(TAG, "onConversionDataSuccess $conversionData")
        // A missing key yields the string "null" here, which counts as false below; refId instead
        // falls back to an empty string.
        val afStatus = conversionData?.get(KEY_AF_STATUS).toString()
        val isFirstLaunch = conversionData?.get(KEY_IS_FIRST_LAUNCH).toString()
        val refId = conversionData?.get(KEY_REF_ID)?.toString() ?: ""

        LogUtils.d(TAG, "REF_ID = $refId")
        LogUtils.d(TAG, "STEP 0")
        // toBoolean is true only for "true" in any letter case, so a Boolean true or the text
        // "True" both pass.
        if (isFirstLaunch.toBoolean()) {
            LogUtils.d(TAG, "STEP 1")
            if (refId.isNotEmpty()) {
                LogUtils.d(TAG, "STEP 2")
                // apply writes asynchronously; on later launches this block is skipped, so this
                // code does not overwrite the saved value.
                preferenceService.preferences.edit()
                    .putString("PREF_REF_ID", refId)
                    .apply()
                LogUtils.d(TAG, "STEP 3")
                LogUtils.d(TAG, "STEP 4")
            }
        }

        // The status must equal "Non-organic" exactly; null map values stay null after mapping.
        if ("Non-organic" == afStatus && isFirstLaunch.toBoolean()) {
            val trackingParams = conversionData?.mapValues { (_, value) ->
                value?.toString()
            } ?: emptyMap()
            adsTrackingDataService.saveAdsParametersFromDeepLink(trackingParams)
        }
    }

    override fun onConversionDataFail(errorMessage: String) {
        LogUtils.d(TAG, errorMessage)
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        LogUtils.d(TAG, "onAppOpenAttribution $attributionData")
    }

    override fun onAttributionFailure(errorMessage: String?) {
        LogUtils.d(TAG, "onAttributionFailure $errorMessage")
    }
}
