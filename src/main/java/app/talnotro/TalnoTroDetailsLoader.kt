/*
 * Loads details through the presenter's repository. On success it shows them as one list item,
 * passes an Exception failure to the error handler, then hides the shimmer.
 */
package app.talnotro

import util.BitmapConfigUtil
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsPresenter

class TalnoTroDetailsLoader(private val presenter: TalnoTroDetailsPresenter) {

	suspend fun load() {
		val result = presenter.talnoTroRepo.loadTalnoTroDetails()
		result.onSuccess {
			presenter.viewState.update(listOf(BitmapConfigUtil.toTalnoTroDetailsItem(it)))
		}
		val exception = result.exceptionOrNull()
		if (exception != null && exception is Exception) {
			presenter.getExceptionHandler().handleException(exception)
		}
		presenter.viewState.hideShimmer()
	}
}
