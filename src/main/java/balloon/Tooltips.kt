package balloon

import android.content.Context
import android.graphics.Color
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec

/**
 * A hint balloon: the text in white on a dark rounded body with the arrow below it, closed by a tap
 * on it or anywhere outside. [width] is in pixels; the default wraps the text.
 */
fun createBalloonBuilder(context: Context, text: CharSequence?, width: Int = BalloonSizeSpec.WRAP): Balloon.Builder =
    Balloon.Builder(context)
        .setText(text ?: "")
        .setWidth(width)
        .setTextColor(Color.WHITE)
        .setBackgroundColor(Color.parseColor("#E6263238"))
        .setCornerRadius(8f)
        .setPadding(8)
        .setArrowOrientation(ArrowOrientation.BOTTOM)
        .setDismissWhenTouchOutside(true)
        .setDismissWhenClicked(true)

fun setToolTip(context: Context, text: CharSequence?): Balloon.Builder = createBalloonBuilder(context, text)

/** The info-icon hint: [createBalloonBuilder] over this context. */
fun Context.createHintBalloon(text: CharSequence?, width: Int): Balloon.Builder = createBalloonBuilder(this, text, width)
