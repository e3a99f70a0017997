/*
 * Parcelable title-and-text pair, both required, so it can travel in a Bundle.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentsInfoModal(
    val title: String,
    val text: String
) : Parcelable
