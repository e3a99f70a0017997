package app.listeners

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.common.SwipeToDeleteCallback

/** The swipe that reveals a row's delete action, as the subscriptions list builds it. */
fun SwipeRevealCallback(
    context: Context,
    isRemovableView: (RecyclerView.ViewHolder) -> Boolean,
    swipeRevealWithDp: Float?,
    onItemRemoved: (RecyclerView.ViewHolder) -> Unit,
): SwipeToDeleteCallback = SwipeToDeleteCallback(context, isRemovableView, swipeRevealWithDp, onItemRemoved)
