/*
 * Describes the user row of the profile list: phone and email with their statuses, a count and
 * optional merge data.
 */
package app.profile

import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.main.profile.models.ProfileItemId
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus

data class ProfileUserItem(
    val phone: String,
    val email: String,
    val phoneStatus: UserContactStatus,
    val emailStatus: UserContactStatus,
    val talnoTroCount: Int,
    val merger: MergeAccountData?
) : ProfileItem() {

    override val itemType = ProfileItemId.USER
    /**
     * The id depends only on the phone, so edits to any other field keep the same id.
     */
    override fun getItemId(): Int = "user:$phone".hashCode()

    override fun toString(): String =
        "User(phone=$phone, email=$email, phoneStatus=$phoneStatus, emailStatus=$emailStatus, talnoTroCount=$talnoTroCount, merger=$merger)"

}
