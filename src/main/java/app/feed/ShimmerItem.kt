package app.feed

import com.ub.onlinetours.R
import favorites.ItemType

/**
 * The message for a user who is not signed in; its button opens the sign-in.
 */
class ShimmerItem : ListItem(), ActionBarBinding {
    override val type = ItemType.NOT_AUTH
    override val iconRes: Int = R.drawable.not_auth_image
    override val title: Int = R.string.favorite_group_not_auth_title
    override val description: Int = R.string.favorite_group_not_auth_description
    override val buttonTextRes: Int = R.string.auth_sign_in

    override fun equals(other: Any?) = other is ShimmerItem

    override fun hashCode() = type.hashCode()
}
