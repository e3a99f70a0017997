/*
 * Passport screen element for the autocomplete button.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import androidx.annotation.Keep

@Keep
data class AutoCompleteButton(
    val key: String = "autocomplete",
) : PassportFieldsScreenElement {
    /**
     * Ignores key, so every instance shares this stable key.
     */
    override val stableKey: String
        get() = "autocomplete"
}
