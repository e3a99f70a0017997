package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.model.Alert
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field

/**
 * copy() shares the mutable values and errors maps, so edits through a copy reach the original.
 */
data class FormState(
    val alerts: List<Alert>,
    val fields: List<Field>,
    val values: MutableMap<String, Any?>,
    val errors: MutableMap<String, String?>
)
