/*
 * Holds an agreement's title, its documents, and mutable flags for selection and for invalid
 * state.
 */
package com.ub.onlinetours.ui.booking.models

import com.ub.onlinetours.di.services.api.models.response.DocumentsContent

data class AgreementDataViewModel(
    val title: String,
    val documents: List<DocumentsContent>,
    var isSelectedInvalid: Boolean = false,
    var isSelected: Boolean
)
