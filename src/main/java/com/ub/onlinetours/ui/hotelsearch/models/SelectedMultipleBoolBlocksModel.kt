/*
 * Parcelable pairing of a blocks key with an optional list of selected string values.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedMultipleBoolBlocksModel(
    val blocksKey: String,
    val value: List<String>?
) : Parcelable
