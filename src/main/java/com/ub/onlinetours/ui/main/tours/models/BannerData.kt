/*
 * Banner list item; Moshi maps the JSON key target_url to targetUrl.
 */
package com.ub.onlinetours.ui.main.tours.models

import ui.common.adapter.ListItem
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class BannerData(
    var id: Int,
    var image: String?,
    @Json(name = "target_url") var targetUrl: String?
) : ListItem {
    /**
     * Int hashCode returns the value itself, so itemId equals id.
     */
    override val itemId: Int
        get() = id.hashCode()
}
