package app.hotelmap.coroutines

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

internal class ApplySearchByIdCoroutine(
    private val presenter: HotelMapPresenter,
    private val model: SearchByIdResponseModel,
    private val hasMorePages: Boolean,
    private val hotels: List<HotelSearchItem>,
    private val pages: Int,
    private val filters: List<SearchFiltersItem>,
    private val fastFilters: List<SearchFiltersItem>
) {
    /**
     * The map keeps loading while pages remain. A missing city becomes an empty
     * string, a missing count becomes 0, and tooSmall is true only if explicitly true.
     */
    operator fun invoke() {
        presenter.state =
            presenter.state.copy(
                departureNameFrom = model.search.departCity?.nameFrom.orEmpty(),
                count = model.meta.count ?: 0,
                availableFilters = filters,
                fastFilters = fastFilters,
                availableTours = hotels,
                pagesCount = pages,
                isLoading = hasMorePages,
                tooSmall = model.search.tooSmall == true
            )
    }
}
