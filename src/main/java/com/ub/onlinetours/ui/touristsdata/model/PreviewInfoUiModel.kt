/*
 * Pairs a title with an untyped list of preview entries.
 */
package com.ub.onlinetours.ui.touristsdata.model

data class PreviewInfoUiModel(
    val title: String,
    val previewInfo: List<Any?>
)
