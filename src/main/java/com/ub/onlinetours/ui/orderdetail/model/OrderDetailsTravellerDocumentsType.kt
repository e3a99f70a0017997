package com.ub.onlinetours.ui.orderdetail.model

import android.text.InputType
import androidx.annotation.StringRes
import com.ub.onlinetours.R

/**
 * A traveller's document in an order: the text of the traveller's card (with the number), and the
 * passport sheet's number field (label, placeholder, mask, keyboard) and date field label. The
 * international passport's date is its expiry date, the other documents' their issue date.
 */
enum class OrderDetailsTravellerDocumentsType(
    @StringRes val text: Int?,
    @StringRes val label: Int?,
    @StringRes val placeholder: Int?,
    val mask: String?,
    val inputType: Int,
    @StringRes val dateText: Int?,
) {
    INTERNATIONAL_PASSPORT(
        R.string.order_details_document_international_passport, R.string.order_details_passport_label_international,
        R.string.order_details_passport_placeholder_international, "[00] [0000000]", InputType.TYPE_CLASS_NUMBER,
        R.string.order_details_passport_expiry_date
    ),
    RUSSIAN_PASSPORT(
        R.string.order_details_document_russian_passport, R.string.order_details_passport_label_russian,
        R.string.order_details_passport_placeholder_russian, "[0000] [000000]", InputType.TYPE_CLASS_NUMBER,
        R.string.order_details_passport_issue_date
    ),
    BIRTH_CERTIFICATE(
        R.string.order_details_document_birth_certificate, R.string.order_details_passport_label_birth_certificate,
        R.string.order_details_passport_placeholder_birth_certificate, null, InputType.TYPE_CLASS_TEXT,
        R.string.order_details_passport_issue_date
    ),
    NONE(null, null, null, null, InputType.TYPE_CLASS_TEXT, null),
}
