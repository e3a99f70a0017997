package app.ui.util

import androidx.annotation.ColorRes
import com.ub.onlinetours.R

/**
 * State of an input field: its fill colour, its border width in dp and its border colour.
 */
enum class InputState(
    @ColorRes val backgroundColor: Int,
    val strokeWidth: Float,
    @ColorRes val strokeColor: Int
) {
    DEFAULT(R.color.white, 1f, R.color.colorTextFieldBorder),
    FOCUS(R.color.white, 2f, R.color.blue),
    DISABLE(R.color.input_disabled, 0f, R.color.colorTextFieldBorder),
    ERROR(R.color.white, 1f, R.color.colorError)
}

/** The same four states under the names the input views use for them. */
typealias ButtonKind = InputState
typealias InputState2 = InputState
typealias PlacementKey = InputState
