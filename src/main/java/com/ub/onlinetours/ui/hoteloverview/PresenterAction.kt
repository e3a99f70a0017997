/*
 * Wraps a presenter call chosen by code: 0 runs the primary action, 1 the secondary action, 2
 * subscribes, and any other value adds to favourites. The last two return Unit.
 */
package com.ub.onlinetours.ui.hoteloverview

class PresenterAction(private val presenter: HotelOverviewPresenter, private val actionType: Int) : () -> Any {
    override fun invoke(): Any = when (actionType) {
        0 -> HotelOverviewPresenter.performPrimaryAction(presenter)
        1 -> HotelOverviewPresenter.performSecondaryAction(presenter)
        2 -> {
            presenter.subscribe()
            Unit
        }
        else -> {
            presenter.addToFavorite()
            Unit
        }
    }
}
