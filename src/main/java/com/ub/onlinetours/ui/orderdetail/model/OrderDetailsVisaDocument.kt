package com.ub.onlinetours.ui.orderdetail.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ub.onlinetours.R

/**
 * The state of an order's visa, as the order's documents show it. A state that asks something of
 * the traveller has the colour of its subtitle, a status icon and that icon's tint.
 */
enum class OrderDetailsVisaDocument(
    @ColorRes val colorSubtitle: Int? = null,
    @DrawableRes val infoIcon: Int? = null,
    @ColorRes val colorIcon: Int? = null,
) {
    NO_VISA,
    REQUIRED(R.color.visa_status_warning, R.drawable.ic_info, R.color.visa_status_warning),
    DOCS_WAITING(R.color.visa_status_warning, R.drawable.ic_info, R.color.visa_status_warning),
    DOCS_PREPARED(R.color.visa_status_info, R.drawable.ic_info, R.color.visa_status_info),
    CHECKING(R.color.visa_status_info, R.drawable.ic_info, R.color.visa_status_info),
    PRINT_REQUIRED(R.color.visa_status_warning, R.drawable.ic_info, R.color.visa_status_warning),
    DOCS_IN_CONSULATE,
    IN_PROGRESS,
    POSSIBLY_APPLIED,
    APPLIED,
    PENDING_VERIFICATION,
    APPROVED,
    REJECTED,
    VISA_RECEIVED,
    VISA_FAILED,
    VISA_PART_FAILED,
    NOT_ACTUAL(R.color.visa_status_error, R.drawable.ic_info, R.color.visa_status_error),
}
