package com.ub.onlinetours.ui.orderdetail.model

/** The state of an order's visa, as the order's documents show it. */
enum class OrderDetailsVisaDocument {
    NO_VISA,
    REQUIRED,
    DOCS_WAITING,
    DOCS_PREPARED,
    CHECKING,
    PRINT_REQUIRED,
    DOCS_IN_CONSULATE,
    IN_PROGRESS,
    POSSIBLY_APPLIED,
    APPLIED,
    PENDING_VERIFICATION,
    APPROVED,
    REJECTED,
    VISA_RECEIVED,
    VISA_FAILED,
    VISA_PART_FAILED,
    NOT_ACTUAL,
}
