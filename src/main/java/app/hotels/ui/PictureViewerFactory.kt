package app.hotels.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.views.imageviewer.ImageOverviewItemModel
import com.ub.onlinetours.views.imageviewer.ImageOverviewModel
import com.ub.onlinetours.views.imageviewer.ImageViewer

/**
 * Opens the app's full-screen picture viewer over the activity of [context], at [startIndex];
 * [onDiscardClick] gets the index shown when the viewer closes. The other arguments say whose
 * photos they are (the review, the hotel and its offer, where it was opened from). With a review,
 * its author is the caption, and a tap on it opens the review sheet, unless the viewer was opened
 * from that sheet.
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
        val activity = host as? FragmentActivity ?: return viewer
        if (reviewModelService != null && aiContentPositive != FilterCallback.FROM_REVIEW_OVERVIEW_DIALOG) {
            viewer.onCaptionClick = { index ->
                openReview(activity, paramsViewer, tourId, reviewId.getOrNull(index), ratings, aiContentPositive)
            }
        }
        viewer.show(activity.supportFragmentManager, "PictureViewer")
        return viewer
    }

    /** The review sheet's form of [create]: its stars and where it was opened from. */
    @JvmName("createFromReviewOverview")
    fun create(
        context: Context,
        images: List<String>,
        startIndex: Int,
        onDiscardClick: (Int) -> Unit,
        paramsViewer: PictureViewerParams?,
        reviewModelService: ReviewModel?,
        tourId: String?,
        starsCount: Int,
        source: FilterCallback,
    ): ImageViewer = create(
        context, images, startIndex, onDiscardClick, paramsViewer, reviewModelService, tourId,
        ratings = starsCount, aiContentPositive = source,
    )

    /**
     * Opens the review sheet of review [reviewId] (its content comes from the reviews' shared
     * service) over [activity], unless the add-review form is open there.
     */
    private fun openReview(
        activity: FragmentActivity,
        params: PictureViewerParams?,
        flowId: String?,
        reviewId: Int?,
        starsCount: Int,
        source: FilterCallback,
    ) {
        val fm = activity.supportFragmentManager
        if (fm.findFragmentByTag("AddReviewBottomDialog")?.isAdded == true) return
        val dialog = ReviewOverviewBottomDialog()
        dialog.arguments = bundleOf(
            "EXTRA_HOTEL_ID" to (params?.hotelId ?: 0),
            "EXTRA_HOTEL_NAME" to params?.hotelName,
            "EXTRA_FLOW_ID" to flowId,
            "EXTRA_HOTEL_ENTRY_POINT_TYPE" to params?.hotelEntryPoint,
            "EXTRA_REVIEW_ID" to (reviewId ?: -1),
            "EXTRA_STARS_COUNT" to starsCount,
            "EXTRA_TOURISTS_COUNT" to (params?.touristCount ?: 1),
            // The sheet reads the ticket type ("include" for tours with a flight).
            "EXTRA_TRANSPORT_TYPE" to if (params?.transportType == "flight") "include" else params?.transportType,
            "EXTRA_SOURCE" to source.name,
        )
        dialog.show(fm, ReviewOverviewBottomDialog.TAG)
    }
}
