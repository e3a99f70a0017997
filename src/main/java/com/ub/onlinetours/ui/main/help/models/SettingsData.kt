/*
 * Models a settings payload that combines contact and social entry lists with policy, default
 * destination, minimal version and captcha data; Moshi's @Json names map the snake_case keys to
 * these properties.
 */
package com.ub.onlinetours.ui.main.help.models

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * When the constructor omits them, the two lists default to empty and the destination defaults to
 * UNKNOWN; the other three fields have no default.
 */
@Keep
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class SettingsData(
    val contacts: List<SettingsElementData>? = emptyList(),
    val socials: List<SettingsElementData>? = emptyList(),
    @Json(name = "private_policy")
    val privatePolicy: PrivatePolicyData?,
    @Json(name = "default_destination")
    val defaultDestination: DefaultDestination? = DefaultDestination.UNKNOWN,
    @Json(name = "minimal_version")
    val minVersion: MinVersionData?,
    @Json(name = "smart_captcha")
    val smartCaptcha: SmartCaptchaData?
)
