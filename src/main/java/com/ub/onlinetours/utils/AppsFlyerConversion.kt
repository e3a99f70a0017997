/*
 * Handles AppsFlyer install-attribution callbacks. A successful result is checked for
 * is_first_launch, ref_id and af_status. On a first launch, a non-empty ref_id is stored under
 * PREF_REF_ID in the app preferences. A first launch marked Non-organic also passes the whole map,
 * with its values as strings, to AdsTrackingDataService. A failure is only logged.
 */
package com.ub.onlinetours.utils

import android.content.Context
import com.appsflyer.share.AppsFlyerConversionListener
import com.ub.onlinetours.di.services.AdsTrackingDataService
import com.ub.onlinetours.di.services.PreferenceService
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository
import com.ub.utils.LogUtils

class AppsFlyerConversion(
    context: Context,
    private val adsTrackingDataService: AdsTrackingDataService,
    private val preferenceService: PreferenceService,
    deeplinkRepository: DeeplinkRepository
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any?>?) {
        LogUtils.d("APPSFLYER_TAG", "onConversionDataSuccess $conversionData")
        // A missing key or a null map gives the text "null" here, which never equals
        // "Non-organic".
        val afStatus = conversionData?.get("af_status").toString()
        val isFirstLaunch =
            conversionData?.get("is_first_launch").toString()
        val refId = conversionData?.get("ref_id")?.toString() ?: ""
        LogUtils.d("APPSFLYER_TAG", "REF_ID = $refId")
        // AppsFlyer первый запуск и REF_ID не пустой
        LogUtils.d("APPSFLYER_TAG", "STEP 0")
        // toBoolean() is true only for the text "true", in any letter case. A missing flag reads
        // as "null", which skips this block and also the tracking save below.
        if (isFirstLaunch.toBoolean()) {
            LogUtils.d("APPSFLYER_TAG", "STEP 1")
            if (refId.isNotEmpty()) {
                LogUtils.d("APPSFLYER_TAG", "STEP 2")
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                preferenceService.getPrefs().edit().putString("PREF_REF_ID", refId).apply()
                LogUtils.d("APPSFLYER_TAG", "STEP 3")
                LogUtils.d("APPSFLYER_TAG", "STEP 4")
            }
        }

        if ("Non-organic" == afStatus && isFirstLaunch.toBoolean()) {
            //воспринимаем как первый вход только это
            val resultMap: Map<String, String?> =
                conversionData?.mapValues { it.value?.toString() } ?: emptyMap()
            adsTrackingDataService.saveAdsTrackingData(resultMap)
        }
    }

    override fun onConversionDataFail(errorMessage: String) {
        LogUtils.d("APPSFLYER_TAG", errorMessage)
    }
}
