package com.ub.onlinetours.utils

import androidx.annotation.ColorRes
import com.ub.onlinetours.R

/** The "style" of a rich text block from the server and the text colour it is drawn in. */
enum class TextColorType(val type: String, @ColorRes val color: Int) {
    PRIMARY("primary", R.color.TextPrimary),
    REGULAR("regular", R.color.TextPrimary),
    SECONDARY("secondary", R.color.TextSecondary),
    TERTIARY("tertiary", R.color.TextTertiary),
    ACCENT("accent", R.color.TextBlue),
    SUCCESS("success", R.color.TextSuccess),
    WARNING("warning", R.color.TextWarning),
    ERROR("error", R.color.TextError);

    companion object {
        /** Null for a style the app does not know; callers then use their default colour. */
        fun getColorByType(type: String): Int? = values().firstOrNull { it.type == type }?.color
    }
}

/** The "size" of a rich text block from the server and its text size in sp. */
enum class TextSizeType(val type: String, val size: Float) {
    XS("xs", 11f),
    S("s", 12f),
    M("m", 14f),
    L("l", 16f),
    XL("xl", 20f);

    companion object {
        /** Null for a size the app does not know; callers then use 14 sp. */
        fun getSizeByType(type: String): Float? = values().firstOrNull { it.type == type }?.size
    }
}
