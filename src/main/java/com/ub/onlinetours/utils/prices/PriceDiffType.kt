package com.ub.onlinetours.utils.prices

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ub.onlinetours.R

/** Which way a watched hotel's price went since the last check, with the colours and the icon that show it. */
enum class PriceDiffType(
    @ColorRes val colorText: Int,
    @DrawableRes val background: Int,
    @DrawableRes val iconLeft: Int,
    @ColorRes val iconTint: Int,
) {
    CHEAPLY(R.color.price_down, R.drawable.bg_price_down, R.drawable.ic_price_down, R.color.price_down),
    EXPENSIVELY(R.color.price_up, R.drawable.bg_price_up, R.drawable.ic_price_up, R.color.price_up),
}
