/*
 * Wraps the app's private shared preferences, named after the package, with typed access to auth
 * tokens, the selected stage, a pending deeplink, per-OTP flags, cached app settings and saved
 * search history. Settings and history are stored as JSON and decoded with kotlinx.serialization
 * on every read. getContacts and getHistorySearch fall back to defaults when decoding fails, while
 * getAppSettings and getSocials let the decoding error propagate.
 */
package com.ub.onlinetours.di.services

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.ub.onlinetours.ui.changestage.enums.Stand
import com.ub.onlinetours.ui.main.help.models.SettingsData
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

import kotlinx.serialization.json.Json

internal class PreferenceService(private val context: Context) {
    /**
     * The preferences are created on first access, so the context is not used until a value is
     * read or written.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun getToken(): String? = prefs.getString(PREF_TOKEN, null)

    fun getCurrentStage(): Stand {
        val currentStage = prefs.getString(PREF_CURRENT_STAGE, "Prod")
        // A missing or unknown title falls back to Stand.PROD.
        return Stand.entries.firstOrNull { it.title == currentStage } ?: Stand.PROD
    }

    fun setToken(token: String, refreshToken: String, id: Int, userAuth: String?) {
        // Each value goes through its own edit and asynchronous apply, so the four writes are
        // separate commits.
        prefs.edit().putString(PREF_TOKEN, token).apply()
        prefs.edit().putString(PREF_REFRESH_TOKEN, refreshToken).apply()
        prefs.edit().putString(PREF_USER_AUTH, userAuth).apply()
        prefs.edit().putInt(PREF_USER_ID, id).apply()
    }

    fun setPendingDeeplink(value: String?) {
        if (value == null) {
            prefs.edit().remove(PREF_PENDING_DEEPLINK).apply()
        } else {
            prefs.edit().putString(PREF_PENDING_DEEPLINK, value).apply()
        }
    }

    /**
     * Each otpType has its own key, made of the prefix followed by the type string; a missing key
     * reads as false.
     */
    fun isMergeAccountMessageShow(otpType: String): Boolean = prefs.contains(PREF_MERGE_ACCOUNT_SHOW + otpType) &&
        prefs.getBoolean(PREF_MERGE_ACCOUNT_SHOW + otpType, false)

    fun getAppSettings(): SettingsData? {
        val json = prefs.getString("APP_SETTINGS", null)
        return if (json != null) {
            // ignoreUnknownKeys lets the stored JSON carry fields that SettingsData does not
            // declare.
            Json { ignoreUnknownKeys = true }.decodeFromString<SettingsData>(json)
        } else {
            null
        }
    }

    fun getContacts(): List<SettingsElementData> {
        val default = listOf(SettingsElementData())
        if (!prefs.contains("APP_SETTINGS") || prefs.getString("APP_SETTINGS", null) == null) return default
        val json = prefs.getString("APP_SETTINGS", null) ?: return default
        // runCatching turns malformed or mismatched JSON into a failure result instead of an
        // exception.
        val settings = runCatching { Json { ignoreUnknownKeys = true }.decodeFromString<SettingsData>(json).contacts }
        return if (settings.isSuccess) {
            // Используем список из json
            settings.getOrThrow()
        } else {
            // Removing the unreadable settings makes later reads return the defaults without
            // decoding again.
            val edit = prefs.edit()
            edit.remove("APP_SETTINGS")
            edit.apply()
            // Используем дефолтный массив
            default
        }
    }

    fun getSocials(): List<Any?> {
        if (!prefs.contains("APP_SETTINGS") || prefs.getString("APP_SETTINGS", null) == null) return emptyList()
        val json = prefs.getString("APP_SETTINGS", null) ?: return emptyList()
        return Json { ignoreUnknownKeys = true }.decodeFromString<SettingsData>(
            json,
        ).socials ?: emptyList()
    }

    fun getHistorySearch(ticketType: String): List<SearchParametersState> {
        // Only "include" selects the tours history; any other ticket type reads the hotels
        // history.
        val historyString = if (ticketType == "include") {
            prefs.getString(PREF_HISTORY_TOURS_SEARCH, null)
        } else {
            prefs.getString(PREF_HIStORY_HOTELS_SEARCH, null)
        }
        if (historyString.isNullOrEmpty()) return listOf()
        return try {
            // This uses the default Json, so unknown keys in the stored entries make decoding fail
            // and the empty list is returned.
            Json.decodeFromString<List<SearchParametersState>>(historyString)
        } catch (e: Exception) {
            Log.e("Load", e.message.toString())
            listOf()
        }
    }

    companion object {
        private const val PREF_TOKEN = "PREF_TOKEN"
        private const val PREF_REFRESH_TOKEN = "PREF_REFRESH_TOKEN"
        private const val PREF_PENDING_DEEPLINK = "PREF_PENDING_DEEPLINK"
        const val PREF_USER_ID = "PREF_USER_ID"
        const val PREF_USER_AUTH = "PREF_USER_AUTH"
        const val PREF_CURRENT_STAGE = "PREF_CURRENT_STAGE"
        const val PREF_MERGE_ACCOUNT_SHOW = "PREF_MERGE_ACCOUNT_SHOW"
        const val PREF_HISTORY_TOURS_SEARCH = "PREF_HISTORY_TOURS_SEARCH"
        const val PREF_HIStORY_HOTELS_SEARCH = "PREF_HIStORY_HOTELS_SEARCH"
    }
}
