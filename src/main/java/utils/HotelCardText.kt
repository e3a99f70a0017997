package utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.TextView
import app.tracking.AppUtils
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.setTextWithStars

/**
 * The text helpers of the hotel cards, under the names the map card calls them by; each hands on
 * to the app's own helper.
 */
fun Int?.formatNumber(): String? = AppUtils.formatNumber(this)

fun getPluralString(resId: Int, quantity: Int, vararg formatArgs: Any): String =
    AppUtils.getPluralString(resId, quantity, *formatArgs)

fun ratingColor(context: Context, rating: Float?): Int? = AppUtils.ratingColor(context, rating)

/** The hotel's name with its stars on the given side. */
fun TextView.setHotelTitle(title: String?, stars: Int?, gravity: RatingPlacement) =
    setTextWithStars(title, stars, gravity)

/** A short vibration that confirms a tap. */
fun Context.performClickFeedback() {
    val vibrator = getSystemService(Vibrator::class.java) ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
}
