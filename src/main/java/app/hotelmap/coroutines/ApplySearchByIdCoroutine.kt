package app.hotelmap.coroutines

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem
import kotlin.jvm.internal.Ref

internal class ApplySearchByIdCoroutine(
    private val presenter: HotelMapPresenter,
    private val model: SearchByIdResponseModel,
    private val tooSmallRef: Ref.BooleanRef,
    private val hotels: List<HotelSearchItem>,
    private val selectedId: Int,
    private val listOne: ArrayList<FilterMainItemModel>,
    private val listTwo: ArrayList<SortModel>
) {
    /**
     * tooSmallRef is read when invoke runs, not at construction. A missing city becomes an empty
     * string, a missing count becomes 0, and tooSmall is true only if explicitly true.
     */
    operator fun invoke() {
        presenter.state =
            presenter.state.copy(
                departureCity = model.search.departCity?.nameFrom.orEmpty(),
                count = model.meta.count ?: 0,
                filters = listOne,
                sortOptions = listTwo,
                availableTours = hotels,
                selectedId = selectedId,
                isFlagged = tooSmallRef.element,
                tooSmall = model.search.tooSmall == true
            )
    }
}
