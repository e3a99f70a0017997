/*
 * Keeps one advertising attribution pair (advert, subId) in shared preferences.
 * saveAdsTrackingData records the pair, the IS_USED flag and the current time only once.
 * getAdsTrackingData returns the stored pair while that flag is set and hasSixMonthPassed is
 * false, and the defaults otherwise.
 */
package com.ub.onlinetours.di.services

import android.content.SharedPreferences

import java.util.Calendar
import java.util.Date

class AdsTrackingDataService(private val prefs: SharedPreferences) {
    /**
     * The defaults give advert "1" and no subId whenever nothing valid is stored.
     */
    data class AdsTrackingDataModel(
        val advert: String? = "1",
        val subId: String? = null,
    )

    fun getAdsTrackingData() =
        if (prefs.getBoolean("IS_USED", false) && !hasSixMonthPassed()) {
            AdsTrackingDataModel(
                advert = prefs.getString("KEY_ADVERT", "1"),
                subId = prefs.getString("KEY_SUB_ID", null))
        } else {
            AdsTrackingDataModel()
        }

    /**
     * With no saved timestamp the value is 0, so the start is the epoch; six months after it is
     * still before now, and this returns true.
     */
    fun hasSixMonthPassed(): Boolean {
        val value =  prefs.getLong("KEY_CURRANT_DAY", 0)
        val firstDate: Date = Date(value)

        val cal = Calendar.getInstance()
        cal.setTime(firstDate)
        cal.add(Calendar.MONTH, 6)

        val secondDate = Date()

        val result = cal.time.compareTo(secondDate) < 0
        return result
    }

    fun saveAdsTrackingData(parameters: Map<String, Any?>) {
        // A value that is not a String makes this cast throw.
        val advert = parameters["advert"] as String?
        val subId = parameters["sub_id"] as String?
        if (advert == null && subId == null) {
            // Both keys null clears the pair but leaves IS_USED and the timestamp, so a later
            // non-empty save is still skipped.
            prefs
                .edit()
                .putString("KEY_ADVERT", null)
                .putString("KEY_SUB_ID", null)
                .apply()
        } else {
            if (!prefs.getBoolean("IS_USED", false)) {
                prefs
                    .edit()
                    .putBoolean("IS_USED", true)
                    .putString("KEY_ADVERT", advert)
                    .putString("KEY_SUB_ID", subId)
                    .putLong("KEY_CURRANT_DAY", Date().time)
                    .apply()
            }
        }
    }
}
