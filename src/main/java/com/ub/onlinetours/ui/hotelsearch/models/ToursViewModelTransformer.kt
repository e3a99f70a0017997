/*
 * Turns a HotelSearchState into the HotelSearchViewModel by acting as a function that is invoked
 * with the state. Most fields are copied straight across. Selected parameters become
 * TourCriteriaModel entries, each available tour becomes a HotelModel, and discount responses are
 * converted to DiscountData.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import com.ub.onlinetours.di.services.api.models.response.DiscountResponse
import app.discount.DiscountData

class ToursViewModelTransformer : (HotelSearchState) -> HotelSearchViewModel {
    override fun invoke(state: HotelSearchState): HotelSearchViewModel {
        // filterQuery is the toString of filterParameters, and appliedFiltersCount is its size, so
        // three parameters give a count of 3.
        return HotelSearchViewModel(
            searchId = state.searchId,
            appliedCriteria = state.selectedParameters.map { TourCriteriaModel(value = it.value, step = it.step) },
            filterQuery = state.filterParameters.toString(),
            sort = state.sorting,
            order = state.order,
            hotels = state.availableTours.map {
                // Every hotel takes its cityInfo from the state's single departure name. Null
                // review and sales counts become 0. The cheapest offer is used both as the
                // selected offer and as the source of the transport type.
                HotelModel(
                    id = it.id,
                    title = it.hotelName,
                    cityInfo = state.departureNameFrom,
                    rating = it.rating,
                    stars = it.stars,
                    images = it.images,
                    transportType = it.cheapestOffer?.transportType,
                    isRecommended = it.isRecommended,
                    reviewCount = it.reviewsCount ?: 0,
                    salesCount = it.salesCount ?: 0,
                    discount = it.discount?.toMapDiscount(),
                    selectedOffer = it.cheapestOffer,
                    isAeroflot = it.isAeroflot,
                    tags = it.tags,
                    features = it.features,
                    shortRegion = it.regionInfo,
                    isPremium = it.isPremium,
                    isFavorite = it.isFavorite,
                    isQuickConfirmation = it.isQuickConfirmation
                )
            },
            count = state.count,
            filters = state.availableFilters,
            appliedFiltersCount = state.filterParameters.size,
            fastFilters = state.fastFilters,
            isCollectionMode = state.isCollectionMode,
            isLoading = state.isLoading,
            searchStatus = state.searchStatus
        )
    }

    /**
     * Copies only price and percent into DiscountData.
     */
    private fun DiscountResponse.toMapDiscount(): DiscountData {
        return DiscountData(
            price = this.price,
            percent = this.percent
        )
    }

}
