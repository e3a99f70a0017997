/*
 * Builds a coroutine block that returns presenter.getLink's result for tourId.
 */
package com.ub.onlinetours.ui.toursgroup

import kotlinx.coroutines.CoroutineScope

fun getLinkCoroutine(presenter: ToursGroupPresenter, tourId: String): suspend CoroutineScope.() -> Any? = {
    presenter.getLink(tourId)
}
