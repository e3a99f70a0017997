package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.di.services.api.models.request.OrderContactRequestModel
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class TouristsDataPresenterCreateCustomer121(
    private val presenter: TouristsDataPresenter
) {
    suspend operator fun invoke(): Any? {
        // The same timestamp goes into both the signature and the request, so it is read once and
        // reused.
        val time =
            getTimeStamp()
        val md5Signature = getMD5Signature(presenter.orderId, time)

        return presenter.apiService.v1Api.addContactsToOrderAsync(
            orderId = presenter.orderId,
            time = time,
            sign = md5Signature,
            data = OrderContactRequestModel(
                customerData = OrderContactRequestModel.CustomerData(
                    email = presenter.viewModel.registrationData.email,
                    phone = presenter.viewModel.registrationData.phone.replace(Regex("[^\\d+]"), ""),
                    name = presenter.viewModel.registrationData.firstName,
                    lastname = presenter.viewModel.registrationData.lastName
                )
            )
        )
    }
}
