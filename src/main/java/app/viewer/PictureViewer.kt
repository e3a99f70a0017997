package app.viewer

import androidx.fragment.app.FragmentManager
import com.ub.onlinetours.views.imageviewer.ImageOverviewItemModel
import com.ub.onlinetours.views.imageviewer.ImageOverviewModel
import com.ub.onlinetours.views.imageviewer.ImageViewer

/**
 * A hotel sheet's full-screen photo viewer: opens the sheet's pictures at the tapped one, through
 * the app's ImageViewer.
 */
class PictureViewer(
    private val fragmentManager: FragmentManager,
    private val pictures: List<String>,
) {
    fun show(position: Int) {
        ImageViewer(null, position, pictures.map { ImageOverviewModel(ImageOverviewItemModel(it, null), false) }) {}
            .show(fragmentManager, "PictureViewer")
    }
}
