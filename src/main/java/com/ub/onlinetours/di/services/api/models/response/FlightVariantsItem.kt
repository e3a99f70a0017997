package com.ub.onlinetours.di.services.api.models.response

import ui.common.adapter.ListItem
import E5.i
import androidx.annotation.Keep

/**
 * popupMessage is mutable yet part of equals, so reassigning it changes equality.
 */
@Keep
data class FlightVariantsItem(

    @field:i(name = "markup")
    val markup: Int? = null,

    @field:i(name = "return_route")
    val returnRoute: List<DirectionItem>,

    @field:i(name = "approach_route")
    val approachRoute: List<DirectionItem>,

    @field:i(name = "id")
    val id: String? = null,

    @field:i(name = "selected")
    val selected: Boolean? = null,

    var popupMessage: PopupMessage?,
) : ListItem {
    /**
     * A null id gives 0; distinct ids may still collide.
     */
    override val itemId: Int
        get() = id.hashCode()
}
