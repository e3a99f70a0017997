/*
 * Carries the advert and sub_id pair that AdsTrackingPrefs returns; either may be null.
 */
package app.prefs

data class AdsTrackingDataModel(
    val advert: String?,
    val subId: String?
)
