/*
 * Groups an order's document entries, service entries and an optional cancellation choice into one
 * immutable value.
 */
package com.ub.onlinetours.ui.orderdetail.network

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsServicesModel
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

/**
 * Document list elements may be null but service elements cannot, and the cancel option may be
 * absent entirely.
 */
data class OrderDetailsSaveModel(
    val documentsData: List<OrderDetailsDocumentsModel?>,
    val servicesData: List<OrderDetailsServicesModel>,
    val cancelOptionModel: CancelOptionModel?
)
