/*
 * Loads account data from tourApi on Dispatchers.IO and keeps a JSON copy of the user profile in
 * shared preferences. fetchUserInfo and the standalone fetchProfileCoroutine both save through the
 * companion saveProfile, which uses the instance's Moshi and preference service.
 * fetchAutoCompleteCustomer and fetchUserInfo return Result, while getTalnoTro throws on failure.
 */
package app.account.sync

import app.prefs.PreferenceService
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class ProfileRepository(
    val apiService: ApiServiceProvider,
    private val preferenceService: PreferenceService
) : UserInfoRepository {
    /**
     * KotlinJsonAdapterFactory is added last, so it acts as the reflective fallback after the
     * built-in adapters.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    companion object {
        // Serializes the response and stores it under PREF_PROFILE. apply updates the in-memory
        // preferences at once and writes to disk in the background.
        fun saveProfile(repository: ProfileRepository, response: UserInfoResponse) {
            val adapter = repository.moshi.adapter(UserInfoResponse::class.java)
            val json = adapter.toJson(response)
            repository.preferenceService.preferences.edit().putString("PREF_PROFILE", json).apply()
        }
    }

    override suspend fun fetchAutoCompleteCustomer(): Result<AutoCompleteCustomerResponseModel> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = getTimeStamp()
                // This signature also takes "user_account", unlike the single-argument form used
                // by the other calls.
                val authHeader = getMD5Signature("user_account", method)
                apiService.tourApi.getContactsAsync(method, authHeader)
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun fetchUserInfo(): Result<UserInfoResponse> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = getTimeStamp()
                val api_key = getMD5Signature(method)
                val response = apiService.tourApi.fetchUserInfo(method, api_key)
                // Saving runs inside the try, so a serialization or storage error turns a response
                // that was already received into a failure.
                saveProfile(this@ProfileRepository, response)
                response
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun getTalnoTro(): TalnoTroModel = withContext(Dispatchers.IO) {
        val method = getTimeStamp()
        apiService.tourApi.getTalnoTro(method, getMD5Signature(method))
    }
}
