/*
 * Describes one filter option. isSelected is the only mutable field, so selection is toggled in
 * place rather than by copying.
 */
package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.di.services.api.models.response.BooleanListParams

data class TourGroupFilterItem(
    val id: Int,
    val name: String,
    val isModalDialog: Boolean,
    var isSelected: Boolean,
    val key: String,
    val type: String,
    val params: BooleanListParams?,
    val blocks: List<BooleanListParams>?
)
