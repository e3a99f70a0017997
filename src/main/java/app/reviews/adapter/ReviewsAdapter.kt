/*
 * Drives the review list's two row kinds from one item list. getItemViewType returns each item's
 * type id, onCreateViewHolder builds the holder for that id and hands it that kind's callbacks,
 * and onBindViewHolder binds by the item's class.
 */
package app.reviews.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.ui.reviews.models.ReviewItemId
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import ui.common.adapter.BaseItemAdapter

class ReviewsAdapter(
    private val onClickPicture: (ReviewModel, Int) -> Unit,
    private val onClickGalleryPicture: (List<ReviewGalleryItem>, Int) -> Unit,
    private val onClickGallery: () -> Unit,
    private val onClickShowMore: () -> Unit
) : BaseItemAdapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every item must be a ReviewListItem, or this cast throws.
        return (getItem(position) as ReviewListItem).type.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item of any other class is left unbound, because the when has no else branch.
        when (val item = getItem(position)) {
            is ReviewDataItem -> (holder as ReviewViewHolder).bind(item)
            is PhotoTouristsItem -> (holder as PhotoTouristsViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ReviewItemId.PHOTO_TOURISTS.id) {
            PhotoTouristsViewHolder(parent, onClickGalleryPicture, onClickGallery)
        } else if (viewType == ReviewItemId.REVIEW_DATA.id) {
            ReviewViewHolder(parent, onClickPicture, onClickShowMore)
        } else {
            // Any view type id other than the two known ones ends here.
            throw IllegalStateException("view holder not create")
        }
    }
}
