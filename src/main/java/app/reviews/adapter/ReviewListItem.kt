package app.reviews.adapter

import com.ub.onlinetours.ui.reviews.models.ReviewItemId
import ui.common.adapter.ListItem

/** A row of the reviews list: the tourists' photos or one review; type picks its view holder. */
abstract class ReviewListItem : ListItem {
    abstract val type: ReviewItemId
}
