package app.account.sync

import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse

/**
 * The signed-in user's profile and the contact details that prefill a booking.
 */
interface UserInfoRepository {
    suspend fun fetchAutoCompleteCustomer(): Result<AutoCompleteCustomerResponseModel>

    suspend fun fetchUserInfo(): Result<UserInfoResponse>
}
