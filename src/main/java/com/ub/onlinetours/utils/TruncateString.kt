package com.ub.onlinetours.utils

/** Longest text shown in full while a review or text block is collapsed. */
const val COLLAPSED_TEXT_LENGTH = 256

/**
 * While collapsed, a text longer than [COLLAPSED_TEXT_LENGTH] characters is cut there and ends
 * with "…"; expanded, or short enough, it is returned whole.
 */
fun String.truncateString(isCollapsed: Boolean): String =
    if (isCollapsed && length > COLLAPSED_TEXT_LENGTH) take(COLLAPSED_TEXT_LENGTH).trimEnd() + "…" else this
