/*
 * A collector whose emit branches on the integer type and casts scope and flow differently in each
 * branch, so the caller must pair each type with matching objects or a ClassCastException follows.
 * Type 0 shows a pending booking notification as a snackbar and then calls markNotificationShown
 * on flow. Type 1 hands each value to a suspend function and then re-emits it downstream. Any
 * other type refreshes the favorites store, launches a load in the given scope and shows a
 * snackbar.
 */
package app.booking.coroutines

import app.favorites.FavoriteHotelsState2
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import com.ub.onlinetours.ui.main.FavoritesStoreLoadLambda
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.toursgroup.ToursGroupResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import snackbar.showSnackBar

// One collector for several flows; type picks what scope and flow hold
class BookingFlowCollector(
    private val type: Int,
    private val scope: Any,
    private val flow: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val tourGroupResultState = value as ToursGroupResultState
                val notification = tourGroupResultState.notification
                // The snackbar appears only when the state carries a notification whose
                // isNotificationShowed flag is false.
                if (notification != null && !tourGroupResultState.isNotificationShowed) {
                    (scope as BookingPresenter).viewState.showSnackBarNotification(
                        notification.title,
                        notification.text
                    )
                    (flow as FavoriteHotelsState2).markNotificationShown()
                }
            }

            // Order matters here: the suspend function finishes with each value before the
            // downstream collector receives it.
            1 -> {
                (flow as suspend (Any?) -> Any?).invoke(value)
                (scope as FlowCollector<Any?>).emit(value)
            }

            else -> {
                val mainActivity = scope as MainActivity
                mainActivity.favoritesStore.refresh()
                (flow as CoroutineScope).launch(block = FavoritesStoreLoadLambda(mainActivity, null))
                // The title, text and color passed here are resource ids rather than literal
                // strings.
                showSnackBar(
                    mainActivity,
                    mainActivity.binding.root,
                    mainActivity.getString(2131951701),
                    mainActivity.getString(2131951700),
                    null,
                    2131099739,
                    null
                )
            }
        }
    }
}
