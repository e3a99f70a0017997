/*
 * Loads TalnoTro data through the presenter's repository and gives a successful result to
 * onSuccess. onComplete runs only on failure, whether from a failed Result or a thrown exception,
 * and a thrown exception is also reported and logged.
 */
package app.account

import app.account.sync.TalnoTroRepositoryImpl
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.utils.LogUtils

class TalnoTroLoader(
    private val presenter: BasePresenter<*>,
    private val onComplete: () -> Unit,
    private val onSuccess: (TalnoTroModel) -> Unit
) {
    suspend fun load() {
        try {
            val repo = presenter.getTalnoTroRepository()
            // Any repository type other than TalnoTroRepositoryImpl throws ClassCastException
            // here, which the catch handles.
            val result = (repo as TalnoTroRepositoryImpl).loadTalnoTro()

            result.onSuccess(onSuccess)

            if (result.isFailure) {
                onComplete()
            }
        } catch (e: Exception) {
            presenter.getExceptionHandler().handleException(e)
            LogUtils.e("error", e.message, e)
            onComplete()
        }
    }
}
