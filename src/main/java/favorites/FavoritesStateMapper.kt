/*
 * Turns a favorites group state and an initial-load flag into the list of feed items to show.
 * NotAuth, Loading and Error each map to fixed items. Group data maps to one GroupItem per
 * response, with missing fields given defaults. The object also implements a function type, so it
 * can be passed wherever such a mapper is expected.
 */
package favorites

import app.feed.EmptyItem
import app.feed.ErrorItem
import app.feed.GroupItem
import app.feed.GroupsHeaderItem
import app.feed.ListItem
import app.feed.PlaceholderItem
import app.feed.ShimmerItem
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupResultState as FavoritesState

object FavoritesStateMapper : (FavoritesState, Boolean) -> FavoritesViewModel {

    fun toViewState(state: FavoritesState, isInitialLoad: Boolean): FavoritesViewModel {
        val items: List<ListItem> = when (state) {
            FavoritesState.NotAuth -> listOf(ShimmerItem())

            // Three identical placeholder rows.
            FavoritesState.Loading -> List(3) { PlaceholderItem }

            FavoritesState.Error -> listOf(EmptyItem)

            is FavoritesState.GroupData -> {
                // An empty group list yields a single ErrorItem built from three string resources.
                if (state.groups.isEmpty()) {
                    listOf(ErrorItem(
                        R.string.no_groups_message,
                        R.string.tooltip_favorites_group_empty,
                        R.string.refresher
                    ))
                } else {
                    val suggestions = listOf(GroupsHeaderItem)
                    // A missing name or image becomes an empty string, and a missing id or hotel
                    // count becomes 0.
                    val groups = state.groups.map { response ->
                        GroupItem(
                            name = response.name.orEmpty(),
                            regionId = response.regionId ?: 0,
                            countryId = response.countryId ?: 0,
                            imgUrl = response.imgUrl.orEmpty(),
                            hotelsCount = response.hotelsCount ?: 0
                        )
                    }
                    // The header is prepended only when isInitialLoad is false. Two groups then
                    // give three items, but on the initial load they give two.
                    if (isInitialLoad) groups else suggestions + groups
                }
            }
        }
        return FavoritesViewModel(items)
    }

    /**
     * Lets the object be called directly and delegates to toViewState.
     */
    override fun invoke(state: FavoritesState, isInitialLoad: Boolean): FavoritesViewModel {
        return toViewState(state, isInitialLoad)
    }
}
