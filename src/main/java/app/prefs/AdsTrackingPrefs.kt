/*
 * Keeps the first advert and sub_id values received in the given SharedPreferences, with the time
 * they were saved, and returns them until six months have passed. The IS_USED flag lets the first
 * save with a value win. getTrackingData checks that flag and isTrackingExpired, and returns
 * advert "1" with no sub_id when either check fails.
 */
package app.prefs

import android.content.SharedPreferences

import java.util.Calendar
import java.util.Date

class AdsTrackingPrefs(private val prefs: SharedPreferences) {

    fun saveTrackingParameters(parameters: Map<String, String?>) {
        val advert = parameters["advert"]
        val subId = parameters["sub_id"]

        // When both values are null, only those two values are removed; IS_USED and the saved time
        // stay, so once IS_USED is set, later values are still ignored.
        if (advert == null && subId == null) {
            prefs
                .edit()
                .putString(KEY_ADVERT, null)
                .putString(KEY_SUB_ID, null)
                .apply()
            return
        }

        // Only the first received tracking parameters are stored
        if (prefs.getBoolean(IS_USED,false) == false) {
            // The flag, the values and the timestamp go in one edit, so the time isTrackingExpired
            // measures from always belongs to these values.
            prefs
                .edit()
                .putBoolean(IS_USED,true)
                .putString(KEY_ADVERT, advert)
                .putString(KEY_SUB_ID, subId)
                .putLong(KEY_CURRANT_DAY, Date().time)
                .apply()
        }

    }

    /** The conversion data of an install through an ad link: its advert and sub_id are kept as above. */
    fun saveAdsParametersFromDeepLink(parameters: Map<String, String?>) = saveTrackingParameters(parameters)

    fun getTrackingData(): AdsTrackingDataModel {
        val isTrackingExpired = isTrackingExpired()
        if (prefs.getBoolean(IS_USED,false) == false || isTrackingExpired == true) {
            return AdsTrackingDataModel(
                advert = DEFAULT_ADVERT_VALUE,
                subId = null
            )
        }

        // KEY_ADVERT falls back to "1" when the key is gone, as after the both-null branch above,
        // because putString with null removes the key.
        return AdsTrackingDataModel(
            advert = prefs.getString(KEY_ADVERT, DEFAULT_ADVERT_VALUE),
            subId = prefs.getString(KEY_SUB_ID, null)
        )
    }

    // Stored tracking data expires six months after it was saved
    fun isTrackingExpired(): Boolean {
        // With nothing saved this reads 0, the epoch; six months after that is long past, so the
        // data counts as expired.
        val currantDay = prefs.getLong(KEY_CURRANT_DAY, 0L)
        val storedDate = Date(currantDay)

        val expirationDate = Calendar.getInstance()
        expirationDate.time = storedDate
        expirationDate.add(Calendar.MONTH, 6)

        return expirationDate.time.before(Date())
    }

    companion object {
        private const val IS_USED = "IS_USED"
        private const val KEY_ADVERT = "KEY_ADVERT"
        private const val KEY_SUB_ID = "KEY_SUB_ID"
        private const val KEY_CURRANT_DAY = "KEY_CURRANT_DAY"
        private const val DEFAULT_ADVERT_VALUE = "1"
    }
}
