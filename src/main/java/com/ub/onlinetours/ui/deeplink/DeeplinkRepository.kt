/*
 * Turns raw deep-link parameters into typed AppDeepLink values, publishes them to observers and
 * stores the latest one in preferences until it is consumed. handleDeeplinkData normalizes the
 * parameter map and picks a link kind. It skips a link whose hash equals the previous one, emits
 * the rest on a replay-1 shared flow, then saves their JSON form as the pending deep link.
 * consumePendingDeeplink reads that stored JSON once and decodes it. It clears the stored value
 * whether or not decoding succeeds.
 */
package com.ub.onlinetours.ui.deeplink

import app.prefs.PreferenceService
import com.ub.onlinetours.ui.deeplink.models.AppDeepLink
import com.ub.utils.LogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class DeeplinkRepository(private val preferenceService: PreferenceService) {
    /**
     * Holds the hash of the last emitted link and is compared only with the next link, so the
     * sequence A, B, A emits all three.
     */
    private var lastProcessedHash: Int? = null
    /**
     * Replay 1 gives late collectors the newest link, and DROP_OLDEST lets tryEmit succeed by
     * discarding the older value.
     */
    private val _deeplinkFlow = MutableSharedFlow<AppDeepLink>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val deeplinkFlow: SharedFlow<AppDeepLink> = _deeplinkFlow.asSharedFlow()

    fun consumePendingDeeplink(): AppDeepLink? {
        val saved = preferenceService.preferences
            .getString("PREF_PENDING_DEEPLINK", null) ?: return null
        return try {
            Json.decodeFromString<AppDeepLink>(saved).also {
                preferenceService.setPendingDeeplink(null)
                LogUtils.d("DEEPLINK_TAG", "Pending deep link consumed: $it")
            }
        } catch (e: Exception) {
            LogUtils.e("DEEPLINK_TAG", "Failed to deserialize pending deep link", e)
            preferenceService.setPendingDeeplink(null)
            null
        }
    }

    fun handleDeeplinkData(params: LinkedHashMap<String, Any?>) {
        // Normalize to string values and lowercase keys
        val stringData = params
            .mapValues { (_, value) -> value?.toString() ?: "" }
        // Lookups use the lowercased keys, while the search and order branches serialize
        // stringData, which keeps the original key case.
        val data = stringData
            .mapKeys { it.key.lowercase() }

        val hotelId = data["hotelid"] ?: data["hotel_id"] ?: data["deep_link_sub3"]
        val deeplinkValue = data["deep_link_value"]
        val refId = data["ref_id"] ?: data["deep_link_sub6"]
        val destinationRegion = data["destinationRegion"] ?: data["deep_link_sub4"]
        val advert = data["advert"] ?: data["deep_link_sub1"]
        val subId = data["sub_id"] ?: data["deep_link_sub2"]

        val deepLink = when {
            // Hotel details deep link
            deeplinkValue == "OT_hotel_page" || hotelId != null -> {
                // A non-numeric hotel id yields null, so the when ends with no link instead of
                // trying later branches. For example, hotelid=abc only logs the parse failure.
                hotelId?.toIntOrNull()?.let { AppDeepLink.Hotel(it) }
            }
            // Search results deep link
            deeplinkValue == "OT_search_page" -> {
                val json = JSONObject(stringData as Map<*, *>).toString()
                AppDeepLink.Search(json)
            }
            // Order page deep link
            deeplinkValue == "OT_order_page" -> {
                val json = JSONObject(stringData as Map<*, *>).toString()
                AppDeepLink.Order(json)
            }
            // Referral deep link
            deeplinkValue == "OT_referal_link" || refId != null -> {
                val refValue = refId
                if (refValue != null) AppDeepLink.Referral(refValue) else null
            }
            else -> null
        }

        if (deepLink != null) {
            // Dedupe: ignore if the same deep link was the last one processed
            val hash = deepLink.hashCode()
            if (hash == lastProcessedHash) {
                LogUtils.d("DEEPLINK_TAG", "Duplicate deep link ignored (hash match)")
                return
            }
            LogUtils.d("DEEPLINK_TAG", "Parsed deep link: $deepLink")
            lastProcessedHash = hash

            // The link is emitted before it is persisted, so observers still receive it if
            // serialization throws.
            _deeplinkFlow.tryEmit(deepLink)
            try {
                val serialized = Json.encodeToString(deepLink)
                preferenceService.setPendingDeeplink(serialized)
                LogUtils.d("DEEPLINK_TAG", "Pending deep link saved to storage")
            } catch (e: Exception) {
                LogUtils.e("DEEPLINK_TAG", "Failed to serialize deep link", e)
            }
        } else {
            LogUtils.d("DEEPLINK_TAG", "Could not parse deep link from params: $params")
        }
    }
}
