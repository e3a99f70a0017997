package extensions

import android.widget.ImageView

/** Shows the whole drawable inside the view, keeping its proportions. */
fun ImageView.fitContent() {
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_CENTER
}
