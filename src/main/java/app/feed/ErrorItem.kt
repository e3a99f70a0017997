package app.feed

import com.ub.onlinetours.R
import favorites.ItemType

/**
 * The empty list's message; its button starts a search.
 */
data class ErrorItem(
    override val title: Int,
    override val description: Int,
    override val buttonTextRes: Int,
) : ListItem(), ActionBarBinding {
    override val type = ItemType.EMPTY
    override val iconRes: Int = R.drawable.empty_favorites_image
}
