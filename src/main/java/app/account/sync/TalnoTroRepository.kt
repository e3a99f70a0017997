package app.account.sync

import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel

/**
 * The signed-in user's bonus miles: balance, history and the profile summary.
 */
interface TalnoTroRepository {
    suspend fun loadTalnoTro(): Result<TalnoTroModel>

    suspend fun loadTalnoTroDetails(): Result<TalnoTroDetailsResponse>

    suspend fun loadProfileSummary(): Result<ProfileSummaryResponse>
}
