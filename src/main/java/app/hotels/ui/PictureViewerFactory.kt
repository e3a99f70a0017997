package app.hotels.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.views.imageviewer.ImageOverviewItemModel
import com.ub.onlinetours.views.imageviewer.ImageOverviewModel
import com.ub.onlinetours.views.imageviewer.ImageViewer

/**
 * Opens the app's full-screen picture viewer over the activity of [context], at [startIndex];
 * [onDiscardClick] gets the index shown when the viewer closes. The other arguments say whose
 * photos they are (the review, the hotel and its offer, where it was opened from).
 */
object PictureViewerFactory {
    fun create(
        context: Context,
        images: List<String>,
        startIndex: Int,
        onDiscardClick: (Int) -> Unit = {},
        paramsViewer: PictureViewerParams? = null,
        reviewModelService: ReviewModel? = null,
        tourId: String? = null,
        reviewId: List<Int?> = emptyList(),
        ratings: Int = 0,
        aiContentPositive: FilterCallback = FilterCallback.FROM_REVIEW,
    ): ImageViewer {
        val models = images.map { ImageOverviewModel(ImageOverviewItemModel(it, reviewModelService?.author), false) }
        lateinit var viewer: ImageViewer
        viewer = ImageViewer(null, startIndex, models) { onDiscardClick(viewer.dialog.pager.currentItem) }
        var host: Context? = context
        while (host !is FragmentActivity && host is ContextWrapper) host = host.baseContext
        (host as? FragmentActivity)?.let { viewer.show(it.supportFragmentManager, "PictureViewer") }
        return viewer
    }
}
