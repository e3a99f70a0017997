package services

import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the reviews list hands to the screens it opens: the review shown in the review sheet (null
 * makes the sheet load it by id) and the tourists' photos shown in the review gallery.
 */
class ReviewService {
    val reviewModel = MutableStateFlow<ReviewModel?>(null)

    val galleryState = MutableStateFlow<List<ReviewGalleryItem>>(emptyList())
}
