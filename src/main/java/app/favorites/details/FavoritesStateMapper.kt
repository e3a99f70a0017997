/*
 * Turns a details state into a view model holding a list of feed items: not authorized shows one
 * shimmer, loading shows placeholders, error shows an empty item, and loaded data becomes one item
 * per hotel or an empty-list message.
 */
package app.favorites.details

import app.feed.DetailsItem
import app.feed.EmptyItem
import app.feed.ErrorItem
import app.feed.PlaceholderItem
import app.feed.ShimmerItem
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsResultState as DetailsState
import favorites.FavoritesViewModel

/**
 * Implements the function type, so an instance can be passed wherever a state-to-view-model
 * function is expected; invoke just forwards to mapState.
 */
class FavoritesStateMapper : (DetailsState) -> FavoritesViewModel {
    /**
     * Builds the item list from the state and wraps it; the list is never empty, since every
     * branch yields at least one item.
     */
    fun mapState(state: DetailsState): FavoritesViewModel {
        val list = when (state) {
            DetailsState.NotAuth -> listOf(ShimmerItem())
            // Three copies of the same placeholder object fill the list while loading.
            DetailsState.Loading -> List(3) { PlaceholderItem }
            DetailsState.Error -> listOf(EmptyItem)
            is DetailsState.DetailsData -> {
                // An empty list shows the empty message; Error shows EmptyItem. Missing
                // response fields become 0, an empty string, false or an empty list.
                if (state.details.isEmpty()) listOf(ErrorItem(R.string.favorite_details_empty_title, R.string.favorite_details_empty_description, R.string.add_hotel_to_favorites_list_btn))
                else state.details.map { response ->
                    DetailsItem(
                        id = response.id ?: 0,
                        imageUrl = response.imageUrl ?: "",
                        rating = response.rating ?: 0f,
                        name = response.name ?: "",
                        stars = response.stars ?: 0,
                        location = response.location?.text ?: "",
                        tags = response.tags?.map { TagFavorite(it.iconUrl ?: "", it.name ?: "") } ?: emptyList(),
                        reviewsCount = response.reviewsCount ?: 0,
                        salesCount = response.salesCount ?: 0,
                        isRecommended = response.isRecommended ?: false,
                        isPremium = response.isPremium ?: false
                    )
                }
            }
        }
        return FavoritesViewModel(list)
    }

    override fun invoke(state: DetailsState): FavoritesViewModel = mapState(state)
}
