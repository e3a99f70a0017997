package app.ui.util

/**
 * Which corners of an input field are rounded.
 */
enum class CornerMode {
    ALL, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, NONE;

    /** Radii for GradientDrawable.cornerRadii: an x/y pair per corner, top-left first, clockwise. */
    fun cornerRadii(
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f
    ): FloatArray = floatArrayOf(
        topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
    )
}
