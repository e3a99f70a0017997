package reviews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onReachPosition: () -> Unit,
    private val onScrollTopButtonVisibilityChanged: (isVisible: Boolean) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollDistance = recyclerView.computeVerticalScrollOffset()
        // Shown beyond 2,000 px of vertical offset. The callback fires on every scroll event, even
        // when the value is unchanged.
        val shouldShowScrollTopBtn = scrollDistance > 2_000
        onScrollTopButtonVisibilityChanged(shouldShowScrollTopBtn)

        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val offset = 5

        // Fires once the last visible position reaches count minus 5, e.g. 35 of 40, or any later
        // one, on every scroll event there; the presenter skips calls while a page is loading.
        if (lastVisibleItemPosition >= totalItemCount - offset)
            onReachPosition.invoke()
    }
}
