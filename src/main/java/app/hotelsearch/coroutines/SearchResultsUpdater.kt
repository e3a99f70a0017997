/*
 * Same state mapping as construction, here with already filtered items, but it only stores the new
 * state and leaves next-page loading untouched.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

suspend fun HotelSearchPresenter.repeadSearchUpdates(
    response: SearchByIdResponseModel,
    filteredItems: List<HotelViewData>,
    pinnedHotels: ArrayList<String>,
    favoriteAdded: ArrayList<String>
) {
    val uiState = state.copy(
        searchResult = filteredItems,
        countPage = response.meta.pages,
        location = response.search.departCity?.nameFrom ?: "",
        status = response.search.status == "working",
        count = response.meta.count ?: 0,
        pinnedHotels = pinnedHotels,
        favoritesAdded = favoriteAdded,
        tooSmall = response.search.tooSmall == true,
        serverStatus = response.search.status
    )

    state = uiState
}
