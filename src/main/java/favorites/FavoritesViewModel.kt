/*
 * Holds the feed items that FavoritesStateMapper produces for display.
 */
package favorites

import app.feed.ListItem

data class FavoritesViewModel(
    val items: List<ListItem>
)
