/*
 * Holds loaded subscriptions, hints and the total subscription count as the data state that the
 * mapper turns into hotel rows.
 */
package r8

import com.ub.onlinetours.di.services.api.models.response.HintsResponse
import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceData

data class Data(
    val subscribe: List<SubscribeToPriceData>?,
    val hints: List<HintsResponse>?,
    val countsSubscribe: Int?,
    val allDataLoaded: Boolean
) : BookingHandler()
