package com.ub.onlinetours.ui.booking.dialogs.passport.model

import androidx.annotation.Keep

/**
 * An element of the passport-fields screen; stableKey tells elements apart across updates.
 */
@Keep
interface PassportFieldsScreenElement {
    val stableKey: String
}
