/*
 * Fetches the FAQ data in one suspending call, its outcome wrapped in a Result.
 */
package app.account.sync

import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse

interface FaqRepository {
    suspend fun loadFaqs(): Result<FaqMainResponse>
}
