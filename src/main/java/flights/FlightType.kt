package flights

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ub.onlinetours.R

/**
 * How a FlightView draws a flight: the outer gap of its icons in dp, the icon at the departure
 * end, the plane icon, and the tint of the icons of an arrival.
 */
enum class FlightType(
    val offset: Int,
    @DrawableRes val radiusIcon: Int,
    @DrawableRes val imageIcon: Int,
    @ColorRes val tintColor: Int
) {
    DEFAULT(16, R.drawable.ic_circle, R.drawable.ic_flight_takeoff, R.color.gray_dark),
    DEPARTURE(16, R.drawable.ic_flight_takeoff, R.drawable.ic_flight_takeoff, R.color.gray_dark),
    ARRIVAL(16, R.drawable.ic_circle, R.drawable.ic_flight_land, R.color.orange),
}
