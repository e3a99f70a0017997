/*
 * Loads data through the presenter's repository after casting it to its concrete implementation.
 * On success it stores the balance total in the summary cache before passing the response to
 * onResult, so onResult already sees the cached value.
 */
package app.profile.state

import app.account.sync.TalnoTroRepositoryImpl
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter

suspend fun talnoTroCoroutine(
    p: ProfileHolderPresenter,
    onResult: (TalnoTroModel?) -> Unit
) {

    // A failed load is ignored.
    (p.talnoTroRepository as TalnoTroRepositoryImpl)
        .loadTalnoTro()
        .onSuccess { response ->
            p.summaryCacheService.milesTotal = response.balance?.total
            onResult(response)
        }
}
