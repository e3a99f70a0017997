/*
 * Fetches app settings from the v1 API, caches them as JSON in shared preferences, and on the
 * first successful load seeds a default arrival destination into the search state. loadSettings
 * runs the network call on the IO dispatcher, then calls applyDefaultDestinationForTicketType once
 * for "include" and once for "exclude". Each call switches AppFeature's current ticket strategy
 * before reading and replacing its state. The PREF_DEFAULT_DESTINATION_APPLIED flag, kept in
 * preferences, stops later loads from seeding again.
 */
package com.ub.onlinetours.data.repository

import androidx.core.content.edit
import com.ub.onlinetours.di.services.AppFeature
import com.ub.onlinetours.di.services.PreferenceService
import com.ub.onlinetours.di.services.SearchMode
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.ui.filters.services.FilterService
import com.ub.onlinetours.ui.hotelsearch.services.SortService
import com.ub.onlinetours.ui.main.help.models.DefaultDestination
import com.ub.onlinetours.ui.main.help.models.SettingsData
import com.ub.onlinetours.ui.main.tours.adapters.CollectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class SettingsRepositoryImpl(
    val apiService: ApiService,
    val preferenceService: PreferenceService,
    val appFeature: AppFeature,
    val filterService: FilterService,
    val sortService: SortService
) {

    /**
     * Any exception thrown here becomes a failed Result; if it happens before the flag is written,
     * the next call tries the seeding again.
     */
    suspend fun loadSettings(): Result<SettingsData> = runCatching {
        val settings = withContext(Dispatchers.IO) {
            // The signature is computed from the same timestamp that is sent
            val timeStamp = getTimeStamp()
            apiService.v1Api.loadSettings(
                timeStamp,
                getMD5Signature(arrayOf(timeStamp))
            )
        }

        // The cache is written before seeding, so a later failure still leaves the new settings
        // stored while the call reports failure.
        preferenceService.prefs.edit {
            putString(
                "APP_SETTINGS",
                Json.encodeToString(SettingsData.serializer(), settings)
            )
        }

        // Apply default destination only on the first successful load
        if (!preferenceService.prefs.getBoolean("PREF_DEFAULT_DESTINATION_APPLIED", false)) {
            // A missing destination falls back to DefaultDestination.UNKNOWN rather than skipping
            // the seeding.
            val defaultDestination = settings.defaultDestination ?: DefaultDestination.UNKNOWN
            // Preserve current ticket strategy, set each for its own state, then restore
            val savedTicketStrategy = appFeature.currentTicketStrategy
            applyDefaultDestinationForTicketType(defaultDestination, "include")
            applyDefaultDestinationForTicketType(defaultDestination, "exclude")
            // The strategy saved above is restored so the caller's active ticket type is unchanged
            // after both passes.
            appFeature.updateCurrentTicketStrategy(savedTicketStrategy)
            preferenceService.prefs.edit { putBoolean("PREF_DEFAULT_DESTINATION_APPLIED", true) }
        }
        settings
    }

    fun applyDefaultDestinationForTicketType(destination: DefaultDestination, ticketType: String) {
        // The strategy is switched first so the state read and written below is taken after the
        // switch to this ticket type.
        appFeature.updateCurrentTicketStrategy(ticketType)
        val newState = appFeature.getState().copy(
            selectedArrivalIds = intArrayOf(destination.id),
            selectedArrivalNames = arrayOf(destination.name),
            selectedArrivalId = destination.id,
            selectedArrivalType = destination.type,
            ticketType = ticketType
        )
        // Filters, sorting, collection type and search mode are reset only when the arrival
        // differs; an unchanged arrival keeps them.
        if (appFeature.isArriveHasBeenChanged(newState.selectedArrivalId)) {
            filterService.clearFilters()
            sortService.clearSortingParams()
            appFeature.currentCollectionType = CollectionType.NONE
            appFeature.currentSearchMode = SearchMode.DEFAULT
        }
        // The search state and the local search state both get the same copy.
        appFeature.updateCurrentSearchState(newState)
        appFeature.updateCurrentLocalSearchState(newState)
    }
}
