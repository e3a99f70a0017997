/*
 * Holds a SharedPreferences instance as a single read-only property.
 */
package app.galvenor

import android.content.SharedPreferences

class PreferencesHolder(val sharedPreferences: SharedPreferences)
