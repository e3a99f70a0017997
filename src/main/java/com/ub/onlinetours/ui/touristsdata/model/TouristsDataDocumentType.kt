package com.ub.onlinetours.ui.touristsdata.model

import com.ub.onlinetours.R

/**
 * The document a tourist travels with, under its API code, with the texts of its number field (title, hint) and of
 * its date field (issue date, or expiry date for an international passport). A code the app doesn't know is NONE.
 */
enum class TouristsDataDocumentType(val type: String, val label: Int?, val placeholder: Int?, val dateText: Int?) {
    RUSSIAN_PASSPORT(
        "russian_passport",
        R.string.tourists_data_document_russian_passport,
        R.string.tourists_data_document_russian_passport_hint,
        R.string.tourists_data_document_date_of_issue,
    ),
    INTERNATIONAL_PASSPORT(
        "passport",
        R.string.tourists_data_document_international_passport,
        R.string.tourists_data_document_international_passport_hint,
        R.string.tourists_data_document_date_of_expire,
    ),
    CIVIL_PASSPORT(
        "birth_certificate",
        R.string.tourists_data_document_birth_certificate,
        null,
        R.string.tourists_data_document_date_of_issue,
    ),
    OMS("oms", R.string.tourists_data_document_oms, null, null),
    NONE("none", null, null, null);

    companion object {
        fun fromApi(code: String?): TouristsDataDocumentType = entries.firstOrNull { it.type == code } ?: NONE
    }
}
