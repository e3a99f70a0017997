package app.galvenor

import android.content.Context

/**
 * Holds the Context it was built with and adds no members of its own.
 */
class AppContextHolder(val context: Context) : PresenterFactory
