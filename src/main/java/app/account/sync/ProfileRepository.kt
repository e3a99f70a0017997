package app.account.sync

import app.json.JsonAnnotations
import app.prefs.PreferenceService
import app.util.BundleUtils
import com.squareup.moshi.Moshi
import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class ProfileRepository(
    val apiService: ApiServiceProvider,
    private val preferenceService: PreferenceService
) : UserInfoRepository {
    private val moshi = Moshi.Builder().build()

    companion object {
        // Takes the repository to reach its private Moshi and preferences. fetchProfileCoroutine
        // shares it.
        fun saveProfile(repository: ProfileRepository, response: UserInfoResponse) {
            val adapter = repository.moshi.adapter(UserInfoResponse::class.java, JsonAnnotations.annotations, null)
            val json = adapter.toJson(response)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. Each save overwrites the previous profile.
            repository.preferenceService.getPreferences().edit().putString("PREF_PROFILE", json).apply()
        }
    }

    suspend fun fetchAutoCompleteCustomer(): Result<AutoCompleteCustomerResponseModel> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = BundleUtils.currentMethod()
                // Unlike the other requests, this key is built from "user_account" as well as the
                // method.
                val authHeader = BundleUtils.buildAuthKey("user_account", method)
                apiService.tourApi.getContactsAsync(method, authHeader)
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun fetchUserInfo(): Result<UserInfoResponse> {
        return try {
            Result.success(withContext(Dispatchers.IO) {
                val method = BundleUtils.currentMethod()
                val api_key = BundleUtils.buildAuthKey(method)
                val response = apiService.tourApi.fetchUserInfo(method, api_key)
                // Saved only after a successful fetch. A save error still turns the whole call
                // into Result.failure.
                saveProfile(this@ProfileRepository, response)
                response
            })
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
