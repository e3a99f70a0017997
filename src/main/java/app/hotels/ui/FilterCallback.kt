package app.hotels.ui

/** Where a picture viewer was opened from: the screen that the viewer's events name. */
enum class FilterCallback {
    FROM_REVIEW,
    FROM_GALLERY,
    FROM_REVIEWS_LIST,
    FROM_REVIEW_OVERVIEW_DIALOG,
}
