/*
 * A favorites state variant that carries the received group responses.
 */
package favorites

import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupResponse

internal data class GroupData(val groups: List<FavoritesGroupResponse>) : FavoritesState()
