package app.favorites

import com.ub.onlinetours.ui.hoteloverview.LoadCalreRioAction

internal class OfferLoadCoroutine(
    private val block: LoadCalreRioAction,
    private val owner: OfferViewModel
) {
    suspend fun run() {
        // Only the offer is kept; the second returned value is discarded.
        val (offer, _) = block.run()
        // Replaces the owner's state outright, so loading always ends here.
        owner._state.value = OfferState(
            isLoading = false,
            offer = offer,
            ended = true
        )
    }
}
