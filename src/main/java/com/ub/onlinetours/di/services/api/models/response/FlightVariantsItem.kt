/*
 * One flight variant with outbound and return routes, parsed from JSON and shown as a list item.
 */
package com.ub.onlinetours.di.services.api.models.response

import ui.common.adapter.ListItem
import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class FlightVariantsItem(

    @Json(name = "markup")
    val markup: Int? = null,

    @Json(name = "return_route")
    val returnRoute: List<DirectionItem>,

    @Json(name = "approach_route")
    val approachRoute: List<DirectionItem>,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "selected")
    val selected: Boolean? = null,

    var popupMessage: PopupMessage?,
) : ListItem {
    /**
     * Hashes id for the list; a null id gives 0, so id-less variants collide.
     */
    override val itemId: Int
        get() = id.hashCode()
}
