package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.model.Alert
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field

/**
 * copy() shares the values and errors maps, so edits through a copy reach the original.
 */
data class FormState(
    val alerts: List<Alert> = listOf(),
    val fields: List<Field>,
    val selectorFields: List<Field> = listOf(),
    val values: Map<String, String>,
    val errors: Map<String, String>
)
