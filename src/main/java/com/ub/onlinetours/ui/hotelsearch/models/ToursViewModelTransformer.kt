package com.ub.onlinetours.ui.hotelsearch.models

import com.ub.onlinetours.di.services.api.models.response.DiscountResponse
import app.discount.DiscountData

/**
 * Builds the screen model only from the given state.
 */
class ToursViewModelTransformer : (HotelSearchState) -> HotelSearchViewModel {
    override fun invoke(state: HotelSearchState): HotelSearchViewModel {
        return HotelSearchViewModel(
            searchId = state.searchId,
            criteriaList = state.selectedParameters.map { TourCriteriaModel(value = it.value, step = it.step) },
            filterParams = state.filterParameters.toString(),
            sorting = state.sorting,
            order = state.order,
            availableTours = state.availableTours.map {
                // Missing review or sale counts become zero. Every hotel gets the same state-level
                // departure city.
                HotelModel(
                    id = it.id,
                    title = it.hotelName,
                    depCityName = state.departureNameFrom,
                    productRating = it.rating,
                    categoryStars = it.stars,
                    mediaUrlList = it.images,
                    transportType = it.cheapestOffer?.transportType,
                    generalServicesList = it.isRecommended,
                    reviewsCount = it.reviewsCount ?: 0,
                    salesCount = it.salesCount ?: 0,
                    discountMap = it.discount?.toMapDiscount(),
                    price = it.cheapestOffer,
                    isAeroflot = it.isAeroflot,
                    tags = it.tags,
                    features = it.features,
                    regionInfo = it.regionInfo,
                    isPremium = it.isPremium,
                    isFavorite = it.isFavorite,
                    isQuickConfirmation = it.isQuickConfirmation
                )
            },
            totalCount = state.count,
            filters = state.availableFilters,
            activeFiltersCount = state.filterParameters.size,
            fastFilters = state.fastFilters,
            isCollectionMode = state.isCollectionMode,
            isLoading = state.isLoading,
            searchState = state.searchStatus
        )
    }

    /**
     * Copies only price and percent.
     */
    private fun DiscountResponse.toMapDiscount(): DiscountData {
        return DiscountData(
            price = this.price,
            percent = this.percent
        )
    }

}
