/*
 * Applies one excluded service to the presenter's order and passes the services the repository
 * returns back to the presenter.
 */
package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel

class TouristsDataPresenterApplyService1(
    private val presenter: TouristsDataPresenter,
    private val service: TouristsDataViewModel.Services.ServiceExcludeData
) {
    suspend operator fun invoke() {
        // The returned services go straight to presenter.updateServices, so this class keeps no
        // copy of them.
        presenter.servicesRepository.applyService(
            presenter.orderId,
            presenter.servicesRepository.getBodyServiceApplyRequest(service, true)
        ).also { services ->
            presenter.updateServices(services)
        }
    }
}
