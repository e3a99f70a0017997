/*
 * Sends the registered customer's email, phone, first name and last name as contacts for the
 * presenter's order, signed with a timestamp.
 */
package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.di.services.api.models.request.OrderContactRequestModel
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class TouristsDataPresenterCreateCustomer121(
    private val presenter: TouristsDataPresenter
) {
    suspend operator fun invoke(): Any? {
        val time =
            getTimeStamp()
        // The signature is built from the same order id and timestamp that the request sends, so
        // both must match the values passed below.
        val md5Signature = getMD5Signature(presenter.orderId, time)

        // The phone keeps only digits and plus signs, so "+7 (912) 345-67-89" becomes
        // "+79123456789".
        return presenter.getApiService().tourApi.addContactsToOrderAsync(
            orderId = presenter.orderId,
            ts = time,
            signature = md5Signature,
            body = OrderContactRequestModel(
                customer = OrderContactRequestModel.CustomerData(
                    email = presenter.viewModel.registrationData.email,
                    phone = presenter.viewModel.registrationData.phone.replace(Regex("[^\\d+]"), ""),
                    firstName = presenter.viewModel.registrationData.firstName,
                    lastName = presenter.viewModel.registrationData.lastName
                )
            )
        )
    }
}
