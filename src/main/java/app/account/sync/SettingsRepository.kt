/*
 * Syncs the app settings in one suspending call, its outcome returned as a Result.
 */
package app.account.sync

import com.ub.onlinetours.ui.main.help.models.SettingsData

interface SettingsRepository {
    suspend fun syncSettings(): Result<SettingsData>
}
