package com.ub.onlinetours.data.repository

import app.account.sync.TalnoTroRepository
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Concrete implementation of [TalnoTroRepository].
 *
 * Authentication parameters (timestamp + md5Signature) are freshly computed
 * on every API call.
 *
 * All API calls run on [Dispatchers.IO] and return [runCatching] result —
 * any exception is captured in the [Result.failure] branch.
 */
class TalnoTroRepositoryImpl(
    val apiService: ApiService
) : TalnoTroRepository {

    override suspend fun loadTalnoTro(): Result<TalnoTroModel> = runCatching {
        withContext(Dispatchers.IO) {
            // The signature is derived from this timestamp, so the two must be produced together
            // and sent as a pair; reusing either from an earlier call would mismatch them.
            val timeStamp = getTimeStamp()
            val md5Signature = getMD5Signature(timeStamp)
            apiService.v1Api.getTalnoTro(
                ts = timeStamp,
                signature = md5Signature
            )
        }
    }

    override suspend fun loadTalnoTroDetails(): Result<TalnoTroDetailsResponse> = runCatching {
        withContext(Dispatchers.IO) {
            // Same timestamp and signature pairing as loadTalnoTro; only the endpoint and
            // response type differ.
            val timeStamp = getTimeStamp()
            val md5Signature = getMD5Signature(timeStamp)
            apiService.v1Api.getTalnoTroDetails(
                ts = timeStamp,
                signature = md5Signature
            )
        }
    }

    override suspend fun loadProfileSummary(): Result<ProfileSummaryResponse> = runCatching {
        withContext(Dispatchers.IO) {
            // Same pairing again; a failure here does not affect the other two calls, since each
            // returns its own Result.
            val timeStamp = getTimeStamp()
            val md5Signature = getMD5Signature(timeStamp)
            apiService.v1Api.getProfileSummary(
                ts = timeStamp,
                signature = md5Signature
            )
        }
    }
}
