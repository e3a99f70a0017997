/*
 * Removes a service by sending a request body built with false for the order, then updates the
 * screen's services with what applyService returns.
 */
package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel

/** This method removes selected service from order */
suspend fun TouristsDataPresenter.removeService(service: TouristsDataViewModel.Services.ServiceExcludeData) {
    val bodyReq = servicesRepository.getBodyServiceApplyRequest(service, false)
    val updatedServices = servicesRepository.applyService(orderId, bodyReq)
    updateServices(updatedServices)
}
