/*
 * Describes one info row of the profile list, with optional list size and position that default to
 * 0.
 */
package app.profile

import com.ub.onlinetours.ui.main.profile.models.ProfileItemId
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo

data class ProfileInfoItem(
    val iconInfo: Int,
    val nameInfo: Int,
    val typeProfileInfo: ProfileTypeInfo,
    val listSize: Int = 0,
    val itemPosition: Int = 0
) : ProfileItem() {

    override val itemType = ProfileItemId.INFO
    /**
     * The id depends only on nameInfo, so rows with equal nameInfo share an id.
     */
    override fun getItemId(): Int = "info:$nameInfo".hashCode()

    override fun toString(): String =
        "Info(iconInfo=$iconInfo, nameInfo=$nameInfo, typeProfileInfo=$typeProfileInfo, listSize=$listSize, itemPosition=$itemPosition)"

}
