/*
 * Alert with optional buttons and text replacements that can be shown as an entry in a list
 * adapter.
 */
package com.ub.onlinetours.di.services.api.models.response

import ui.common.adapter.ListItem

data class AlertsResponse(
    val key: String?,
    val type: String?,
    val title: String?,
    val text: String?,
    val buttons: List<AlertButtonResponse>?,
    val replacements: List<ReplacementsResponse>?,
) : ListItem {
    /**
     * A null key gives id 0, so all keyless alerts share that id, while key "a" gives
     * "a".hashCode().
     */
    override val itemId: Int get() = key?.hashCode() ?: 0
}
