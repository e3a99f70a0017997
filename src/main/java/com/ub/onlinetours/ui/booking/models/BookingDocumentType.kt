package com.ub.onlinetours.ui.booking.models

/**
 * Lists the document kinds with a display label, an API code and an optional input mask, and maps
 * API codes back to these kinds.
 */
enum class BookingDocumentType(val label: String, val type: String, val mask: String?) {
    RUSSIAN_PASSPORT("Паспорт РФ", "russian_passport", "0000 000000"),
    BIRTH_CERTIFICATE("Свидетельство о рождении", "birth_certificate", null),
    INTERNATIONAL_PASSPORT("Загранпаспорт", "passport", "00 0000000"),
    NONE("Вписан в загранпаспорт взрослого", "none", null);

    companion object {
        /**
         * Null or unknown codes fall back to NONE: "passport" gives INTERNATIONAL_PASSPORT, while
         * "visa" gives NONE.
         */
        fun fromApi(code: String?): BookingDocumentType {
            if (code == null) return NONE

            return BookingDocumentType.entries.firstOrNull { it.type == code } ?: NONE
        }
    }
}
