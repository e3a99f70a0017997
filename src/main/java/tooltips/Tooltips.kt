package tooltips

import android.content.Context
import balloon.createBalloonBuilder
import com.skydoves.balloon.Balloon

/** The hint balloon builder of balloon.createBalloonBuilder, called on the context that shows it. */
fun Context.createTooltip(text: CharSequence?, width: Int): Balloon.Builder = createBalloonBuilder(this, text, width)
