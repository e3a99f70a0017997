package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcelable

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel

import kotlinx.parcelize.Parcelize

/**
 * Rich-content block with a title and a list of document attachments.
 */
@Parcelize
data class AttachmentListBlock(
    val type: String,
    val title: String?,
    val items: List<OrderDetailsDocumentsModel>?
) : RichContentBlock(), Parcelable
