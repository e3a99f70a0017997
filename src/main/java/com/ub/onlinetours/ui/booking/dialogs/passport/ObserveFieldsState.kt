package com.ub.onlinetours.ui.booking.dialogs.passport

import app.booking.passport.FormState
import com.ub.onlinetours.ui.booking.dialogs.passport.model.AutoCompleteButton
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the presenter's form state in the sheet: the alerts, the saved-tourists button, then each
 * field with its value and error. A form without fields shows nothing.
 */
class ObserveFieldsState(private val dialog: TouristPassportFieldsDialog) : FlowCollector<FormState> {
    override suspend fun emit(value: FormState) {
        val adapter = dialog.touristPassportFieldAdapter ?: return
        adapter.items = if (value.fields.isEmpty()) emptyList() else value.alerts + AutoCompleteButton() +
            value.fields.map { it.copy(value = value.values[it.tag], error = value.errors[it.tag]) }
        adapter.notifyDataSetChanged()
    }
}
