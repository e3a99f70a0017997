/*
 * Wraps one private SharedPreferences file, named after the package, that holds the auth session,
 * stage, settings JSON, histories, search parameters and certificate-pinning data. Each accessor
 * goes through getPreferences, which returns the lazily created preferences. Lists and settings
 * are stored as JSON strings via kotlinx.serialization. Session keys are written by
 * saveUserSession and removed together by clearAuthData and its aliases.
 */
package app.prefs

import app.security.SslPinningMode

import stage.AppStage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit

import com.ub.onlinetours.di.services.api.models.response.CertPinningRemotePin
import com.ub.onlinetours.ui.main.help.models.SettingsData
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.ui.main.tours.models.MainSearchHistoryModel
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import timber.log.Timber

class PreferenceService(
    private val context: Context
) {
    /**
     * Without this JvmName the property getter would compile to getPreferences(), the same JVM
     * signature as the function below; Java callers see it as sharedPreferences().
     */
    @get:JvmName("sharedPreferences")
    val preferences: SharedPreferences by lazy {
        // Built on first access, so constructing the service does not open the file.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * Shared by the history readers and writers; ignoreUnknownKeys lets stored JSON carry fields
     * the models lack.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Returns the same lazy instance as preferences and prefs.
     */
    fun getPreferences(): SharedPreferences = preferences

    /** The same preferences, under the name most readers use. */
    val prefs: SharedPreferences
        get() = preferences

    fun getToken(): String?
        = getPreferences().getString(PREF_TOKEN, null)

    /**
     * A missing key reads as "Prod", and a name that matches no AppStage.stageName falls back to
     * AppStage.PROD, so this never returns null.
     */
    fun getCurrentStage(): AppStage {
        val envName = getPreferences().getString(PREF_CURRENT_STAGE, "Prod")
        return AppStage.entries.find { it.stageName == envName } ?: AppStage.PROD
    }

    /**
     * Returns null both when the key is absent and when an empty string is stored, so callers only
     * ever get a non-empty key.
     */
    fun getSmartCaptchaKey(): String? {
        return if (getPreferences().contains(PREF_SMART_CAPTCHA_KEY)) {
            getPreferences().getString(PREF_SMART_CAPTCHA_KEY, "")?.takeIf { it.isNotEmpty() }
        } else null
    }

    /**
     * Unlike getContacts2, this does not catch a stored string that fails to decode, so its
     * exception reaches the caller; an absent key gives null.
     */
    fun getSettingsData(): SettingsData? {
        val settingsDataString = getPreferences().getString(APP_SETTINGS, null)

        val json = Json {
            ignoreUnknownKeys = true
        }

        return if (settingsDataString != null)
            json.decodeFromString(SettingsData.serializer(), settingsDataString)
        else null
    }

    /**
     * Falls back to one default phone entry when settings are absent, fail to decode, or have null
     * contacts.
     */
    fun getContacts2(): List<SettingsElementData> {
        val defaultValue = listOf(SettingsElementData("phone", "+70000000000"))

        if (!getPreferences().contains(APP_SETTINGS) || getPreferences().getString(
                APP_SETTINGS,
                null
            ) == null
        ) return defaultValue

        val settingsDataString = getPreferences().getString(APP_SETTINGS, null) ?: return defaultValue

        var settings = Json {
            ignoreUnknownKeys = true
        }

        // Broken stored settings are removed
        return runCatching {
            settings.decodeFromString(SettingsData.serializer(), settingsDataString).contacts ?: defaultValue
        }.getOrElse {
            // Once APP_SETTINGS is removed, later calls, including getSettingsData and getSocials,
            // see no settings instead of failing again.
            getPreferences().edit {
                remove(APP_SETTINGS)
            }
            defaultValue
        }
    }

    /**
     * Absent settings or null socials give an empty list; a decode failure is not caught and
     * propagates.
     */
    fun getSocials(): List<SettingsElementData> {
        return if (getPreferences().contains(APP_SETTINGS) && getPreferences().getString(
                APP_SETTINGS,
                null
            ) != null
        ) {
            val strSettings = getPreferences().getString(APP_SETTINGS, null)

            val json = Json {
                ignoreUnknownKeys = true
            }

            return if (strSettings != null)
                json.decodeFromString(SettingsData.serializer(), strSettings)?.socials
                    ?: emptyList()
            else emptyList()
        } else emptyList()
    }

    /**
     * A null url removes the stored deeplink instead of writing null.
     */
    fun setPendingDeeplink(url: String?) {
        if (url == null) {
            getPreferences().edit { remove(PREF_PENDING_DEEPLINK) }
        } else {
            getPreferences().edit { putString(PREF_PENDING_DEEPLINK, url) }
        }
    }

    /**
     * The key is the prefix plus otpType, so a value such as "sms" reads
     * PREF_MERGE_ACCOUNT_SHOWsms; each OTP type has its own flag, and an absent flag reads as
     * false.
     */
    fun isMergeAccountShown(otpType: String): Boolean = getPreferences().contains(
        PREF_MERGE_ACCOUNT_SHOW + otpType
    ) && getPreferences().getBoolean(PREF_MERGE_ACCOUNT_SHOW + otpType, false)

    /**
     * Each field is written in its own edit; a null otpType passed to putString removes
     * PREF_USER_AUTH rather than storing null.
     */
    fun saveUserSession(userId: Int, token: String, refreshToken: String, otpType: String?) {
        getPreferences().edit { putString(PREF_TOKEN, token) }
        getPreferences().edit { putString(PREF_REFRESH_TOKEN, refreshToken) }
        getPreferences().edit { putString(PREF_USER_AUTH, otpType) }
        getPreferences().edit { putInt(PREF_USER_ID, userId) }
    }

    fun clearAuthData() {
        // commit = true writes synchronously, so the removal is on disk when this returns;
        // PREF_PROFILE is removed along with the session keys.
        getPreferences().edit(commit = true) {
            remove(PREF_TOKEN)
            remove(PREF_REFRESH_TOKEN)
            remove(PREF_USER_AUTH)
            remove(PREF_USER_ID)
            remove(PREF_PROFILE)
        }
    }

    /** Sign-out and account removal: the session and the cached profile go (clearAuthData). */
    fun clearProfile() = clearAuthData()

    /**
     * Same as clearAuthData; PREF_REF_ID and the other keys stay in place.
     */
    fun clear() = clearAuthData()

    fun clearRefId() {
        getPreferences().edit { remove(PREF_REF_ID) }
    }

    fun getViewedHotelsHistory(): List<ViewedHotelHistoryModel> {
        // A missing key gives an empty list; a decode error is logged under TAG and also gives an
        // empty list.
        val strHistory = getPreferences().getString(PREF_VIEWED_HOTELS_HISTORY, null) ?: return emptyList()
        return runCatching {
            json.decodeFromString(
                ListSerializer(ViewedHotelHistoryModel.serializer()),
                strHistory
            )
        }.getOrElse { exception ->
            Timber.tag(TAG).e(exception.message)
            emptyList()
        }
    }

    fun saveViewedHotelsHistory(history: List<ViewedHotelHistoryModel>) = run {
        // If encoding fails, the only effect is a log line, and the previously stored history
        // stays unchanged.
        val str = runCatching {
            json.encodeToString(
                ListSerializer(ViewedHotelHistoryModel.serializer()),
                history
            )
        }.also { result ->
            result.onSuccess {
                getPreferences().edit {
                    putString(PREF_VIEWED_HOTELS_HISTORY, it)
                }
            }
            result.onFailure { e ->
                Timber.tag(TAG).e(e.message)
            }
        }
    }

    fun getMainSearchHistory(): List<MainSearchHistoryModel> {
        // Read the same way as the viewed-hotels history, under its own key.
        val strHistory = getPreferences().getString(PREF_MAIN_SEARCH_HISTORY, null) ?: return emptyList()
        return runCatching {
            json.decodeFromString(
                ListSerializer(MainSearchHistoryModel.serializer()),
                strHistory
            )
        }.getOrElse { exception ->
            Timber.tag(TAG).e(exception.message)
            emptyList()
        }
    }

    fun saveMainSearchHistory(history: List<MainSearchHistoryModel>) = run {
        // As with the viewed-hotels history, nothing is written when encoding fails.
        val str = runCatching {
            json.encodeToString(
                ListSerializer(MainSearchHistoryModel.serializer()),
                history
            )
        }.also { result ->
            result.onSuccess { getPreferences().edit { putString(PREF_MAIN_SEARCH_HISTORY, it) } }
            result.onFailure { e ->
                Timber.tag(TAG).e(e.message)
            }
        }
    }

    fun getSearchParams(ticketType: String): List<SearchParametersState> {
        // Only the exact value "include" selects the tours history; any other ticketType reads the
        // hotels history.
        val key = if (ticketType == "include") PREF_HISTORY_TOURS_SEARCH
        else PREF_HIStORY_HOTELS_SEARCH
        val stringParams = getPreferences().getString(key, null)

        return if (stringParams.isNullOrEmpty()) emptyList()
        else try {
            // Uses the default Json, which rejects unknown keys; such a failure is caught below
            // and yields an empty list.
            Json.decodeFromString(
                ListSerializer(SearchParametersState.serializer()),
                stringParams!!
            )
        } catch (e: Exception) {
            Log.e("Load", e.message.toString())
            emptyList()
        }
    }

    fun getSslPinningMode(): SslPinningMode {
        // An absent key reads as 0; the int is matched against each SslPinningMode value, and if
        // none matches the result is ENABLED.
        val type = getPreferences().getInt(
            PREF_SSL_PINNING_MODE, 0
        )
        return SslPinningMode.entries.find { it.value == type } ?: SslPinningMode.ENABLED
    }

    fun getCertificatePins(): List<CertPinningRemotePin> {
        // A missing key returns an empty list before any decoding; a decode failure is logged with
        // its throwable and also returns an empty list.
        val json = getPreferences().getString(PREF_CERTIFICATE_PINS, null) ?: return emptyList()
        return try {
            Json.decodeFromString(
                ListSerializer(CertPinningRemotePin.serializer()),
                json
            )
        } catch (e: Exception) {
            Log.e("PreferenceService", "Failed to decode certificate pins", e)
            emptyList()
        }
    }

    /**
     * These strings are the stored key names, so changing one, including the mixed-case
     * PREF_HIStORY_HOTELS_SEARCH, leaves the data saved under the old name unread.
     */
    companion object {
        private const val PREF_TOKEN = "PREF_TOKEN"
        private const val PREF_REFRESH_TOKEN = "PREF_REFRESH_TOKEN"
        private const val PREF_USER_AUTH = "PREF_USER_AUTH"
        private const val PREF_USER_ID = "PREF_USER_ID"
        private const val PREF_PROFILE = "PREF_PROFILE"
        private const val PREF_REF_ID = "PREF_REF_ID"
        private const val APP_SETTINGS = "APP_SETTINGS"
        private const val PREF_CERTIFICATE_PINS = "PREF_CERTIFICATE_PINS"
        private const val PREF_CURRENT_STAGE = "PREF_CURRENT_STAGE"
        private const val PREF_HISTORY_TOURS_SEARCH = "PREF_HISTORY_TOURS_SEARCH"
        private const val PREF_HIStORY_HOTELS_SEARCH = "PREF_HIStORY_HOTELS_SEARCH"
        private const val PREF_MAIN_SEARCH_HISTORY = "PREF_MAIN_SEARCH_HISTORY"
        private const val PREF_SSL_PINNING_MODE = "PREF_SSL_PINNING_MODE"
        private const val PREF_SMART_CAPTCHA_KEY = "PREF_SMART_CAPTCHA_KEY"
        private const val PREF_VIEWED_HOTELS_HISTORY = "PREF_VIEWED_HOTELS_HISTORY"
        private const val PREF_MERGE_ACCOUNT_SHOW = "PREF_MERGE_ACCOUNT_SHOW"
        private const val PREF_PENDING_DEEPLINK = "PREF_PENDING_DEEPLINK"
        private const val TAG = "History"
    }

}
