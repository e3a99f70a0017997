/*
 * Departure loading snapshot: a busy flag plus two lists, both set to the same list after a load.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel

data class DepartureLoadingState(
    val isLoading: Boolean,
    val initialDepartureList: List<DepartureViewModel>,
    val sortedDepartureList: List<DepartureViewModel>
)
