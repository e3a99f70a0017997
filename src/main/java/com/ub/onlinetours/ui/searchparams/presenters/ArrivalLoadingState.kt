/*
 * Holds one arrival-list result: loading flag, items, and whether the result was empty.
 */
package com.ub.onlinetours.ui.searchparams.presenters

data class ArrivalLoadingState(
        val isLoading: Boolean,
        val arrivalList: List<Any?>,
        val isEmpty: Boolean,
)
