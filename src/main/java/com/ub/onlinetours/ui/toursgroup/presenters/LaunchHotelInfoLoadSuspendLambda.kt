package com.ub.onlinetours.ui.toursgroup.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts [loadHotelInfo] asynchronously in the given scope and awaits its result.
 *
 * @param coroutineScope The scope in which the coroutine runs.
 */
internal suspend fun HotelOverviewBottomSheetPresenter.`launchHotelInfoLoad`(coroutineScope: CoroutineScope): Any? = coroutineScope.async { loadHotelInfo() }.await()
