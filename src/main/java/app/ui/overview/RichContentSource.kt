package app.ui.overview

/** Where the hotel's rich content list is shown: the hotel page, or the summary sheet of a tour. */
enum class RichContentSource {
    OVERVIEW_SCREEN,
    OVERVIEW_BOTTOM_SHEET,
}
