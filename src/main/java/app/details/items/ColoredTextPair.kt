package app.details.items

import androidx.annotation.ColorRes

/** A label and its value, both drawn in one colour (MultiTypeAdapter's two-line rows). */
data class ColoredTextPair(val label: String?, val value: String?, @ColorRes val colorRes: Int)
