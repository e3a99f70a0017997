package app.style

import com.ub.onlinetours.utils.TextColorType

/** The text colour of a style name from the server; null for a name the app does not know. */
object StyleColors {
    fun colorRes(style: String): Int? = TextColorType.getColorByType(style)
}
