package com.ub.onlinetours.utils

import androidx.annotation.ColorRes
import com.ub.onlinetours.R

/**
 * The style of a transfer's tag ("normal", "error", anything else): the pill behind the text and the
 * text colour. The first two are drawn as pills; a regular tag is plain text.
 */
enum class TransferTagsStyle(@ColorRes val background: Int, @ColorRes val colorText: Int) {
    NORMAL(R.color.BackgroundNeutral50, R.color.TextPrimary),
    ERROR(R.color.cancellation_noncancellable, R.color.TextWhite),
    REGULAR(R.color.transparent, R.color.TextSecondary),
}
