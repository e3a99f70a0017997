/*
 * Fetches user info through the presenter's profile repository, maps it into a
 * ProfileInfoViewModel and passes that to onSuccess. Any failure is reported, logged and signalled
 * through onError.
 */
package app.account

import app.account.sync.ProfileRepository
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.talnotro.toViewModel
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel
import com.ub.utils.LogUtils

class UserInfoLoader(
    private val presenter: BasePresenter<*>,
    private val onSuccess: (ProfileInfoViewModel) -> Unit,
    private val onError: () -> Unit
) {
    suspend fun load() {
        try {
            val repo = presenter.getUserInfoRepository()
            // getOrThrow turns a failed Result into an exception, so a failed fetch takes the same
            // catch path as a failed cast.
            val userInfo = (repo as ProfileRepository).fetchUserInfo().getOrThrow()

            // Arguments are positional, so their order must match the constructor; missing
            // TalnoTro data stays null instead of being mapped.
            val viewModel = ProfileInfoViewModel(
                userInfo.email,
                userInfo.emailStatus,
                userInfo.phone,
                userInfo.phoneStatus,
                userInfo.merger,
                userInfo.talnoTro?.toViewModel(),
                userInfo.referralLink
            )

            // An exception thrown inside onSuccess is caught too, so onError can run after
            // onSuccess.
            onSuccess(viewModel)

        } catch (e: Exception) {
            presenter.getExceptionHandler().handleException(e)
            LogUtils.e("error", e.message, e)
            onError()
        }
    }
}
