/*
 * Passport screen element for an alert, keyed by its field key.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import androidx.annotation.Keep

@Keep
data class Alert(
    val key: String,
    val type: String,
    val title: String,
    val text: String,
) : PassportFieldsScreenElement {
    /**
     * Key "visa" yields "field:visa".
     */
    override val stableKey: String
        get() = "field:$key"
}
