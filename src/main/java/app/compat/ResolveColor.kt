package app.compat

import android.content.Context
import androidx.annotation.ColorRes

/**
 * The colour of a resource in this context's theme.
 */
fun Context.resolveColor(@ColorRes id: Int): Int = ColorResolver.getColor(this, id)
