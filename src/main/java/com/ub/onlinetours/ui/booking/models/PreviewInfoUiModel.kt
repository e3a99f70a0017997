/*
 * Groups a title with an ordered list of preview text lines.
 */
package com.ub.onlinetours.ui.booking.models

data class PreviewInfoUiModel(
    val title: String,
    val previewInfo: List<String>,
)
