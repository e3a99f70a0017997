package app.favorites

import android.util.Log
import com.ub.onlinetours.ui.hoteloverview.LoadCalreRioAction
import kotlinx.coroutines.CancellationException

internal class OfferLoadCoroutine(
    private val block: LoadCalreRioAction,
    private val owner: OfferViewModel
) {
    suspend fun run() {
        // Only the offer is kept; the second returned value is discarded.
        // A failed search start is only logged and ends the search with no offer, as a failed poll does.
        val (offer, _) = try {
            block.run()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("OfferLoadCoroutine", e.message, e)
            Pair(null, true)
        }
        // Replaces the owner's state outright, so loading always ends here.
        owner._state.value = OfferState(
            isLoading = false,
            offer = offer,
            ended = true
        )
    }
}
