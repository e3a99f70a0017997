/*
 * Copies the presenter's state with the response's page count, item count, departure city, search
 * status and tooSmall flag plus the given hotel lists, stores it, then has the view reset
 * next-page loading.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

suspend fun HotelSearchPresenter.construction(
    response: SearchByIdResponseModel,
    mappedItems: List<HotelViewData>,
    pinnedHotels: ArrayList<String>,
    favoriteAdded: ArrayList<String>
) {
    // A null departure city falls back to an empty location and a null count falls back to 0.
    val uiState = state.copy(
        searchResult = mappedItems,
        countPage = response.meta.pages,
        location = response.search.departCity?.nameFrom ?: "",
        status = response.search.status == "working",
        count = response.meta.count ?: 0,
        pinnedHotels = pinnedHotels,
        tooSmall = response.search.tooSmall == true,
        serverStatus = response.search.status,
        favoritesAdded = favoriteAdded
    )

    state = uiState
    viewState.resetNextPageLoading()
}
