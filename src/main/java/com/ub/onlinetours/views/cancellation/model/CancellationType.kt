package com.ub.onlinetours.views.cancellation.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ub.onlinetours.R

/**
 * The cancellation terms that apply to an offer now and how a tour card shows them; [type] is the
 * value sent with analytics events. Only the free-cancellation text takes an argument (the date).
 */
enum class CancellationType(
    val type: String,
    @StringRes val cancelText: Int?,
    @ColorRes val textColor: Int?,
    @ColorRes val iconColor: Int?,
    val isClickable: Boolean,
) {
    NONE("none", null, null, null, false),
    FREE("free", R.string.cancel_free_until_date, R.color.TextSuccess, R.color.IconSuccess, true),
    PARTIAL("partial", R.string.cancel_with_penalty, R.color.TextPrimary, R.color.IconSecondary, true),
    NON_REFUNDABLE("non_refundable", R.string.cancel_non_refundable, R.color.TextPrimary, R.color.IconSecondary, false);

    val isVisibleCancel: Boolean get() = this != NONE

    val isFreeCancel: Boolean get() = this == FREE
}
