/*
 * Syncs the app settings from the tour API and applies them locally. syncSettings loads the
 * settings on the IO dispatcher, stores them as JSON in preferences, and keeps the smart captcha
 * key in step with the response. On the first successful sync only, it seeds the search parameters
 * with the server's default destination for both ticket types, then records a flag so later syncs
 * skip that step. applyDefaultDestination builds the new search state from the store's untabbed
 * state and persists and applies it.
 */
package app.account.sync

import androidx.core.content.edit
import com.ub.onlinetours.ui.filters.services.FilterService
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import app.sorting.SortingManager
import app.tours.adapters.CollectionType
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.ui.main.help.models.DefaultDestination
import com.ub.onlinetours.ui.main.help.models.SettingsData
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import network.ApiServiceProvider

class SettingsRepositoryImpl(
    internal val apiService: ApiServiceProvider,
    private val preferenceService: PreferenceService,
    private val appFeature: SearchParametersStore,
    private val filterService: FilterService,
    private val sortService: SortingManager
) : SettingsRepository {

    private fun applyDefaultDestination(
        defaultDestination: DefaultDestination,
        strategy: String
    ) = with(appFeature) {
        // Setting ticketType on the store comes before getStateForTab, and it is left changed,
        // which is why syncSettings restores the prior value afterwards.
        ticketType = strategy
        val newState: SearchParametersState = getStateForTab(null).copy(
            selectedArrivalId = intArrayOf(defaultDestination.id),
            selectedArrivalName = arrayOf(defaultDestination.name),
            selectedArrivalIdForAnalytics = defaultDestination.id,
            arrivalRegionType = defaultDestination.type,
            ticketType = strategy
        )
        // Filters, sorting and tour type are reset only when the arrival differs from the current
        // one, so reapplying the same destination keeps the user's filters.
        if (hasArrivalChanged(newState.selectedArrivalId)) {
            filterService.clearFilters()
            sortService.resetSorting()
            tourType = CollectionType.NONE
        }
        // Both calls use tabId null, the same untabbed state read above.
        persistState(newState, tabId = null)
        applyDefaultState(newState, tabId = null)
    }

    override suspend fun syncSettings(): Result<SettingsData> = runCatching {
        val settings = withContext(Dispatchers.IO) {
            val sessionId = getTimeStamp()
            val signature = getMD5Signature(sessionId)
            apiService.tourApi.loadSettings(sessionId, signature)
        }
        // Сохраняем сериализованный JSON
        preferenceService.preferences.edit { putString("APP_SETTINGS", Json.encodeToString(SettingsData.serializer(), settings)) }

        // Применяем дефолтное направление один раз
        if (!preferenceService.preferences.getBoolean("PREF_DEFAULT_DESTINATION_APPLIED", false)) {
            // A missing destination falls back to UNKNOWN, so the one-time flag is still set and
            // the seeding is not retried.
            val d = settings.defaultDestination ?: DefaultDestination.UNKNOWN

            // Each applyDefaultDestination call overwrites ticketType, so the user's value is
            // saved here and restored after both the "include" and "exclude" states are written.
            val prevTicketType = appFeature.ticketType
            applyDefaultDestination(d, "include")
            applyDefaultDestination(d, "exclude")
            appFeature.ticketType = prevTicketType

            // Помечаем, что сделали это один раз
            preferenceService.preferences.edit {
                putBoolean("PREF_DEFAULT_DESTINATION_APPLIED", true)
            }
        }

        // A null or empty key removes any stored key, so an old one is not kept after the server
        // stops sending it; any other value overwrites it.
        when (val apiKey = settings.smartCaptcha?.key) {
            null, "" -> {
                if (preferenceService.preferences.contains("PREF_SMART_CAPTCHA_KEY")) {
                    preferenceService.preferences.edit { remove("PREF_SMART_CAPTCHA_KEY") }
                }
            }
            else -> {
                preferenceService.preferences.edit { putString("PREF_SMART_CAPTCHA_KEY", apiKey) }
            }
        }
        settings
    }
}
