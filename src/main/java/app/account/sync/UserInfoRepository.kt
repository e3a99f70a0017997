package app.account.sync

import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse

/**
 * The signed-in user's profile and the contact details that prefill a booking.
 */
interface UserInfoRepository {
    suspend fun fetchAutoCompleteCustomer(): Result<AutoCompleteCustomerResponseModel>

    suspend fun fetchUserInfo(): Result<UserInfoResponse>

    /** The profile tab's read: the fresh profile, or null when the request fails. */
    suspend fun getUserInfo(): UserInfoResponse? = fetchUserInfo().getOrNull()

    /** The bonus-miles screen's data (GET v2/bonus_miles); throws when the request fails. */
    suspend fun getTalnoTro(): TalnoTroModel
}
