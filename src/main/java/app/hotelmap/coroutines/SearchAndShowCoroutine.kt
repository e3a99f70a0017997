package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SearchAndShowCoroutine(private val presenter: HotelMapPresenter) {
    suspend operator fun CoroutineScope.invoke(): String =
        async(block = FocusChangeHandler(presenter)).await().also {
            // An empty id throws IllegalArgumentException before the show-search-screen event is
            // sent, so no event carries an empty id.
            if (it.id.isEmpty()) {
                throw IllegalArgumentException("searchId не может быть null")
            }

            presenter.sendEventShowSearchScreen(it)
        }.id
}
