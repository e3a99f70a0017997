/*
 * Pair of optional start and end times; either may be null.
 */
package com.ub.onlinetours.ui.searchparams.presenters

data class PeriodResult(
    val start: Long?,
    val end: Long?
)
