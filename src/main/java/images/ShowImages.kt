package images

import android.content.Context
import com.ub.onlinetours.views.imageviewer.ImageOverviewItemModel
import com.ub.onlinetours.views.imageviewer.ImageOverviewModel
import com.ub.onlinetours.views.imageviewer.ImageViewer

/**
 * Opens the full-screen viewer over this screen at [selectedPosition]; when it closes, [action] gets
 * the position of the picture it closed on.
 */
fun Context.showImages(images: List<String>, selectedPosition: Int, action: (Int) -> Unit): ImageViewer {
    lateinit var viewer: ImageViewer
    viewer = ImageViewer(null, selectedPosition, images.map { ImageOverviewModel(ImageOverviewItemModel(it, null), false) }) {
        action(viewer.dialog.pager.currentItem)
    }
    viewer.show(this)
    return viewer
}
