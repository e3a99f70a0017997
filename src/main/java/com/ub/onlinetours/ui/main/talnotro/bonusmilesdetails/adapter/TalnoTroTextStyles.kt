package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import androidx.annotation.ColorRes
import com.ub.onlinetours.R

/** The colour a bonus-miles text or widget asks for by name (the API's "style"); unknown names read as regular. */
enum class TalnoTroTextColor(@ColorRes val color: Int) {
    REGULAR(R.color.TextPrimary),
    SECONDARY(R.color.TextTertiary),
    ACCENT(R.color.TextBlue),
    SUCCESS(R.color.SurfaceSuccess);

    companion object {
        fun from(name: String?): TalnoTroTextColor = entries.firstOrNull { it.name.equals(name, true) } ?: REGULAR
    }
}

/** The text size in sp a bonus-miles text or widget asks for by name (the API's "size"); unknown names read as m. */
enum class TalnoTroTextSize(val size: Float) {
    S(12f),
    M(14f),
    L(16f),
    XL(20f);

    companion object {
        fun from(name: String?): TalnoTroTextSize = entries.firstOrNull { it.name.equals(name, true) } ?: M
    }
}
