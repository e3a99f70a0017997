/*
 * Maps a HotelSearchState into a HotelMapViewModel as a plain function object. Selected parameters
 * become TourCriteriaModel entries, tours lacking coordinates are dropped and each remaining tour
 * becomes a Hotel, while search id, count, filters, collection mode and loading flag are copied
 * across.
 */
package com.ub.onlinetours.ui.hotelmap.models

import app.discount.DiscountData
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel

class HotelsMapViewModelTransformer : (HotelSearchState) -> HotelMapViewModel {
    override fun invoke(state: HotelSearchState): HotelMapViewModel {
        val searchId = state.searchId
        // Each selected parameter keeps only its value and step, in the order of
        // selectedParameters.
        val appliedCriteria = arrayListOf<TourCriteriaModel>().apply {
            state.selectedParameters.forEach { criteria ->
                add(TourCriteriaModel(criteria.value, criteria.step))
            }
        }
        val count = state.count

        // The query is the toString form of filterParameters, so its format is whatever that
        // collection prints.
        val filterQuery = state.filterParameters.toString()

        val availableTours = state.availableTours
        // Tours without coordinates cannot be placed on the map
        val filteredAvailableTours = availableTours.filter {
            // A tour is dropped if either coordinate is exactly zero, e.g. lat 55.7 with lon 0.0
            // is excluded.
            it.lon != 0.0f && it.lat != 0.0f
        }
        val hotels = ArrayList<Hotel>().apply {
            for (tour in filteredAvailableTours) {
                // Missing review and sales counts become 0; a null discount stays null, otherwise
                // only price and percent are copied into DiscountData.
                add(
                    Hotel(
                        id = tour.id,
                        title = tour.hotelName,
                        lat = tour.lat!!,
                        lng = tour.lon!!,
                        images = tour.images,
                        offer = tour.cheapestOffer!!,
                        isFavorite = tour.isFavorite,
                        isQuickConfirmation = tour.isQuickConfirmation,
                        isRecommended = tour.isRecommended,
                        stars = tour.stars,
                        rating = tour.rating,
                        isPremium = tour.isPremium,
                        reviewCount = tour.reviewsCount ?: 0,
                        salesCount = tour.salesCount ?: 0,
                        discount = tour.discount?.run {
                            DiscountData(
                                price = this.price,
                                percent = this.percent
                            )
                        },
                        isAeroflot = tour.isAeroflot
                    )
                )
            }
        }

        val isCollectionMode = state.isCollectionMode
        // appliedFiltersCount is the number of entries in filterParameters.
        return HotelMapViewModel(
            searchId,
            hotels,
            appliedCriteria,
            filterQuery,
            count,
            state.availableFilters,
            state.filterParameters.size,
            isCollectionMode,
            isLoading = state.isLoading
        )
    }
}
