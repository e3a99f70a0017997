package reviews

import com.ub.onlinetours.utils.base.DiffComparable

/**
 * One place in the review form's photo strip, in slot order: a photo that is uploaded ([PhotoItem]) or a
 * photo still on its way ([AddPhotoItem]). The form's code names it ReviewGalleryItem and AddReviewPhotoItem too.
 */
sealed class ReviewGalleryItem2 : DiffComparable

typealias ReviewGalleryItem = ReviewGalleryItem2

typealias AddReviewPhotoItem = ReviewGalleryItem2

/** A slot whose photo is still being prepared or uploaded; the strip shows a loader there. */
data class AddPhotoItem(val index: Int) : ReviewGalleryItem2() {
    // Its id differs from the id of the photo that later takes the same slot.
    override fun getItemId(): Int = index.toString().hashCode()
}

typealias LoaderItem = AddPhotoItem

typealias ReviewGalleryLoadingItem = AddPhotoItem
