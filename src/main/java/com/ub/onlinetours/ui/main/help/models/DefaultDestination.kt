/*
 * A serializable destination with an id, a type and a name, each with a default; UNKNOWN is the
 * instance made entirely from those defaults.
 */
package com.ub.onlinetours.ui.main.help.models

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class DefaultDestination(
    val id: Int = 1601,
    val type: String = "Country",
    val name: String = "Турция"
) {
    companion object {
        val UNKNOWN = DefaultDestination()
    }
}
