/*
 * Fetches one page of hotel offers for the given query through the presenter, sorted by price from
 * highest to lowest.
 */
package com.ub.onlinetours.ui.hoteloverview

/** Загружает предложения отеля, отсортированные по убыванию цены. */
internal class LoadSortedResultsAction(
    private val presenter: HotelOverviewPresenter,
    private val query: String
) {
    /**
     * Only page 1 is requested, and isFlight is always 1.
     */
    suspend fun run() =
        presenter.getResultList(
            query = query,
            isFlight = 1,
            orderBy = "price",
            orderDirection = "desc",
            page = 1
        )
}
