package app.ui.overview

import android.widget.ImageView

/** A tap on one photo of a strip, with its position and the view that shows it. */
fun interface PhotoClickListener {
    fun onPhotoClick(position: Int, view: ImageView)
}
