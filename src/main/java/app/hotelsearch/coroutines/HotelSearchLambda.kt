/*
 * Wraps a presenter action as a no-argument function chosen by kind: 0 opens the profile, 1 shows
 * the network error, 2 subscribes the clicked hotel, and any other value adds it to favorites.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class HotelSearchLambda(
    private val kind: Int,
    private val presenter: HotelSearchPresenter
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> HotelSearchPresenter.openProfileFromValidation(presenter)
            2 -> { presenter.subscribe(presenter.clickedHotelId); Unit }
            1 -> HotelSearchPresenter.showNetworkError(presenter)
            else -> { presenter.addToFavorite(); Unit }
        }
    }
}
