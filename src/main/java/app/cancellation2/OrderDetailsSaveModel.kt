/*
 * Holds an order's document and service lists plus an optional cancel option.
 */
package app.cancellation2

import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

data class OrderDetailsSaveModel(
    val documentsData: List<Any>,
    val servicesData: List<Any>,
    val cancelOptionModel: CancelOptionModel?
)
